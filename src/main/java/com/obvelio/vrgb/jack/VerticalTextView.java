/*
 * Text view drawn a quarter turn rotated: measuring swaps width and height, and drawing rotates
 * the canvas before painting the layout. Bottom gravity gives counterclockwise text, anything else
 * clockwise.
 */
package com.obvelio.vrgb.jack;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean rotateClockwise;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int gravity = getGravity();
        // 112, 80, 48 and 7 are Gravity's vertical mask, BOTTOM, TOP and horizontal mask, so
        // bottom becomes top and the horizontal bits are kept.
        if (Gravity.isVertical(gravity) && (gravity & 112) == 80) {
            setGravity((gravity & 7) | 48);
            this.rotateClockwise = false;
            return;
        }
        this.rotateClockwise = true;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The layout is drawn directly, so colour and drawable state are copied onto the paint by
        // hand.
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        canvas.save();
        if (this.rotateClockwise) {
            canvas.translate(getWidth(), 0.0f);
            canvas.rotate(90.0f);
        } else {
            canvas.translate(0.0f, getHeight());
            canvas.rotate(-90.0f);
        }
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A slot 40 wide and 200 tall lays text out up to 200 wide and 40 high, then reports the
        // swapped size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
