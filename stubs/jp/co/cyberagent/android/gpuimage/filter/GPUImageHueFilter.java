/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
    /** Moves each channel to the next, which turns every hue by a third of the colour wheel. */
    @Override
    protected int map(int r, int g, int b) {
        // Fixed turn; GPUImage's takes an angle from setHue.
        return super.map(b, r, g);
    }
}
