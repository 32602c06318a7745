/* Replacement for GPUImage (it needs OpenGL, which this host lacks): the same filters computed on the CPU, pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {
    @Override
    protected int map(int r, int g, int b) {
        return super.map(clamp(0.3588f * r + 0.7044f * g + 0.1368f * b), clamp(0.2990f * r + 0.5870f * g + 0.1140f * b), clamp(0.2392f * r + 0.4696f * g + 0.0912f * b));
    }
}
