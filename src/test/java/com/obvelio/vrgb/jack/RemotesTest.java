package com.obvelio.vrgb.jack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.handlers.AppDatabaseHelper;
import app.handlers.IrBurst;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main screen (pager of favourites, deep link, saved remote) and sending IR from a remote button. */
@RunWith(RobolectricTestRunner.class)
public class RemotesTest {
    static final long DAY = 24 * 3600 * 1000L;
    Context app;

    @Before
    public void setUp() {
        app = start();
    }

    /** A fresh install with the intro done; the app's statics as a new process has them. */
    static Context start() {
        Context app = RuntimeEnvironment.getApplication();
        SkinRegistry.initialized = false;
        SkinRegistry.cachedSkins = null;
        SkinRegistry.enabledIds = null;
        SkinRegistry.setMode(4);
        SkinRegistry.licensed = SkinRegistry.licenseChecked = false;
        NotificationHelper.remoteStore = null;
        NotificationHelper.serviceInstance = null;
        NotificationHelper.pendingNotification = null;
        NotificationHelper.appContext = null;
        notificationService.isRunning = notificationService.isSuspended = false;
        HostAudioTrack.writes.clear();
        Host.boot();
        app.getSharedPreferences(app.getString(R.string.packageName), Context.MODE_PRIVATE).edit()
                .putInt(app.getString(R.string.introScreenStatus), 1).commit();
        return app;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<activityMain> launch(Intent intent) {
        ActivityController<activityMain> c = Robolectric.buildActivity(activityMain.class, intent).setup();
        idle();
        return c;
    }

    static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static RemoteFragment page(activityMain main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RemoteFragment && ((RemoteFragment) f).currentFragment == main.viewPager.getCurrentItem())
                return (RemoteFragment) f;
        throw new AssertionError("no page shown");
    }

    @Test
    public void mainScreenShowsFavouritesAndFollowsDeepLink() {
        SkinRegistry.init(app);
        new AppDatabaseHelper(app).setRemoteFaved(2, false);
        int favourites = SkinRegistry.skins.size() - 1;
        ActivityController<activityMain> c = launch(launcher());
        activityMain main = c.get();
        assertEquals(favourites, main.viewPager.getAdapter().getCount());
        assertEquals(favourites, main.dotsIndicator.getCount());

        // each page is the skin picture with one slot per button, centred at its grid position on the shown picture
        RemoteFragment page = page(main);
        RemotePanel p = page.remote;
        Drawable picture = page.imageView.getDrawable();
        assertEquals(p.pictureRes, shadowOf(picture).getCreatedFromResId());
        assertEquals(p.presets.length, p.slots.size());
        float[] m = new float[9];
        page.imageView.getImageMatrix().getValues(m);
        float shownW = picture.getIntrinsicWidth() * m[Matrix.MSCALE_X], shownH = picture.getIntrinsicHeight() * m[Matrix.MSCALE_Y];
        assertTrue(shownW > 0);
        for (int i = 0; i < p.slots.size(); i++) {
            RelativeLayout slot = p.slots.get(i);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) slot.getLayoutParams();
            assertSame(p.panel, slot.getParent());
            assertEquals(p.buttonSizes[i] / 100f * shownW, lp.width, 1f);
            assertEquals(page.imageView.getLeft() + m[Matrix.MTRANS_X] + p.gridX[i] / 100f * shownW, lp.leftMargin + lp.width / 2f, 1.5f);
            assertEquals(page.imageView.getTop() + m[Matrix.MTRANS_Y] + p.gridY[i] / 100f * shownH, lp.topMargin + lp.height / 2f, 1.5f);
            assertSame(p.buttons.get(i), slot.getChildAt(1));
            assertEquals(i, slot.getChildAt(1).getTag());
        }

        // the shown remote is stored on pause
        main.viewPager.setCurrentItem(3);
        idle();
        c.pause();
        int saved = app.getSharedPreferences(app.getString(R.string.packageName), Context.MODE_PRIVATE)
                .getInt(app.getString(R.string.currentRemote), -1);
        assertEquals(SkinRegistry.getSkinAt(3).index, saved);
        c.stop().destroy();

        // the deep link to a remote that is no favourite favours it and opens on it
        main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/remoteID/2"))).get();
        assertEquals(1, new AppDatabaseHelper(app).getRemoteById(2).faved);
        assertEquals(favourites + 1, main.viewPager.getAdapter().getCount());
        assertEquals(2, page(main).remote.index);

        // a link without a numeric id opens the main screen as it is
        for (String link : new String[]{"https://links.example/remoteID/", "https://links.example/remoteID/x7"})
            assertEquals(favourites + 1, launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))).get().viewPager.getAdapter().getCount());
    }

    /** The test grants the licence itself; the trial is the stored key of the settings row, the install date + days. */
    static void trial(ActivityController<activityMain> c, long days) {
        AppDatabaseHelper db = new AppDatabaseHelper(c.get());
        db.saveInstallationKey(db.getSettings().createdAt + days * DAY);
        c.pause().resume();
        idle();
    }

    static short[] awaitWrite() throws InterruptedException {
        for (int i = 0; i < 500 && HostAudioTrack.writes.isEmpty(); i++) Thread.sleep(10);
        synchronized (HostAudioTrack.writes) {
            assertEquals(1, HostAudioTrack.writes.size());
            return HostAudioTrack.writes.get(0);
        }
    }

    @Test
    public void tapSendsBurstAsToneWhileTrialAndLicenceAllow() throws Exception {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        ActivityController<activityMain> c = launch(launcher());
        SkinRegistry.licensed = SkinRegistry.licenseChecked = true;
        trial(c, 3);
        RemoteFragment page = page(c.get());
        RemotePanel p = page.remote;
        p.buttons.get(4).performClick();
        idle();

        assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(page.blasterView.getDrawable() instanceof TransitionDrawable);
        short[] tone = awaitWrite();
        IrBurst burst = p.presets[4];
        // stereo frames for the whole burst at 48 kHz (each mark or space rounds down to whole frames)
        assertEquals(burst.totalDuration * 48000L / 1000000.0, tone.length / 2, burst.timings.length);
        for (int k = 0; k < tone.length; k += 2) assertEquals(-tone[k + 1], tone[k]);
        // the first mark is a 19 kHz tone: two sign changes per period; the space after it is silent
        int mark = burst.timings[0] * 48000 / 1000000, changes = 0;
        for (int k = 1; k < mark; k++) if ((tone[2 * k + 1] >= 0) != (tone[2 * k - 1] >= 0)) changes++;
        assertEquals(2 * 19000.0 * burst.timings[0] / 1000000, changes, 3);
        for (int k = mark + 1; k < mark + burst.timings[1] * 48 / 1000; k++) assertEquals(0, tone[2 * k + 1]);
    }

    @Test
    public void tapWithoutTrialLicenceOrJack() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setWiredHeadsetOn(true);
        ActivityController<activityMain> c = launch(launcher());
        activityMain main = c.get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        SkinRegistry.licensed = SkinRegistry.licenseChecked = true;

        // nothing is sent until the last tap (awaitWrite finds exactly one burst)
        // before any trial: the licence dialog and the long buzz
        RemotePanel p = page(main).remote;
        p.buttons.get(0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.license_frame_1));
        assertEquals(250, shadowOf(vibrator).getMilliseconds());

        // trial over: the must-pay snackbar
        trial(c, -1);
        assertEquals(1, SkinRegistry.mode);
        p = page(main).remote;
        p.buttons.get(0).performClick();
        idle();
        assertTrue(shows(main, R.string.mustPay_text));
        // its action dismisses it: a snackbar queued behind a shown one is only weakly held, and a GC would drop it
        find(main.getWindow().getDecorView(), main.getString(R.string.mustPay_actionText)).performClick();
        idle();

        // trial running but the licence refused: the long buzz, no warning with the blaster in
        trial(c, 3);
        SkinRegistry.licensed = false;
        p = page(main).remote;
        p.buttons.get(0).performClick();
        idle();
        assertFalse(shows(main, R.string.snackbar_NoJack_text));
        assertEquals(250, shadowOf(vibrator).getMilliseconds());

        // trial and licence without the blaster in the jack: the warning, and the burst still goes out
        SkinRegistry.licensed = true;
        audio.setWiredHeadsetOn(false);
        p.buttons.get(0).performClick();
        idle();
        assertTrue(shows(main, R.string.snackbar_NoJack_text));
        assertEquals(p.presets[0].totalDuration * 48000L / 1000000.0, awaitWrite().length / 2, p.presets[0].timings.length);
    }

    static boolean shows(activityMain main, int text) {
        return find(main.getWindow().getDecorView(), main.getString(text)) != null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
