package com.obvelio.vrgb.jack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.handlers.AppDatabaseHelper;
import app.handlers.LicenseStore;
import purchase.RemoteButton;

/** Trial and licence (settings row, licence dialog, trial markers, modes) and the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class TrialPaymentTest {
    private static final long DAY = 86400000L;
    private Application app;
    private File primary, secondary;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SkinRegistry.initialized = false;
        SkinRegistry.cachedSkins = null;
        SkinRegistry.enabledIds = null;
        SkinRegistry.mode = 4;
        SkinRegistry.modeFlag = SkinRegistry.licensed = SkinRegistry.licenseChecked = false;
        SkinRegistry.fullVersion = SkinRegistry.trialActive = false;
        Host.boot();
        primary = new File(LicenseStore.documentsDataDir, LicenseStore.primaryFileName + ".txt");
        secondary = new File(LicenseStore.downloadsDir, LicenseStore.secondaryFileName + ".txt");
        primary.delete();
        secondary.delete();
        app.getSharedPreferences(app.getString(R.string.packageName), Context.MODE_PRIVATE).edit()
                .putInt(app.getString(R.string.introScreenStatus), 1).commit();
    }

    @After
    public void tearDown() {
        LicenseStore.useMediaStore = android.os.Build.VERSION.SDK_INT >= 29;
        primary.delete();
        secondary.delete();
    }

    /** On SDK 35 the trial markers go through MediaStore, as the app sets it. */
    @Test
    public void firstStartThenLicenceDialogStartsTrial() {
        assertTrue(LicenseStore.useMediaStore);
        activityMain main = startMain();
        AppDatabaseHelper db = new AppDatabaseHelper(app);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "settings_table_name"));
        assertEquals(0, db.getSettings().expiresAt);
        assertEquals(4, SkinRegistry.mode);
        assertFalse(SkinRegistry.licensed); // the licence check never grants

        View dialog = tapRemoteForLicenceDialog(main);
        assertEquals(View.GONE, dialog.findViewById(R.id.license_permFiles).getVisibility());
        assertEquals(app.getString(R.string.license_trial), ((TextView) dialog.findViewById(R.id.license_frame_2)).getText().toString());
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.license_frame_2).performClick();
        long key = db.getSettings().expiresAt;
        assertTrue(key >= before + 7 * DAY && key <= System.currentTimeMillis() + 7 * DAY);
        String marker = Base64.encodeToString(String.valueOf(key).getBytes(), Base64.DEFAULT);
        assertEquals(marker, LicenseStore.readMediaStoreFile(main, "sysAdmin", LicenseStore.notificationsDataDir));
        assertEquals(marker, LicenseStore.readMediaStoreFile(main, "secondary", LicenseStore.alarmsDefaultDir));
        assertEquals(0, SkinRegistry.mode);
        assertTrue(SkinRegistry.trialActive && SkinRegistry.modeFlag);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(shows(main.getWindow().getDecorView(), app.getString(R.string.trialsSnackBar_remaining_1) + " 7 "));
        // the next start reads the trial back
        startMain();
        assertEquals(key, LicenseStore.readExpiryTime(main));
        assertEquals(0, SkinRegistry.mode);
    }

    /** The licence check at start ends refused: the retry dialog a second later, and notification taps are refused. */
    @Test
    public void licenceCheckAtStartEndsRefused() {
        startMain();
        assertTrue(SkinRegistry.licenseChecked);
        assertFalse(SkinRegistry.licensed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.lvl_retry_title)));
        app.sendBroadcast(new Intent("VRGB_BUTTON_REMOTE").setClass(app, notificationHandler.class)
                .putExtra(app.getString(R.string.notif_extra_remoteId), SkinRegistry.allIds.get(0))
                .putExtra(app.getString(R.string.notif_extra_buttonId), 0));
        idle();
        assertEquals(app.getString(R.string.notification_LVLfail_toast), ShadowToast.getTextOfLatestToast());
    }

    /** Below API 29 the markers are plain files, which need the storage permission. */
    @Test
    public void licenceDialogWithoutStorageAndBuyFrame() {
        LicenseStore.useMediaStore = false;
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        activityMain main = startMain();
        View dialog = tapRemoteForLicenceDialog(main);
        // without storage permission the trial does not start
        dialog.findViewById(R.id.license_frame_2).performClick();
        assertFalse(primary.exists() || secondary.exists());
        assertEquals(0, new AppDatabaseHelper(app).getSettings().expiresAt);
        assertEquals(4, SkinRegistry.mode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the buy frame closes the dialog and opens the payment screen on its purchase page
        dialog.findViewById(R.id.license_frame_1).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent pay = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(activityPayment.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra(app.getString(R.string.bundlePaymentMode), false));
    }

    @Test
    public void storedSettingsRowGivesItsMode() {
        AppDatabaseHelper db = new AppDatabaseHelper(app);
        startMain().finish();
        // an expired key: mode 1, the key burned, and the must-pay snackbar
        db.saveInstallationKey(System.currentTimeMillis() - DAY);
        activityMain main = startMain();
        assertEquals(1, SkinRegistry.mode);
        assertEquals(1, db.getSettings().expiresAt);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(shows(main.getWindow().getDecorView(), app.getString(R.string.mustPay_text)));
        // a purchased row: mode 3 and the full version
        db.savePurchasedPro(true);
        startMain();
        assertEquals(3, SkinRegistry.mode);
        assertTrue(SkinRegistry.fullVersion && SkinRegistry.modeFlag);
        // a legacy install (version 1, before Dec 14, 2019) goes before the purchase: mode 2, openings spent
        ContentValues legacy = new ContentValues();
        legacy.put("settings_install_version", 1);
        legacy.put("settings_install_date", 1546300800000L);
        db.getWritableDatabase().update("settings_table_name", legacy, null, null);
        startMain();
        assertEquals(2, SkinRegistry.mode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, db.getSettings().height);
    }

    @Test
    public void paymentPagesInPortrait() {
        Intent intent = new Intent(app, activityPayment.class).putExtra(app.getString(R.string.bundlePaymentMode), true);
        activityPayment pay = Robolectric.buildActivity(activityPayment.class, intent).setup().get();
        idle();
        ViewPager pager = pay.findViewById(R.id.view_pager_payment);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(payButtonReportsUnavailable(pay));
        // a pending purchase reported while no product has loaded marks no pay button
        TextView payButton = pay.findViewById(R.id.pay_button_1);
        CharSequence label = payButton.getText();
        pay.resultHandler.callback.onSlotSelected(new RemoteButton("{}", "", "full_version_1"), 2);
        assertEquals(label, payButton.getText());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void paymentFramesInLandscape() {
        activityPayment pay = Robolectric.buildActivity(activityPayment.class).setup().get();
        idle();
        assertNull(pay.findViewById(R.id.view_pager_payment));
        FragmentManager fm = pay.getSupportFragmentManager();
        assertTrue(fm.findFragmentById(R.id.paymentFrame1) instanceof PaymentPagerAdapter.PaymentFragmentA);
        assertTrue(fm.findFragmentById(R.id.paymentFrame2) instanceof PaymentPagerAdapter.PaymentFragmentB);
        assertTrue(fm.findFragmentById(R.id.paymentFrame3) instanceof PaymentPagerAdapter.PaymentFragmentC);
        assertTrue(payButtonReportsUnavailable(pay));
    }

    /** With the billing stand-in the pay button only says payment is unavailable; nothing is bought. */
    private boolean payButtonReportsUnavailable(activityPayment pay) {
        pay.findViewById(R.id.pay_button_1).performClick();
        idle();
        assertFalse(pay.resultHandler.connected);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(SkinRegistry.fullVersion);
        return shows(pay.getWindow().getDecorView(), app.getString(R.string.paymentSnackar_unavailable));
    }

    private activityMain startMain() {
        Host.boot();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activityMain main = Robolectric.buildActivity(activityMain.class, launcher).setup().get();
        idle();
        return main;
    }

    /** In mode 4 a tap on a remote button opens the licence dialog. */
    private static View tapRemoteForLicenceDialog(activityMain main) {
        SkinRegistry.getSkinAt(main.viewPager.getCurrentItem()).buttons.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.license_frame_2).getRootView();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
