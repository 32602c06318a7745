/* Replacement for the scanlibrary module (its OpenCV natives are Android-only): finds the page outline, warps it flat and applies the colour filters, in plain Java. */
package com.scanlibrary;

import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;

public class ScanActivity extends AppCompatActivity {

    private static int[] pixels(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return px;
    }

    private static int luma(int c) {
        return (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
    }

    /** Otsu's threshold of the luminance histogram. */
    private static int otsu(int[] px) {
        int[] hist = new int[256];
        for (int c : px) {
            hist[luma(c)]++;
        }
        long sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (long) i * hist[i];
        }
        long sumB = 0;
        int wB = 0;
        double best = -1;
        int threshold = 127;
        for (int t = 0; t < 256; t++) {
            wB += hist[t];
            int wF = px.length - wB;
            if (wB == 0 || wF == 0) {
                continue;
            }
            sumB += (long) t * hist[t];
            double mB = (double) sumB / wB;
            double mF = (double) (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    /**
     * The corners of the page, the largest light region, as x1..x4 then y1..y4 (top-left,
     * top-right, bottom-left, bottom-right); the image corners when no such region is found.
     */
    public float[] getPoints(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = pixels(bitmap);
        int threshold = otsu(px);
        boolean[] light = new boolean[px.length];
        for (int i = 0; i < px.length; i++) {
            light[i] = luma(px[i]) > threshold;
        }
        // The largest 4-connected light component is taken as the page.
        int[] label = new int[px.length];
        int[] queue = new int[px.length];
        int bestLabel = 0;
        int bestSize = 0;
        int next = 0;
        for (int start = 0; start < px.length; start++) {
            if (!light[start] || label[start] != 0) {
                continue;
            }
            next++;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            label[start] = next;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w;
                int y = p / w;
                int[] around = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : around) {
                    if (q >= 0 && light[q] && label[q] == 0) {
                        label[q] = next;
                        queue[tail++] = q;
                    }
                }
            }
            if (tail > bestSize) {
                bestSize = tail;
                bestLabel = next;
            }
        }
        // Below a twentieth of the pixels (4,999 of 100,000, say), or when every pixel is light,
        // no outline is reported and the image corners come back: x 0, w, 0, w and y 0, 0, h, h.
        if (bestSize < px.length / 20 || bestSize == px.length) {
            return new float[]{0, w, 0, w, 0, 0, h, h};
        }
        // Extreme points: top-left has the least x+y, bottom-right the most, top-right the most
        // x-y and bottom-left the least.
        int tl = -1, tr = -1, bl = -1, br = -1;
        for (int p = 0; p < px.length; p++) {
            if (label[p] != bestLabel) {
                continue;
            }
            int x = p % w;
            int y = p / w;
            if (tl < 0 || x + y < tl % w + tl / w) {
                tl = p;
            }
            if (br < 0 || x + y > br % w + br / w) {
                br = p;
            }
            if (tr < 0 || x - y > tr % w - tr / w) {
                tr = p;
            }
            if (bl < 0 || x - y < bl % w - bl / w) {
                bl = p;
            }
        }
        return new float[]{tl % w, tr % w, bl % w, br % w, tl / w, tr / w, bl / w, br / w};
    }

    /**
     * Warps the quadrilateral (x1,y1) top-left, (x2,y2) top-right, (x3,y3) bottom-left,
     * (x4,y4) bottom-right into an upright rectangle as wide and tall as its longer sides.
     */
    public Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Each side of the output is the longer of the two opposite edges, truncated and kept at
        // least 1. Corners (0,0), (100,0), (0,50), (110,60) give a width of max(100,
        // hypot(110,10)≈110.4) = 110 and a height of max(50, hypot(10,60)≈60.8) = 60.
        int outW = (int) Math.max(Math.hypot(x2 - x1, y2 - y1), Math.hypot(x4 - x3, y4 - y3));
        int outH = (int) Math.max(Math.hypot(x3 - x1, y3 - y1), Math.hypot(x4 - x2, y4 - y2));
        outW = Math.max(outW, 1);
        outH = Math.max(outH, 1);
        // The map runs from output corners to source corners, so each output pixel looks up one
        // source pixel (nearest, after rounding) and no output pixel is left unset.
        double[] m = homography(new double[]{0, 0, outW, 0, 0, outH, outW, outH}, new double[]{x1, y1, x2, y2, x3, y3, x4, y4});
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = pixels(bitmap);
        int[] out = new int[outW * outH];
        for (int v = 0; v < outH; v++) {
            for (int u = 0; u < outW; u++) {
                double d = m[6] * u + m[7] * v + 1;
                int sx = (int) Math.round((m[0] * u + m[1] * v + m[2]) / d);
                int sy = (int) Math.round((m[3] * u + m[4] * v + m[5]) / d);
                // A sample that lands outside the image takes the nearest edge pixel.
                sx = Math.max(0, Math.min(w - 1, sx));
                sy = Math.max(0, Math.min(h - 1, sy));
                out[v * outW + u] = src[sy * w + sx];
            }
        }
        return Bitmap.createBitmap(out, outW, outH, Bitmap.Config.ARGB_8888);
    }

    /** The projective map taking the four from points onto the four to points. */
    private static double[] homography(double[] from, double[] to) {
        double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double x = from[2 * i], y = from[2 * i + 1], X = to[2 * i], Y = to[2 * i + 1];
            a[2 * i] = new double[]{x, y, 1, 0, 0, 0, -x * X, -y * X, X};
            a[2 * i + 1] = new double[]{0, 0, 0, x, y, 1, -x * Y, -y * Y, Y};
        }
        for (int c = 0; c < 8; c++) {
            int pivot = c;
            for (int r = c + 1; r < 8; r++) {
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) {
                    pivot = r;
                }
            }
            double[] t = a[c];
            a[c] = a[pivot];
            a[pivot] = t;
            for (int r = 0; r < 8; r++) {
                if (r != c && a[c][c] != 0) {
                    double f = a[r][c] / a[c][c];
                    for (int k = c; k < 9; k++) {
                        a[r][k] -= f * a[c][k];
                    }
                }
            }
        }
        double[] m = new double[8];
        for (int i = 0; i < 8; i++) {
            m[i] = a[i][8] / a[i][i];
        }
        return m;
    }

    private interface PixelMap {
        int map(int color);
    }

    private static Bitmap apply(Bitmap bitmap, PixelMap f) {
        int[] px = pixels(bitmap);
        for (int i = 0; i < px.length; i++) {
            px[i] = f.map(px[i]);
        }
        return Bitmap.createBitmap(px, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, v));
    }

    /** A strong contrast and brightness boost that whitens the paper. */
    public static Bitmap getMagicColorBitmap(Bitmap bitmap) {
        return apply(bitmap, new PixelMap() {
            @Override
            public int map(int c) {
                return 0xFF000000 | clamp(((c >> 16) & 0xFF) * 1.9 - 80) << 16 | clamp(((c >> 8) & 0xFF) * 1.9 - 80) << 8 | clamp((c & 0xFF) * 1.9 - 80);
            }
        });
    }

    public static Bitmap getGrayBitmap(Bitmap bitmap) {
        return apply(bitmap, new PixelMap() {
            @Override
            public int map(int c) {
                int l = luma(c);
                return 0xFF000000 | l << 16 | l << 8 | l;
            }
        });
    }

    /** Grayscale thresholded at Otsu's level into black and white. */
    public static Bitmap getBWBitmap(Bitmap bitmap) {
        final int threshold = otsu(pixels(bitmap));
        return apply(bitmap, new PixelMap() {
            @Override
            public int map(int c) {
                return luma(c) > threshold ? 0xFFFFFFFF : 0xFF000000;
            }
        });
    }
}
