package app.merge.ui;

import android.view.View;

import document.scanner.photo.pdf.converter.R;

import f.b.q.y;

import java.io.File;

/**
 * Opens the row's popup menu, but only while its output file exists.
 */
public final class ItemMenuListener implements View.OnClickListener {
    public final ConvertAdapter presenter;
    public final int position;
    public final ConvertAdapter.ConvertHolder holder;

    public ItemMenuListener(ConvertAdapter convertAdapter, int position, ConvertAdapter.ConvertHolder convertHolder) {
        this.presenter = convertAdapter;
        this.position = position;
        this.holder = convertHolder;
    }

    public final void onClick(View view) {
        ConvertAdapter adapter = this.presenter;
        int position = this.position;
        ConvertAdapter.ConvertHolder holder = this.holder;
        if (new File(adapter.items.get(position).outputPath).exists()) {
            y menu = new y(adapter.activity, holder.infoIcon);
            new f.b.p.f_2(menu.a_4).inflate(R.menu.first_menu, menu.b);
            PopupItemClickListener listener = new PopupItemClickListener(adapter, position);
            // The item listener is attached before d.f() is called; if that call returns false, an
            // IllegalStateException is thrown.
            menu.e = listener;
            if (menu.d.f()) {
                return;
            }
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
