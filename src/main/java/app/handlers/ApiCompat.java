package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Thin API 26 wrappers. Callers must check SDK_INT first, since these calls do not exist on older
 * devices.
 */
public final class ApiCompat {

    @RequiresApi(Build.VERSION_CODES.O)
    public static Icon createAdaptiveIcon(Bitmap alfBitmap) {
        return Icon.createWithAdaptiveBitmap(alfBitmap);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static void startForegroundService(Context ctx, Intent intent) {
        ctx.startForegroundService(intent);
    }

}
