/*
 * Hides a LinearLayout while the user drags a RecyclerView and shows it again once scrolling comes
 * to rest. Settling after a fling leaves the layout's visibility as it was. The per-step scroll
 * callback changes nothing on screen and only prints the horizontal and vertical direction to
 * standard output.
 */
package app.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public LinearLayout layout;

    public ScrollVisibilityListener(LinearLayout layout) {
        // The layout is made visible before any scroll event arrives, so it starts shown.
        layout.setVisibility(View.VISIBLE);
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                layout.setVisibility(View.VISIBLE);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                layout.setVisibility(View.GONE);
                break;
            // Settling does not touch visibility, so a layout hidden by a drag stays hidden until
            // the idle state.
            case RecyclerView.SCROLL_STATE_SETTLING:
                System.out.println("Scroll Settling");
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are pixel deltas for this scroll step; for example dy = 12 prints Scrolled
        // Downwards, while dy = 0 prints No Vertical Scrolled.
        if (dx > 0) {
            System.out.println("Scrolled Right");
        } else if (dx < 0) {
            System.out.println("Scrolled Left");
        } else {
            System.out.println("No Horizontal Scrolled");
        }
        if (dy > 0) {
            System.out.println("Scrolled Downwards");
        } else if (dy < 0) {
            System.out.println("Scrolled Upwards");
        } else {
            System.out.println("No Vertical Scrolled");
        }
    }
}
