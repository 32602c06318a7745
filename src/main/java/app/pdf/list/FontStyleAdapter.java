/*
 * Fills a list with one text label per font file name, each drawn in the font it names, loaded
 * from the app's assets under a path prefix. Rows are reused through a holder kept in the view's
 * tag.
 */
package app.pdf.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import document.scanner.photo.pdf.converter.R;

public class FontStyleAdapter extends ArrayAdapter {
    public Context context;
    public String[] items;
    /**
     * Put in front of each item to form the asset path, e.g. prefix "fonts/" and item "a.ttf" give
     * "fonts/a.ttf".
     */
    public String prefix;
    public int resource;

    public static class FontViewHolder {
        public TextView label;
    }

    public FontStyleAdapter(Context context, int resource, String[] items, String prefix) {
        super(context, resource, items);
        this.resource = resource;
        this.context = context;
        this.items = items;
        AssetManager mgr = context.getAssets();
        this.prefix = prefix;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder holder = null;
        if (convertView != null) {
            holder = (FontViewHolder) convertView.getTag();
        } else {
            // The context must be an Activity here, or the cast throws ClassCastException.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(resource, parent, false);
            holder = new FontViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.txtdemo);
            convertView.setTag(holder);

        }
        // A missing or unreadable font asset is caught and logged, and the label keeps the
        // typeface it already had, which may come from a recycled row.
        try {
            holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), prefix + items[position]));
            // The label's tag holds the asset path of the font it shows.
            holder.label.setTag(prefix + items[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
