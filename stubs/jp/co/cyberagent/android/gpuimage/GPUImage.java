/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap currentBitmap;
    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap rendered;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        rendered = null;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        rendered = null;
    }

    /** Renders the image through the filter. */
    public void requestRender() {
        // Filters at once on the caller's thread; GPUImage only queues a GL render.
        rendered = currentBitmap == null ? null : filter.apply(currentBitmap);
    }

    public Bitmap getBitmapWithFilterApplied() {
        if (rendered == null) {
            requestRender();
        }
        return rendered;
    }
}
