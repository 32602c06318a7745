/*
 * Keeps the four crop corners in a map keyed 0 to 3, and draws and edits them in place. setPoints
 * copies a keyed map in, and onTouchEvent grabs a handle within reach of a press and drags it
 * inside the image area. getPoints copies the corners out and re-keys them by position, so a
 * handle dragged past another is reported by where it ended up.
 */
package document.scanner.photo.pdf.converter.ScanExtra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import document.scanner.photo.pdf.converter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The crop outline over the photo: four corner handles, dragged by touch, joined by edges. The
 * view is inset by scanPadding, so a handle's position equals the image point under it.
 */
public class DocScannerPolygonView extends FrameLayout {
    public final Map<Integer, PointF> corners = new HashMap<>();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read once; it is both the handle radius and the inset between the view's edges and image
     * coordinates.
     */
    public final float padding;
    public Integer dragged;

    public DocScannerPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        padding = getResources().getDimension(R.dimen.scanPadding);
        linePaint.setColor(getResources().getColor(R.color.main_back_color));
        linePaint.setStrokeWidth(4);
        handlePaint.setColor(getResources().getColor(R.color.main_back_color));
    }

    /** Keys the points 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right around their centroid. */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> points) {
        PointF centre = new PointF();
        for (PointF p : points) {
            // Adds each point's share of the mean, so the centre is the average; x values 0, 100,
            // 0 and 100 give 50.
            centre.offset(p.x / points.size(), p.y / points.size());
        }
        Map<Integer, PointF> ordered = new HashMap<>();
        for (PointF p : points) {
            // Above the centre counts 0 and below 2, left 0 and right 1, so (10, 90) with centre
            // (50, 50) gets key 2. Two points in one quadrant share a key, and the later one
            // overwrites, leaving fewer than four entries.
            int key = (p.y < centre.y ? 0 : 2) + (p.x < centre.x ? 0 : 1);
            ordered.put(key, p);
        }
        return ordered;
    }

    /** A shape is valid when each of the four corners has its own point. */
    public boolean isValidShape(Map<Integer, PointF> points) {
        return points.size() == 4;
    }

    public void setPoints(Map<Integer, PointF> points) {
        corners.clear();
        for (Map.Entry<Integer, PointF> e : points.entrySet()) {
            corners.put(e.getKey(), new PointF(e.getValue().x, e.getValue().y));
        }
        invalidate();
    }

    /** The handles' positions in image pixels, ordered as getOrderedPoints orders them. */
    public Map<Integer, PointF> getPoints() {
        List<PointF> points = new ArrayList<>();
        for (PointF p : corners.values()) {
            points.add(new PointF(p.x, p.y));
        }
        return getOrderedPoints(points);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (corners.size() != 4) {
            return;
        }
        // Edges run 0-1-3-2 around the outline, so the quad closes without crossing when its keys
        // follow getOrderedPoints.
        int[][] edges = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] e : edges) {
            PointF a = corners.get(e[0]);
            PointF b = corners.get(e[1]);
            canvas.drawLine(a.x + padding, a.y + padding, b.x + padding, b.y + padding, linePaint);
        }
        for (PointF p : corners.values()) {
            canvas.drawCircle(p.x + padding, p.y + padding, padding, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - padding;
        float y = event.getY() - padding;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (Map.Entry<Integer, PointF> e : corners.entrySet()) {
                    // The grab radius is three handle radii; when several handles are in reach,
                    // the last one in the map's iteration order wins.
                    if (Math.hypot(e.getValue().x - x, e.getValue().y - y) <= padding * 3) {
                        dragged = e.getKey();
                    }
                }
                // Returning false on a miss declines the gesture, so its later events do not
                // arrive here.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Clamps to the image area inside the inset: with padding 20 in a view 400
                    // wide, x stays between 0 and 360.
                    corners.get(dragged).set(Math.max(0, Math.min(getWidth() - 2 * padding, x)), Math.max(0, Math.min(getHeight() - 2 * padding, y)));
                    invalidate();
                }
                return true;
            default:
                dragged = null;
                return true;
        }
    }
}
