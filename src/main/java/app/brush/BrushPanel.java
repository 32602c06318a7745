/*
 * Holds the editor's brush drawing view. PanelViews collects a context and some views, and
 * BrushPanel keeps only the brushView from it.
 */
package app.brush;

import android.content.Context;
import android.widget.ImageView;

import document.scanner.photo.pdf.converter.highlighter.BrushView;


public class BrushPanel {

    public BrushView brushView;

    /**
     * Only the brush view is kept from the panel views.
     */
    public BrushPanel(PanelViews views) {
        brushView = views.brushView;
    }


    public static class PanelViews {

        public Context context;
        public BrushView brushView;
        public ImageView imageView;

        /**
         * Only the context is set here. brushView stays null until it is assigned, so BrushPanel
         * copies null if it is built before then.
         */
        public PanelViews(Context context) {
            this.context = context;
        }

    }

}
