package com.obvelio.vrgb.jack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: opens the app under Robolectric as the launcher does (MAIN/LAUNCHER to activityMain) and saves
 * pictures of the first screen (the intro, on a fresh install) and of the main screen (intro done) under target/.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Host.boot();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity main = Robolectric.buildActivity(activityMain.class, launcher).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        save(Robolectric.buildActivity(activityIntro.class, next).setup().get(), "target/start-first.png");

        context.getSharedPreferences(context.getString(R.string.packageName), Context.MODE_PRIVATE).edit()
                .putInt(context.getString(R.string.introScreenStatus), 1).commit();
        save(Robolectric.buildActivity(activityMain.class, launcher).setup().get(), "target/start-main.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + path);
    }
}
