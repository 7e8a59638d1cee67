/*
 * Relative layout kept square by measuring with the width spec in both directions, so children are
 * laid out against a height equal to the offered width.
 */
package com.obvelio.vrgb.jack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    @Override // android.widget.RelativeLayout
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
