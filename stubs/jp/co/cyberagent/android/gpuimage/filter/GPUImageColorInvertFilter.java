/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {
    @Override
    protected int map(int r, int g, int b) {
        return super.map(255 - r, 255 - g, 255 - b);
    }
}
