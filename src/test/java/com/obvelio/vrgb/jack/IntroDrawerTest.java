package com.obvelio.vrgb.jack;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

/** Intro, drawer menu, tutorial hints and prompts, from the launcher and the real views. */
@RunWith(RobolectricTestRunner.class)
public class IntroDrawerTest {
    private static final String AUDIO = "android.permission.READ_MEDIA_AUDIO";
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs, rta;
    private String hint;
    private ActivityController<activityMain> controller;

    @Before
    public void reset() throws Exception {
        SkinRegistry.initialized = false;
        SkinRegistry.cachedSkins = null;
        SkinRegistry.mode = 4;
        NotificationHelper.remoteStore = null;
        notificationService.isRunning = false;
        n3.f_2.g = null;
        forgetActivities();
        Host.boot();
        prefs = app.getSharedPreferences(s(R.string.packageName), Context.MODE_PRIVATE);
        rta = app.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }

    /**
     * AppCompat keeps every live activity's delegate in a static set that outlives the test; a night-mode change
     * would recreate earlier tests' activities. Forget them and leave the default mode behind.
     */
    @After
    public void forgetActivities() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void introWalksFromFirstPageToMainScreen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activityMain first = Robolectric.buildActivity(activityMain.class, launcher).setup().get();
        Intent toIntro = shadowOf(first).getNextStartedActivity();
        activityIntro intro = Robolectric.buildActivity(activityIntro.class, toIntro).setup().get();
        click(intro, R.id.button_first);
        for (int n = 1; n <= 7; n++) {
            assertEquals(n, ((IntroFragmentFeatures) page(intro)).featureIndex);
            click(intro, R.id.button_first);
        }
        assertEquals(R.id.introPermissions, destination(intro));
        View next = find(intro, R.id.button_first);
        assertFalse(next.isEnabled());
        click(intro, R.id.button_permStorage);
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        assertEquals(AUDIO, asked.requestedPermissions[0]);
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PERMISSION_DENIED});
        assertFalse(next.isEnabled());
        click(intro, R.id.button_permStorage);
        shadowOf(app).grantPermissions(AUDIO);
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PERMISSION_GRANTED});
        assertTrue(next.isEnabled());
        assertEquals(s(R.string.intro_permsAllowed),
                ((TextView) find(intro, R.id.button_permStorage)).getText().toString());
        click(intro, R.id.button_first);

        assertEquals(R.id.introTrial, destination(intro));
        View finish = find(intro, R.id.button_first);
        View confirm = find(intro, R.id.checkbox_confirmTrial);
        assertFalse(finish.isEnabled());
        confirm.performClick();
        assertTrue(finish.isEnabled());
        confirm.performClick();
        assertFalse(finish.isEnabled());
        confirm.performClick();
        assertEquals(0, pref(R.string.introScreenStatus));
        finish.performClick();
        assertEquals(1, pref(R.string.introScreenStatus));
        assertTrue(intro.isFinishing());
        assertEquals(activityMain.class.getName(), opened(intro));
    }

    @Test
    public void introSkipButtons() {
        // A feature page's skip leaves the tour for the permissions page, which forwards to the trial once access is granted.
        shadowOf(app).grantPermissions(AUDIO);
        activityIntro intro = Robolectric.buildActivity(activityIntro.class).setup().get();
        click(intro, R.id.button_first);
        click(intro, R.id.button_first);
        click(intro, R.id.button_second);
        assertEquals(R.id.introTrial, destination(intro));
        // The first page's skip ends the intro at once.
        activityIntro again = Robolectric.buildActivity(activityIntro.class).setup().get();
        click(again, R.id.button_second);
        assertEquals(1, pref(R.string.introScreenStatus));
        assertTrue(again.isFinishing());
        assertEquals(activityMain.class.getName(), opened(again));
    }

    @Test
    public void drawerItemsDoTheirJobs() {
        activityMain m = launch();
        Menu menu = m.navigationView.getMenu();
        m.drawerButton.performClick();
        assertEquals(0f, m.drawerButton.getAlpha(), 0f);
        tap(m, R.id.switch_favorites);
        assertEquals(1, m.navMode);
        assertEquals(SkinRegistry.skins.size(), m.viewPager.getAdapter().getCount());
        assertEquals(s(R.string.switch_favorites_on), menu.findItem(R.id.switch_favorites).getTitle().toString());
        tap(m, R.id.switch_favorites);
        assertEquals(0, m.navMode);
        assertEquals(SkinRegistry.getEnabledSkins().size(), m.viewPager.getAdapter().getCount());

        tap(m, R.id.switch_vibration);
        assertFalse(prefs.getBoolean(s(R.string.vibrationOn), true));
        assertFalse(SkinRegistry.getSkin(0).vibrateEnabled);
        tap(m, R.id.switch_screen);
        assertTrue(prefs.getBoolean(s(R.string.flipScreenOn), false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, m.getRequestedOrientation());

        tap(m, R.id.upgrade_button);
        ShadowActivity.IntentForResult pay = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(activityPayment.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1, pay.requestCode);

        // The rate item shows once billing reports the full version owned.
        new app.handlers.MainActivityCallbacks(m).accept(true);
        assertTrue(menu.findItem(R.id.rate_me_button).isVisible());
        tap(m, R.id.rate_me_button);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(m).getNextStartedActivity().getDataString());
        assertTrue(rta.getBoolean("rta_opt_out", false));

        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        tap(m, R.id.addWidget_button);
        Robolectric.buildActivity(activityShortcutHandler.class, shadowOf(m).getNextStartedActivity()).setup();
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, RemoteWidget.class)).length);

        int launches = rta.getInt("rta_launch_times", 0);
        tap(m, R.id.settings_theme);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, choices.getCount());
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        assertEquals(2, pref(R.string.themeSetting));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        idle();
        assertNotSame(m, controller.get());
        assertEquals(launches, rta.getInt("rta_launch_times", 0));
        assertEquals("Dark", themeText(controller.get()));
    }

    @Test
    public void storedSettingsApplyAtLaunch() {
        prefs.edit().putInt(s(R.string.themeSetting), 1).putBoolean(s(R.string.vibrationOn), false)
                .putBoolean(s(R.string.flipScreenOn), true).commit();
        activityMain m = launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("Light", themeText(m));
        assertFalse(((SwitchCompat) m.navigationView.getMenu().findItem(R.id.switch_vibration).getActionView()).isChecked());
        assertTrue(((SwitchCompat) m.navigationView.getMenu().findItem(R.id.switch_screen).getActionView()).isChecked());
        assertFalse(SkinRegistry.getSkin(0).vibrateEnabled);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, m.getRequestedOrientation());
        prefs.edit().putInt(s(R.string.themeSetting), 0).commit();
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void hintsFollowTheEventsToTheEnd() {
        activityMain m = launch();
        View overlay = m.findViewById(R.id.hintOverlay);
        watchHints(m);
        assertEquals(s(R.string.hintsSettings), hint);
        later(1500);
        assertEquals(1f, overlay.getAlpha(), 0f);
        tap(m, R.id.switch_favorites);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        later(600);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(s(R.string.hintsFavouritesPress), hint);
        DemoFragment page = demoPage(m);
        page.imageContainer.performClick();
        assertEquals(s(R.string.hintsFavouritesUnpress), hint);
        page.imageContainer.performClick();
        assertEquals(s(R.string.hintsNotifications), hint);
        page.notificationSwitch.performClick();
        assertEquals(s(R.string.hintsNotificationsPopButton), hint);
        page.remotePanel.demoListener.onHintEvent(5);
        page.remotePanel.demoListener.onHintEvent(6);
        assertEquals(s(R.string.hintsGoBack), hint);
        tap(m, R.id.switch_favorites);
        assertEquals(s(R.string.hintsReady), hint);
        assertEquals(0, pref(R.string.hintsMode));
        later(2500);
        assertEquals(1, pref(R.string.hintsMode));
        assertEquals("", hint);
    }

    @Test
    public void hintsIgnoreEventsOutOfTurnAndDismissForGood() {
        activityMain m = launch();
        watchHints(m);
        tap(m, R.id.switch_favorites);
        demoPage(m).notificationSwitch.performClick();
        assertEquals(s(R.string.hintsFavouritesPress), hint);
        tap(m, R.id.switch_favorites);
        assertEquals(s(R.string.hintsSettings), hint);
        m.findViewById(R.id.hintsButton).performClick();
        assertEquals(1, pref(R.string.hintsMode));
        assertEquals("", hint);
        assertFalse(launch().hintsActive);
    }

    @Test
    public void whatsNewShowsNewestUnseenEntryOnce() {
        String[] titles = app.getResources().getStringArray(R.array.whatsNewTitles);
        String key = s(R.string.settings_whatsNew);
        launch();
        later(1000);
        assertEquals(titles.length, prefs.getInt(key, 0));
        int shown = dialogsShown();
        prefs.edit().putInt(key, titles.length - 1).commit();
        launch();
        controller.pause();
        later(1000);
        assertEquals(shown, dialogsShown());
        launch();
        later(1000);
        assertEquals(shown + 1, dialogsShown());
        assertEquals(titles[titles.length - 1], title());
        assertEquals(titles.length, prefs.getInt(key, 0));
        launch();
        later(1000);
        assertEquals(shown + 1, dialogsShown());
    }

    @Test
    public void rateThisAppAfterLaunchesAndDaysUntilNo() {
        long now = System.currentTimeMillis();
        rta.edit().putLong("rta_install_date", now - DAY).putInt("rta_launch_times", 2).commit();
        assertFalse(rateAsked());
        rta.edit().putLong("rta_install_date", now - 4 * DAY).putInt("rta_launch_times", 1).commit();
        assertFalse(rateAsked());
        assertTrue(rateAsked());
        button(BUTTON_NEUTRAL);
        assertTrue(prefs.getBoolean(s(R.string.appRateLater), false));
        assertTrue(now - rta.getLong("rta_ask_later_date", 0) < DAY);
        rta.edit().putLong("rta_ask_later_date", now - 4 * DAY).putInt("rta_launch_times", 2).commit();
        assertFalse(rateAsked());
        rta.edit().putLong("rta_ask_later_date", now - 7 * DAY).putLong("rta_install_date", now - 7 * DAY)
                .putInt("rta_launch_times", 2).commit();
        assertTrue(rateAsked());
        button(BUTTON_NEGATIVE);
        assertTrue(rta.getBoolean("rta_opt_out", false));
        rta.edit().putInt("rta_launch_times", 2).commit();
        assertFalse(rateAsked());
    }

    @Test
    public void rateAfterPurchaseAndQuietReviewAndUpdate() {
        activityMain m = launch();
        m.billingListener.onSlotSelected(null, 1);
        assertTrue(SkinRegistry.fullVersion);
        assertEquals(s(R.string.purchaseDoneRate_text),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        button(BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(m).getNextStartedActivity().getDataString());

        // A purchased install 20 days old with the tutorial done asks for a review on resume; the stand-ins refuse quietly.
        new app.handlers.AppDatabaseHelper(app).getWritableDatabase().execSQL(
                "UPDATE settings_table_name SET settings_install_date = ?, settings_purchased_pro = 1",
                new Object[] {System.currentTimeMillis() - 20 * DAY});
        prefs.edit().putInt(s(R.string.hintsMode), 1).commit();
        int shown = dialogsShown();
        m = launch();
        later(6000);
        assertEquals(3, SkinRegistry.mode);
        assertEquals(0, pref(R.string.reviewMode));
        assertTrue(m.appUpdater.updateManager != null);
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(shown, dialogsShown());
    }

    private activityMain launch() {
        if (controller != null) controller.pause().stop().destroy();
        prefs.edit().putInt(s(R.string.introScreenStatus), 1).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(activityMain.class, launcher).setup();
        idle();
        return controller.get();
    }

    /** Launches again and tells whether the rate-this-app dialog came up 5 s later. */
    private boolean rateAsked() {
        int shown = dialogsShown();
        launch();
        later(6000);
        return dialogsShown() > shown && s(R.string.rateMeTitle).equals(title());
    }

    /** Dialogs shown, less the retry dialog that the refused licence check brings a second after each start. */
    private int dialogsShown() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            if (title == null || !s(R.string.lvl_retry_title).equals(title.getText().toString())) n++;
        }
        return n;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String s(int id) {
        return app.getString(id);
    }

    private static void tap(activityMain m, int item) {
        m.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static Fragment page(activityIntro intro) {
        return intro.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_intro)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int destination(activityIntro intro) {
        return Navigation.findNavController(intro, R.id.nav_host_fragment_intro).getCurrentDestination().getId();
    }

    private static View find(activityIntro intro, int id) {
        return page(intro).requireView().findViewById(id);
    }

    private static String opened(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private int pref(int key) {
        return prefs.getInt(s(key), 0);
    }

    private static void click(activityIntro intro, int id) {
        find(intro, id).performClick();
        idle();
    }

    private static DemoFragment demoPage(activityMain m) {
        RemotePanel shown = SkinRegistry.getSkin(m.viewPager.getCurrentItem());
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof DemoFragment && ((DemoFragment) f).remotePanel == shown) return (DemoFragment) f;
        }
        throw new AssertionError("no page for the current remote");
    }

    /** Keeps the hint text last written (Robolectric's ViewAnimator shadow does not move TextSwitcher's next view). */
    private void watchHints(activityMain m) {
        TextSwitcher switcher = m.findViewById(R.id.hintText);
        hint = ((TextView) switcher.getCurrentView()).getText().toString();
        for (int i = 0; i < switcher.getChildCount(); i++) {
            ((TextView) switcher.getChildAt(i)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                public void onTextChanged(CharSequence s, int start, int before, int count) { hint = s.toString(); }
                public void afterTextChanged(Editable s) { }
            });
        }
    }

    private static String themeText(activityMain m) {
        return ((TextView) m.navigationView.getMenu().findItem(R.id.settings_theme).getActionView()
                .findViewById(R.id.current_theme_text)).getText().toString();
    }

    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private static String title() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }
}
