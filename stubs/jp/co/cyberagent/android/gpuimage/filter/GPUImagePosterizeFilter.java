/* Replacement for GPUImage (it needs OpenGL, which this host lacks): the same filters computed on the CPU, pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePosterizeFilter extends GPUImageFilter {
    private final int levels = 10;

    private int step(int v) {
        return clamp(Math.round(v / 255f * levels) * 255f / levels);
    }

    @Override
    protected int map(int r, int g, int b) {
        return super.map(step(r), step(g), step(b));
    }
}
