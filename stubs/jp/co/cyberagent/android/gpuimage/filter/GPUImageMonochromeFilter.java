/* Replacement for GPUImage (it needs OpenGL, which this host lacks): filters of the same names, each with a colour map of its own, computed on the CPU pixel by pixel. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    /** The grey level in one blue tone: black stays black, white turns light blue. */
    @Override
    protected int map(int r, int g, int b) {
        int l = (r + g + b) / 3;
        // Fixed tone; GPUImage's takes setColor and an intensity.
        return super.map(l * 3 / 5, l * 4 / 5, l);
    }
}
