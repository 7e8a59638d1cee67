package com.obvelio.vrgb.jack;

import static com.obvelio.vrgb.jack.RemotesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Looper;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.handlers.AppDatabaseHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The all-remotes editor and the notification remote. */
@RunWith(RobolectricTestRunner.class)
public class EditorNotificationTest {
    Context app;
    AppDatabaseHelper db;

    @Before
    public void setUp() {
        app = RemotesTest.start();
        db = new AppDatabaseHelper(app);
    }

    /** The main screen, then a long press on its picture opens the all-remotes editor on the same remote. */
    static activityMain editor() {
        activityMain main = RemotesTest.launch(RemotesTest.launcher()).get();
        RemoteFragment page = RemotesTest.page(main);
        page.imageView.performLongClick();
        idle();
        assertEquals(1, main.navMode);
        assertSame(page.remote, demoPage(main).remotePanel);
        return main;
    }

    static DemoFragment demoPage(activityMain main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DemoFragment && ((DemoFragment) f).currentFragment == main.viewPager.getCurrentItem())
                return (DemoFragment) f;
        throw new AssertionError("no page shown");
    }

    static boolean grey(ImageView v) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) v.getDrawable().getColorFilter()).getColorMatrix(m);
        return m.getArray()[0] != 1f;
    }

    @Test
    public void editorFavouriteAutoOnRenameAndShowHideAll() {
        activityMain main = editor();
        DemoFragment d = demoPage(main);
        RemotePanel p = d.remotePanel;
        ImageView picture = (ImageView) d.imageContainer.getChildAt(0);
        assertEquals(p.presets.length, p.slots.size());

        // favourite off greys the remote and its buttons and is stored; on again restores it
        d.imageContainer.performClick();
        assertEquals(0, db.getRemoteById(p.index).faved);
        assertTrue(grey(picture) && grey((ImageView) p.slots.get(0).getChildAt(0)));
        assertFalse(d.notificationSwitch.isEnabled());
        d.imageContainer.performClick();
        assertEquals(1, db.getRemoteById(p.index).faved);
        assertFalse(grey(picture));

        // auto-on switch
        assertTrue(d.autoOnSwitch.isChecked());
        d.autoOnSwitch.performClick();
        assertEquals(0, db.getRemoteById(p.index).autoOn);

        // rename; an empty name restores the title
        rename(d, "Living room");
        assertEquals("Living room", db.getRemoteById(p.index).name);
        assertEquals("Living room", d.demoNameView.getText().toString());
        rename(d, "");
        assertEquals("", db.getRemoteById(p.index).name);
        assertEquals(p.title, d.demoNameView.getText().toString());

        // hide all, then show all, after leaving a remote with notification buttons three pages behind
        shadowOf((Application) app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        d.notificationSwitch.performClick();
        idleFor(500);
        for (int i = 0; i < 3; i++) {
            main.viewPager.setCurrentItem(main.viewPager.getCurrentItem() + 1);
            idle();
        }
        ImageView shown = (ImageView) demoPage(main).imageContainer.getChildAt(0);
        main.showAllButton.performClick();
        for (int id : SkinRegistry.allIds) assertEquals(0, db.getRemoteById(id).faved);
        assertTrue(grey(shown));
        main.showAllButton.performClick();
        for (int id : SkinRegistry.allIds) assertEquals(1, db.getRemoteById(id).faved);
        assertFalse(grey(shown));
        main.viewPager.setCurrentItem(main.viewPager.getCurrentItem() - 3);
        idle();
        d = demoPage(main);

        // switched off here, the remote is missing from the favourites on the way back
        d.imageContainer.performClick();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        idle();
        assertEquals(0, main.navMode);
        assertEquals(SkinRegistry.skins.size() - 1, main.viewPager.getAdapter().getCount());
    }

    static void rename(DemoFragment d, String name) {
        d.demoNameButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void notificationRemoteBuiltByDragAndSentFromTheNotification() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activityMain main = editor();
        DemoFragment d = demoPage(main);
        RemotePanel p = d.remotePanel;

        // the switch puts the remote's default buttons in the row; drops replace or fill slots, a tap empties one
        d.notificationSwitch.performClick();
        idleFor(500);
        assertEquals("0/3/1/2/99/99", db.getRemoteById(p.index).buttons);
        ViewGroup row = (ViewGroup) ((ViewGroup) d.notificationLayout.getChildAt(0)).getChildAt(1);
        drop(row.getChildAt(4), 5);
        drop(row.getChildAt(0), 7);
        assertEquals("7/3/1/2/5/99", db.getRemoteById(p.index).buttons);
        ((ViewGroup) row.getChildAt(1)).getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("7/99/1/2/5/99", db.getRemoteById(p.index).buttons);

        // the foreground notification shows those four buttons; its first is button 7
        assertEquals(3, shadowOf(NotificationHelper.serviceInstance).getLastForegroundNotificationId());
        View shown = notification().contentView.apply(app, new FrameLayout(app));
        int visible = 0;
        for (int id : NotificationHelper.buttonIds) if (shown.findViewById(id).getVisibility() == View.VISIBLE) visible++;
        assertEquals(4, visible);
        assertEquals(View.GONE, shown.findViewById(R.id.notification_button_switch).getVisibility());
        View first = shown.findViewById(NotificationHelper.buttonIds[0]);

        // its button sends the burst only within the trial and with the licence
        SkinRegistry.licensed = SkinRegistry.licenseChecked = true;
        db.saveInstallationKey(db.getSettings().createdAt - RemotesTest.DAY);
        first.performClick();
        idle();
        assertEquals(app.getString(R.string.notification_trialOut_toast), ShadowToast.getTextOfLatestToast());
        db.saveInstallationKey(db.getSettings().createdAt + 3 * RemotesTest.DAY);
        SkinRegistry.licensed = false;
        first.performClick();
        idle();
        assertEquals(app.getString(R.string.notification_LVLfail_toast), ShadowToast.getTextOfLatestToast());
        SkinRegistry.licensed = true;
        first.performClick();
        idle();
        assertEquals(p.presets[7].totalDuration * 48000L / 1000000.0, RemotesTest.awaitWrite().length / 2, p.presets[7].timings.length);

        // a second remote in the notification; the switch button moves on to the next one with buttons
        main.viewPager.setCurrentItem(main.viewPager.getCurrentItem() + 1);
        idle();
        RemotePanel second = demoPage(main).remotePanel;
        demoPage(main).notificationSwitch.performClick();
        idleFor(500);
        assertEquals(second.title, notification().extras.getString(Notification.EXTRA_TEXT));
        notification().contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_button_switch).performClick();
        idle();
        assertEquals(p.title, notification().extras.getString(Notification.EXTRA_TEXT));

        // after a reboot BOOT_COMPLETED starts the service, which shows the first remote with buttons again
        notificationManager().cancelAll();
        RemotesTest.start();
        notificationService service = Host.boot();
        notificationService.isRunning = false; // the host hands out its binder; nothing has started it yet
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(notificationService.class.getName(), shadowOf((Application) app).getNextStartedService().getComponent().getClassName());
        assertEquals(p.title, shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));

        // with no remote in the notification, boot starts no foreground service that would show nothing
        NotificationHelper.saveButtons(app, second, null);
        NotificationHelper.saveButtons(app, p, null);
        notificationService.isRunning = false;
        shadowOf((Application) app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(1, shadowOf((Application) app).getAllStartedServices().size()); // the host records the binding as a start; no second start
    }

    NotificationManager notificationManager() {
        return app.getSystemService(NotificationManager.class);
    }

    Notification notification() {
        return shadowOf(notificationManager()).getNotification(3);
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A drag of a button from the remote (its clip label is the button's index), as the window routes it, dropped on a slot. */
    static void drop(View slot, int button) {
        String label = String.valueOf(button);
        ClipData clip = new ClipData(label, new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item(label));
        int[] at = new int[2];
        slot.getLocationInWindow(at);
        View root = slot.getRootView();
        root.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, 0, 0, clip.getDescription(), null));
        root.dispatchDragEvent(drag(DragEvent.ACTION_DROP, at[0] + slot.getWidth() / 2, at[1] + slot.getHeight() / 2, clip.getDescription(), clip));
        root.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, 0, 0, clip.getDescription(), null));
    }

    static DragEvent drag(int action, float x, float y, ClipDescription description, ClipData clip) {
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setClipDescription(description).setClipData(clip).build();
    }
}
