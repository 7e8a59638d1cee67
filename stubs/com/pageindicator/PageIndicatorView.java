// Page indicator (small working replacement): one dot per ViewPager page, the current page's dot filled.
package com.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private float radius;
    private float selection;
    private boolean interactive;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(this);
        selection = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public int getRadius() {
        return (int) radius;
    }

    public int getCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Accepted for the callers; the current dot moves without a timed animation. */
    public void setAnimationDuration(long duration) {
    }

    /** When on, the filled dot follows the finger while a page is dragged. */
    public void setInteractiveAnimation(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(radius * (3.5f * getCount() - 1.5f)) + 2 + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float x0 = (getWidth() - radius * (3.5f * count - 1.5f)) / 2 + radius;
        float y = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x0 + i * 3.5f * radius, y, radius * 7 / 8, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (count > 0) {
            canvas.drawCircle(x0 + selection * 3.5f * radius, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (interactive) {
            selection = position + offset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        selection = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
