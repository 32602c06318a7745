/* Replacement for GPUImage (it needs OpenGL, which this host lacks): the same filters computed on the CPU, pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    /** Luminance tinted with the filter colour (0.6, 0.45, 0.3) by overlay blending. */
    @Override
    protected int map(int r, int g, int b) {
        float l = (0.2125f * r + 0.7154f * g + 0.0721f * b) / 255f;
        float[] tint = {0.6f, 0.45f, 0.3f};
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            out[i] = clamp(255f * (l < 0.5f ? 2f * l * tint[i] : 1f - 2f * (1f - l) * (1f - tint[i])));
        }
        return super.map(out[0], out[1], out[2]);
    }
}
