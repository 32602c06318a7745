/* Replacement for GPUImage (it needs OpenGL, which this host lacks): the same filters computed on the CPU, pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Color;

public class GPUImageHueFilter extends GPUImageFilter {
    private final float hue = 90f;

    /** Turns each colour by the hue angle on the colour wheel. */
    @Override
    protected int map(int r, int g, int b) {
        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        hsv[0] = (hsv[0] + hue) % 360f;
        return 0xFF000000 | (Color.HSVToColor(hsv) & 0xFFFFFF);
    }
}
