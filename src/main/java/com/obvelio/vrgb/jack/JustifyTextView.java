/*
 * Draws its own text line by line instead of calling the superclass onDraw. Every line except the
 * last is stretched across the measured width by drawing one character at a time with an even
 * extra gap. Line breaks come from the inherited Layout. baselineY carries the running baseline:
 * it starts one text size down and moves down one line height per line. needScaling decides which
 * lines are stretched.
 */
package com.obvelio.vrgb.jack;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    public int viewWidth;
    public int baselineY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // The measured width is used as is, with no padding subtracted, and x starts at 0.
        viewWidth = getMeasuredWidth();
        String text = getText().toString();

        baselineY = 0;
        // The first baseline sits one text size below the top; the layout's own baseline and top
        // padding are not used.
        baselineY += getTextSize();

        Layout textLayout = getLayout();

        for (int i = 0; i < textLayout.getLineCount(); i++) {
            int lineStart = textLayout.getLineStart(i);
            int lineEnd = textLayout.getLineEnd(i);
            String lineString = text.substring(lineStart, lineEnd);
            float width = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());

            if (needScaling(lineString, i)) {
                float x = 0;

                float gap;

                // A line opening with two spaces and longer than three characters draws those
                // spaces first, then spreads the rest.
                if (lineString.length() > 3 &&
                        lineString.charAt(0) == ' ' &&
                        lineString.charAt(1) == ' '){

                    canvas.drawText("  ", 0, baselineY, getPaint());
                    x += Layout.getDesiredWidth("  ", getPaint());
                    lineString = lineString.substring(2);
                }

                // For example, with viewWidth 300, a line width of 250 and 10 characters, the gap
                // is 50 / 10 - 1 = 4. The width still includes any two leading spaces that were
                // removed above.
                gap = (viewWidth - width) / lineString.length() - 1;

                for (int j = 0; j < lineString.length(); j++) {
                    String letter = String.valueOf(lineString.charAt(j));
                    float letterWidth = Layout.getDesiredWidth(letter, getPaint());
                    canvas.drawText(letter, x, baselineY, getPaint());
                    x += letterWidth + gap;
                }
            } else {
                // Lines that are not stretched are drawn left-aligned at x 0.
                canvas.drawText(lineString, 0, baselineY, paint);
            }

            baselineY += getLineHeight();
        }
    }

    /**
     * Returns false for empty lines, for single-line text, for the last line and for lines ending
     * in a newline; only the remaining lines are stretched.
     */
    private boolean needScaling(String lineString, int lineIndex) {
        Layout textLayout = getLayout();
        return lineString.length() != 0 &&
                textLayout.getLineCount() != 1 &&
                lineIndex != textLayout.getLineCount() - 1 &&
                lineString.charAt(lineString.length() - 1) != '\n';
    }
}
