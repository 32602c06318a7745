/* Replacement for the GuideView showcase library (not served here): an overlay that marks a target view with a title and a text, dismissed by a touch. */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    private final View target;
    private final LinearLayout messageBox;
    private final TextView titleView;
    private final TextView contentView;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DismissType dismissType = DismissType.outside;
    private GuideListener guideListener;

    private GuideView(Context context, View target) {
        super(context);
        this.target = target;
        setWillNotDraw(false);
        setBackgroundColor(0xB3000000);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(6);
        markPaint.setColor(Color.WHITE);
        messageBox = new LinearLayout(context);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setBackgroundColor(Color.WHITE);
        messageBox.setPadding(24, 16, 24, 16);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        messageBox.addView(titleView);
        messageBox.addView(contentView);
        addView(messageBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public void setContentTextSize(int size) {
        contentView.setTextSize(size);
    }

    private Rect targetRect() {
        int[] at = new int[2];
        int[] me = new int[2];
        target.getLocationOnScreen(at);
        getLocationOnScreen(me);
        int left = at[0] - me[0];
        int top = at[1] - me[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The message sits below the target, or above it when the target is in the lower half.
        Rect rect = targetRect();
        int y = rect.centerY() < (b - t) / 2 ? rect.bottom + 16 : rect.top - 16 - messageBox.getHeight();
        int x = Math.max(0, Math.min(rect.centerX() - messageBox.getWidth() / 2, (r - l) - messageBox.getWidth()));
        messageBox.layout(x, y, x + messageBox.getWidth(), y + messageBox.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(targetRect(), markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        boolean inMessage = x >= messageBox.getLeft() && x <= messageBox.getRight() && y >= messageBox.getTop() && y <= messageBox.getBottom();
        if (dismissType == DismissType.outside && !inMessage) {
            dismiss();
        }
        return true;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (guideListener != null) {
            guideListener.onDismiss(target);
        }
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private DismissType dismissType = DismissType.outside;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        /**
         * The gravity argument is ignored in this stub, so the message box is placed only by
         * onLayout, below or above the target. The library's Builder keeps the gravity and uses it
         * when it positions the message.
         */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        public Builder setDismissType(DismissType type) {
            dismissType = type;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            guideListener = listener;
            return this;
        }

        public GuideView build() {
            GuideView view = new GuideView(context, targetView);
            view.dismissType = dismissType;
            view.guideListener = guideListener;
            return view;
        }
    }
}
