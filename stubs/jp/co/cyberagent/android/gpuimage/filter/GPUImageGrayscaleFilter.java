/* Replacement for GPUImage (it needs OpenGL, which this host lacks): the same filters computed on the CPU, pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    @Override
    protected int map(int r, int g, int b) {
        int l = clamp(0.2125f * r + 0.7154f * g + 0.0721f * b);
        return super.map(l, l, l);
    }
}
