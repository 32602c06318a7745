/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast = 1f;

    /** 1.0 leaves the image as it is; above spreads the colours from mid-gray. */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int map(int r, int g, int b) {
        return super.map(clamp((r - 127.5f) * contrast + 127.5f), clamp((g - 127.5f) * contrast + 127.5f), clamp((b - 127.5f) * contrast + 127.5f));
    }
}
