/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** The identity filter; subclasses map each pixel's colour. */
public class GPUImageFilter {
    protected int map(int r, int g, int b) {
        // Alpha always becomes 255; GPUImage keeps the source alpha.
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    protected static int clamp(float v) {
        return (int) Math.max(0, Math.min(255, v));
    }

    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = map((c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
