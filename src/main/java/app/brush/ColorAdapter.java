/*
 * Shows a list of color ints in a RecyclerView as round swatches and sends taps to
 * ColorClickListener. Each row is inflated from color_picker_item_list. Binding gives the row's
 * color_picker_view a layered oval background in that row's color. The click path reads
 * selectListener and colors through the holder's adapter reference. selectListener starts null, so
 * taps do nothing until it is set.
 */
package app.brush;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import document.scanner.photo.pdf.converter.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public LayoutInflater inflater;
    /**
     * Backing list, read by position when binding and when clicking; getItemCount returns its
     * size.
     */
    public List<Integer> colors;
    public ColorSelectListener selectListener;

    public ColorAdapter(Context context, List<Integer> colors) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {

        final View colorView = holder.colorView;
        int color = colors.get(position);
        // Set on every bind so that a reused holder always shows its swatch.
        colorView.setVisibility(View.VISIBLE);
        int diameter = 20; // pixels

        ShapeDrawable width_drawable = new ShapeDrawable(new OvalShape());
        width_drawable.setIntrinsicHeight(diameter);
        width_drawable.setIntrinsicWidth(diameter);
        width_drawable.setBounds(new Rect(0, 0, diameter, diameter));
        width_drawable.getPaint().setColor(color);

        ShapeDrawable stroke_drawable = new ShapeDrawable(new OvalShape());
        stroke_drawable.setIntrinsicHeight(5);
        stroke_drawable.setIntrinsicWidth(5);
        stroke_drawable.setBounds(new Rect(0, 0, 5, 5));
        stroke_drawable.getPaint().setColor(inflater.getContext().getResources().getColor(R.color.textcolor));
        stroke_drawable.setPadding(5, 5, 5, 5);

        // Layers draw in array order, so the text-colored oval sits behind the colored one. Its 5
        // px padding insets the second layer, leaving a rim of text color around the 20 px swatch.
        Drawable[] layer = {stroke_drawable, width_drawable};
        LayerDrawable layer_drawable = new LayerDrawable(layer);
        colorView.setBackgroundDrawable(layer_drawable);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Empty interface. ColorClickListener casts the set instance to EditActivityCallback, so the
     * object stored in selectListener must be of that type.
     */
    public interface ColorSelectListener {
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final ColorAdapter adapter = ColorAdapter.this;
        public View colorView;

        public ColorViewHolder(View param) {
            super(param);
            colorView = param.findViewById(R.id.color_picker_view);
            // Each holder gets its own listener, which finds the row when the click happens
            // through getAdapterPosition.
            param.setOnClickListener(new ColorClickListener(this));
        }
    }
}
