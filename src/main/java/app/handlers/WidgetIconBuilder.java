package app.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Type 2 shows the drawable iconRes. Type 1 shows a color circle with a black outline whose width
 * is a percentage of the icon size.
 */
public final class WidgetIconBuilder {
    public int iconType = 2;
    public int iconRes = 0;
    public int color = 0;
    public float strokePercent = 0.0F;

    public WidgetIconBuilder(int someIconRes) {
        this.iconRes = someIconRes;
    }

    /**
     * The second argument is ignored. Stroke is 0.9 percent.
     */
    public WidgetIconBuilder(int someSlotColor, int unused) {
        this.iconType = 1;
        this.color = someSlotColor;
        this.strokePercent = 0.9F;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string.
     */
    public WidgetIconBuilder(String someSlotColor, float someColorValue) {
        this.iconType = 1;
        this.color = Color.parseColor(someSlotColor);
        this.strokePercent = someColorValue;
    }

    /**
     * Color.rgb expects each channel in 0 to 255.
     */
    public WidgetIconBuilder(float someSlotColor, int i, int i2, int i3) {
        this.iconType = 1;
        this.color = Color.rgb(i, i2, i3);
        this.strokePercent = someSlotColor;
    }

    public final void applyToImageView(Context con, ImageView imgView, int iccSize) {
        if (this.iconType == 1) {
            float strokeWidthPx = this.strokePercent;
            float iccSizePx = iccSize;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(this.color);
            // A radius equal to the full size rounds the shape into a circle or pill.
            drawable.setCornerRadius(iccSizePx);
            // Truncated to whole pixels. 0.9 percent of 120 gives 1 px, and below about 1.12 px
            // the outline is 0.
            drawable.setStroke((int) ((strokeWidthPx * iccSizePx) / 100.0F), Color.BLACK);
            imgView.setImageDrawable(drawable);
            return;
        }
        imgView.setImageDrawable(AppCompatResources.getDrawable(con, this.iconRes));
    }

    public final void applyToRemoteViews(Context con, RemoteViews remoteViews, int iccSize) {
        if (this.iconType == 1) {
            // Always 400x400 whatever iccSize is. Here iccSize is only the view id passed to
            // setImageViewBitmap.
            Bitmap bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint();
            paint.setColor(this.color);
            // A stroke of zero or less draws just the full-size filled oval.
            if (this.strokePercent > 0) {
                float left = 0.0F;
                float top = 0.0F;
                float right = 400;
                float bottom = 400;
                // The stroke is a percentage of 400, and the oval is inset by half of it to keep
                // the outline inside the bitmap. For example, 0.9 gives 3.6 px with a 1.8 px
                // inset.
                float strokeWidth = (this.strokePercent * 400) / 100.0F;
                left = (strokeWidth / 2.0F);
                top = (strokeWidth / 2.0F);
                right -= (strokeWidth / 2.0F);
                bottom -= (strokeWidth / 2.0F);
                canvas.drawOval(left, top, right, bottom, paint);
                Paint paintbin = new Paint();
                paintbin.setColor(Color.BLACK);
                paintbin.setStrokeWidth(strokeWidth);
                paintbin.setStyle(Paint.Style.STROKE);
                canvas.drawArc(left, top, right, bottom, 0.0F, 360.0F, false, paintbin);
            } else {
                canvas.drawOval(0.0F, 0.0F, 400, 400, paint);
            }
            remoteViews.setImageViewBitmap(iccSize, bmp);
        } else {
            // API 24+: set the drawable resource directly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remoteViews.setImageViewResource(iccSize, this.iconRes);
            } else {
                // Older versions: render the drawable into a bitmap
                Bitmap bitmapAlf = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapAlf);
                // Bounds cover the whole canvas, so the drawable is scaled to 400x400.
                Drawable drawable = AppCompatResources.getDrawable(con, this.iconRes);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                remoteViews.setImageViewBitmap(iccSize, bitmapAlf);
            }
        }

    }
}
