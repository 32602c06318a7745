/*
 * Opens a popup menu anchored to the row's info icon. PopupItemClickListener handles the chosen
 * item for the position captured at bind time.
 */
package app.merge.ui;

import android.view.View;

import document.scanner.photo.pdf.converter.R;

import androidx.appcompat.widget.PopupMenu;

import java.io.File;

public final class ItemMenuListener implements View.OnClickListener {
    public final ConvertAdapter adapter;
    public final int position;
    public final ConvertAdapter.ConvertHolder holder;

    public ItemMenuListener(ConvertAdapter adapter, int position, ConvertAdapter.ConvertHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public final void onClick(View view) {
        // When the output file is missing the click does nothing, so the menu is offered only for
        // an existing file.
        if (new File(adapter.items.get(position).outputPath).exists()) {
            PopupMenu menu = new PopupMenu(adapter.activity, holder.infoIcon);
            menu.getMenuInflater().inflate(R.menu.first_menu, menu.getMenu());
            PopupItemClickListener listener = new PopupItemClickListener(adapter, position);
            // The item listener is attached before the menu shows.
            menu.setOnMenuItemClickListener(listener);
            menu.show();
        }
    }
}
