/*
 * Draws a square colour picker. Its centre disk chooses hue by angle and saturation by distance.
 * Its right half-ring chooses value, from black at the top to full brightness at the bottom. Its
 * left half-ring is filled with the current colour. The hsv array is the only colour state:
 * touches write it, onDraw reads it on every frame, and instance-state saving carries it through
 * recreation. onSizeChanged must run before the first onDraw, because it derives every radius, the
 * disk bitmap, the ring paths and the rotation matrix from the view's width.
 */
package document.scanner.photo.pdf.converter.signature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends View {
    /**
     * Rotates the value ring's sweep gradient by 270 degrees about the view centre, so the
     * gradient starts at twelve o'clock instead of three o'clock.
     */
    public Matrix rotationMatrix;
    public int saturationRadius;
    public int hueInnerRadius;
    /**
     * Outer radius of both half-rings, where the value hand ends and the triangle marker begins.
     * hueInnerRadius is their inner radius and saturationRadius the disk radius, each smaller than
     * the one before.
     */
    public int indicatorRadius;
    public int triangleLength;
    public int outerPadding;
    public int ringPadding;
    public int hueRingWidth;
    /**
     * Hue in degrees, then saturation and value in 0..1; the starting values (saturation 0, value
     * 1) give white.
     */
    public float[] hsv = { 0.0f, 0.0f, 1.0f };
    /**
     * Pre-rendered hue/saturation disk, saturationRadius*2 pixels square, rebuilt on every size
     * change.
     */
    public Bitmap wheelBitmap;
    public Path hueRingPath;
    public Path ringPath;
    public Path trianglePath;
    public RectF hueOuterBounds;
    public RectF hueInnerBounds;
    public RectF indicatorRect;
    public Paint colorFillPaint;
    public Paint ringShaderPaint;
    public Paint trianglePaint;
    public Paint handPaint;
    public Paint wheelPaint;
    public Paint indicatorPaint;

    public ColorPicker(Context context) {
        super(context);
        // Each constructor allocates paints, paths and rectangles up front, so onSizeChanged and
        // onDraw only reset and refill them.
        this.initPaints();
    }

    public ColorPicker(Context context, AttributeSet xmlAttributes) {
        super(context, xmlAttributes);
        this.initPaints();
    }

    public ColorPicker(Context context, AttributeSet xmlAttributes, int defaultStyle) {
        super(context, xmlAttributes, defaultStyle);
        this.initPaints();
    }

    public final void initPaints() {
        this.indicatorPaint = new Paint();
        this.indicatorPaint.setStyle(Paint.Style.STROKE);
        this.indicatorPaint.setStrokeWidth(2.0f);
        this.indicatorPaint.setARGB(128, 0, 0, 0);
        this.handPaint = new Paint();
        this.handPaint.setStyle(Paint.Style.STROKE);
        this.handPaint.setStrokeWidth(2.0f);
        this.trianglePaint = new Paint();
        this.wheelPaint = new Paint();
        this.wheelPaint.setAntiAlias(true);
        this.wheelPaint.setDither(true);
        this.ringShaderPaint = new Paint();
        this.ringShaderPaint.setAntiAlias(true);
        this.ringShaderPaint.setDither(true);
        this.colorFillPaint = new Paint();
        this.colorFillPaint.setAntiAlias(true);
        this.hueRingPath = new Path();
        this.ringPath = new Path();
        this.trianglePath = new Path();
        this.hueOuterBounds = new RectF();
        this.hueInnerBounds = new RectF();
        this.indicatorRect = new RectF();
    }

    public int getColor() {
        return Color.HSVToColor(this.hsv);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // Takes the smaller offered size whatever the spec mode, so the view is square (1080 by
        // 600 gives 600 by 600), which lets onSizeChanged derive every radius from the width
        // alone.
        int square = Math.min(width, height);

        this.setMeasuredDimension(square, square);
    }

    @Override
    public void onRestoreInstanceState( Parcelable savedState) {
        // Only a Bundle carries the colour; any other state goes straight to the superclass.
        if (savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;
            this.hsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(savedState);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", this.hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public boolean onTouchEvent( MotionEvent touchEvent) {
        int action = touchEvent.getAction();
        // Only down and move are handled, so dragging updates the colour continuously; other
        // actions fall through to the superclass.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int xPos = (int) touchEvent.getX();
            int dx = xPos - this.getWidth() / 2;
            int dy = (int) touchEvent.getY() - this.getHeight() / 2;
            final double dotRadius = Math.sqrt(dy * dy + dx * dx);
            // Inside the disk, hue is the touch angle plus 180 degrees, so a touch straight right
            // of centre (atan2 0) gives hue 180, matching where the bitmap's sweep starts.
            // Saturation is distance over disk radius, so 145 px on a 290 px disk gives 0.5.
            if (dotRadius <= this.saturationRadius) {
                this.hsv[0] = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 180.0);
                this.hsv[1] = Math.max(0.0f, Math.min(1.0f, (float) (dotRadius / this.saturationRadius)));
            } else if (xPos >= this.getWidth() / 2 && dotRadius >= this.hueInnerRadius) {
                double radian = Math.atan2(dy, dx);
                this.hsv[2] = (float) Math.max(0.0, Math.min(1.0, radian / Math.PI + 0.5));
            } else {
                // Touches on the left half-ring or in the gap between disk and ring are consumed
                // without changing the colour.
                return true;
            }
            this.invalidate();
            return true;
        }
        return super.onTouchEvent(touchEvent);
    }

    public void setColor(int color) {
        // Writes into hsv in place and redraws, so a picker already on screen shows the color.
        Color.colorToHSV(color, this.hsv);
        this.invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw( Canvas canvas) {
        final int canvasW = this.getWidth() / 2;
        final int canvasH = this.getHeight() / 2;

        canvas.drawBitmap(wheelBitmap, canvasW - saturationRadius, canvasH - saturationRadius, null);

        this.colorFillPaint.setColor(Color.HSVToColor(hsv));
        // The left half-ring acts as a preview swatch of the current colour.
        canvas.drawPath(hueRingPath, this.colorFillPaint);

        // With evenly spread stops and the rotation matrix, black lands at the top, the full-value
        // colour at the bottom and white back at the top. ringPath covers only the right half, so
        // it shows black to full colour, matching how touches map to value.
        SweepGradient gradient = new SweepGradient(canvasW, canvasH,
                new int[]{Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1}), Color.WHITE},
                null);

        gradient.setLocalMatrix(rotationMatrix);

        ringShaderPaint.setShader(gradient);
        canvas.drawPath(ringPath, ringShaderPaint);

        // Inverts the touch mapping: because hue is the touch angle plus 180, negating cos and sin
        // puts the indicator back at the touch angle, hsv[1] times the disk radius from the
        // centre.
        double hueRadians = (float) Math.toRadians(hsv[0]);
        double diskRadius = -Math.cos(hueRadians) * hsv[1] * saturationRadius;
        double diskLength = -Math.sin(hueRadians) * hsv[1] * saturationRadius;
        // Subtracts half the indicator diameter (7.5 percent of the disk radius, 21.75 px on a 290
        // px disk) so the oval is centred on the point.
        float diskX = (int) ((int) diskRadius + canvasW - saturationRadius * 0.075f / 2.0f);
        float diskY = (int) ((int) diskLength + canvasH - saturationRadius * 0.075f / 2.0f);
        indicatorRect.set(diskX, diskY, diskX + saturationRadius * 0.075f, diskY + saturationRadius * 0.075f);

        canvas.drawOval(indicatorRect, indicatorPaint);

        // Grey at inverse value: a white hand at value 0, where the ring is black, and a black
        // hand at value 1.
        int shade = Color.HSVToColor(new float[]{0, 0, 1 - hsv[2]});
        handPaint.setColor(shade);

        // The angle (value - 0.5) * pi inverts the touch formula, so value 0.5 puts the hand at
        // three o'clock.
        float handX1 = (float) Math.cos((hsv[2] - 0.5f) * Math.PI);
        float handY1 = (float) Math.sin((hsv[2] - 0.5f) * Math.PI);
        canvas.drawLine(handX1 * hueInnerRadius + canvasW, handY1 * hueInnerRadius + canvasH, handX1 * indicatorRadius + canvasW, handY1 * indicatorRadius + canvasH, handPaint);

        // triangleLength is 4 percent of width, so it is zero only for views narrower than 25
        // pixels, and then the marker is skipped.
        if (triangleLength > 0) {
            float xBase1 = this.getWidth() / 2;
            float yBase1 = this.getHeight() / 2;
            double angleBase = (hsv[2] - 0.5f) * Math.PI;
            // half of the triangle's opening angle, in radians
            double arrowOffset = 0.032724923474893676;
            double angle1 = angleBase + arrowOffset;
            double angle2 = angleBase - arrowOffset;

            // One corner sits on the ring's outer edge at the value angle, and the other two sit
            // triangleLength further out, rotated to either side, so the marker points inward at
            // the ring.
            float basePt1X = (float) (Math.cos(angleBase) * indicatorRadius) + xBase1;
            float basePt1Y = (float) (Math.sin(angleBase) * indicatorRadius) + yBase1;
            float tipX = (float) (Math.cos(angle1) * (indicatorRadius + triangleLength)) + xBase1;
            float tipY = (float) (Math.sin(angle1) * (indicatorRadius + triangleLength)) + yBase1;
            float basePt2X = (float) (Math.cos(angle2) * (indicatorRadius + triangleLength)) + xBase1;
            float basePt2Y = (float) (Math.sin(angle2) * (indicatorRadius + triangleLength)) + yBase1;

            this.trianglePath.reset();
            this.trianglePath.moveTo(basePt1X, basePt1Y);
            this.trianglePath.lineTo(tipX, tipY);
            this.trianglePath.lineTo(basePt2X, basePt2Y);
            this.trianglePath.lineTo(basePt1X, basePt1Y);

            // Filled with the current colour, then outlined in black; style and colour are set
            // each time because the same paint is left in stroke mode.
            this.trianglePaint.setColor(Color.HSVToColor(hsv));
            this.trianglePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);
            this.trianglePaint.setStyle(Paint.Style.STROKE);
            this.trianglePaint.setStrokeJoin(Paint.Join.ROUND);
            this.trianglePaint.setColor(Color.BLACK);
            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        int xc = newWidth / 2;
        int yc = newHeight / 2;

        // Sizes are proportions of width. For 1000 px: ring padding 50, outer padding 20, triangle
        // 40 and ring width 100, giving radii of 440, 340 and 290 and a 580 px disk bitmap.
        this.ringPadding = newWidth * 5 / 100;
        this.outerPadding = newWidth * 2 / 100;
        this.triangleLength = newWidth * 4 / 100;
        this.hueRingWidth = newWidth * 10 / 100;

        this.indicatorRadius = xc - outerPadding - this.triangleLength;
        this.hueInnerRadius = this.indicatorRadius - this.hueRingWidth;
        this.saturationRadius = this.hueInnerRadius - this.ringPadding;

        this.hueOuterBounds.set(xc - this.indicatorRadius, yc - this.indicatorRadius, xc + this.indicatorRadius, yc + this.indicatorRadius);
        this.hueInnerBounds.set(xc - this.hueInnerRadius, yc - this.hueInnerRadius, xc + this.hueInnerRadius, yc + this.hueInnerRadius);

        int bmWidth = this.saturationRadius * 2;
        int bmHeight = this.saturationRadius * 2;
        int[] paletteColors = new int[13];
        float[] hsvColor = new float[] { 0.0f, 1.0f, 1.0f };

        // Thirteen stops 30 degrees apart, starting at hue 180, with the last equal to the first,
        // so the sweep goes from three o'clock through every hue and closes without a seam.
        for (int i = 0; i < 13; ++i) {
            hsvColor[0] = (i * 30 + 180) % 360;
            paletteColors[i] = Color.HSVToColor(hsvColor);
        }

        paletteColors[12] = paletteColors[0];

        SweepGradient gradient = new SweepGradient(bmWidth / 2, bmHeight / 2, paletteColors, null);
        // Opaque white at the centre fading to transparent white at the rim, drawn over the sweep,
        // makes saturation rise from 0 at the centre to 1 at the edge, as the touch handler
        // assumes.
        RadialGradient gradient2 = new RadialGradient(bmWidth / 2, bmHeight / 2, this.saturationRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(gradient, gradient2, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(composeShader);

        Canvas wheel = new Canvas(wheelBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888));
        wheel.drawCircle(bmWidth / 2, bmHeight / 2, this.saturationRadius, wheelPaint);

        rotationMatrix  = new Matrix();
        // The pivot is the view centre because the ring gradient in onDraw is centred there, not
        // on the bitmap.
        rotationMatrix.preRotate(270, newWidth / 2, newHeight / 2);

        this.hueRingPath.reset();
        this.ringPath.reset();
        // arcTo angles run clockwise from three o'clock. hueRingPath goes from top to bottom
        // through the left on the outer circle and back through the left on the inner one, forming
        // the left half-ring, and ringPath mirrors this on the right. Both are reset first because
        // arcTo appends.
        this.hueRingPath.arcTo(this.hueOuterBounds, 270.0f, -180.0f);
        this.hueRingPath.arcTo(this.hueInnerBounds, 90.0f, 180.0f);
        this.ringPath.arcTo(this.hueOuterBounds, 270.0f, 180.0f);
        this.ringPath.arcTo(this.hueInnerBounds, 90.0f, -180.0f);
    }
}
