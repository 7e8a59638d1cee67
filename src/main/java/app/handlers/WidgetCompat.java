package app.handlers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.RequiresApi;

/**
 * API 26 calls. Callers must check the SDK level before using either one.
 */
public final class WidgetCompat {

    @RequiresApi(api = 26)
    public static void requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
        manager.requestPinAppWidget(provider, null, successCallback);
    }

    @RequiresApi(api = 26)
    public static void clipOut(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
