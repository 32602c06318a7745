/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePosterizeFilter extends GPUImageFilter {
    /** Four levels a channel: 0, 85, 170 and 255. */
    private int step(int v) {
        // Fixed at four; GPUImage's levels come from setColorLevels.
        return v / 64 * 85;
    }

    @Override
    protected int map(int r, int g, int b) {
        return super.map(step(r), step(g), step(b));
    }
}
