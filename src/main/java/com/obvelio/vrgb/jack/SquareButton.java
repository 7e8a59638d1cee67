/*
 * Image button whose height always equals the width it is offered, e.g. a 120 px width spec gives
 * 120 by 120 whatever the height spec says.
 */
package com.obvelio.vrgb.jack;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class SquareButton extends AppCompatImageButton{

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, widthSize);
    }
    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
