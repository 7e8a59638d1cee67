/*
 * Runs the main screen: it restores the stored remote id and theme, sends the user to the intro
 * screen until that is finished, and shows remote panels in a ViewPager with a dot indicator
 * beside a navigation drawer of settings. navMode chooses between a favourites pager and an
 * all-remotes pager, and remoteIndex carries the selected remote id across each rebuild done by
 * setPagerMode and into preferences on pause. A settings row from AppDatabaseHelper decides
 * SkinRegistry.mode, trial snackbars and rate or review prompts in onCreate and onResume. Most
 * follow-up work is posted to handlers as small task objects picked by integer codes.
 */
package com.obvelio.vrgb.jack;

import app.handlers.ActionClickListener;
import app.handlers.ActionRunnable;
import app.handlers.ActivityClickListener;
import app.handlers.ActivityDelayedTask;
import app.handlers.ActivityDialogClickListener;
import app.handlers.ActivityRunnable;
import app.handlers.ActivityTask;
import app.handlers.AlertDialogLauncherClickListener;
import app.handlers.AppDatabaseHelper;
import app.handlers.BillingManager;
import app.handlers.DialogClickListener;
import app.handlers.DialogCloseOrPaymentListener;
import app.handlers.IrTonePlayer;
import app.handlers.LicenseStore;
import app.handlers.MainActivityCallbacks;
import app.handlers.MainPagerAdapter;
import app.handlers.NavigationClickListener;
import app.handlers.PurchaseAcknowledger;
import app.handlers.PurchaseFlowLauncher;
import app.handlers.RemoteListView;
import app.handlers.ReviewCompleteListener;
import app.handlers.SettingsSwitchListener;
import app.handlers.TimestampRecord;
import app.handlers.TrialSnackBarTask;
import app.handlers.WidgetPagerAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.pageindicator.PageIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import k1.l_2;

import purchase.RemoteButton;
import reviewflow.ReviewFlowManager;
import tasks.CompletionCallback;
import tasks.PendingTask;
import tasks.TaskRunner;
import tasks.TaskRunners;
import tasks.TaskSource;

import org.json.JSONException;
import org.json.JSONObject;

public class activityMain extends AppCompatActivity
{
    /**
     * Registered in modeListeners and called by notifyModeListeners with the full-mode flag.
     */
    public interface OnModeChangeListener
    {
        void onModeChanged(boolean enabled);
    }

    /** Callback of the licence check; its dialogs reach the activity through it. */
    public class LicenseHandler implements LicenseChecker.LicenseCallback
    {
        /**
         * Set from the enclosing instance when the callback is constructed, so it names the
         * activity that created it.
         */
        public final activityMain activity = activityMain.this;
    }

    /**
     * Remote id used by onCreate when no current remote has been stored yet; the static block
     * below sets it to 0.
     */
    public static final int defaultIndex;

    static
    {
        defaultIndex = 0;
    }

    /**
     * Holds a remote id, not a pager position: setPagerMode turns it into a page through
     * SkinRegistry.indexOfSkinId, and toggleFavorites and onPause turn the current page back into
     * an id.
     */
    public int remoteIndex; // current remote id
    /**
     * Stored theme choice, read in onCreate: 0 follows the system (or battery saver below Android
     * 10), 1 forces light and 2 forces dark; it also indexes the settings_theme_text array in
     * updateThemeMenu.
     */
    public int themeSetting;
    /**
     * Restored from the saved instance state; while true, onCreate skips launch counting and rate
     * prompts and posts the drawer task in its delayed form. onCreate sets it back to false at its
     * end.
     */
    public Boolean themeIsChanged = false;
    /**
     * Set to true in onCreate before the billing, rating and storage sections, which run only
     * while it is true.
     */
    public Boolean featuresEnabled = false;
    public MaterialButton showAllButton;
    public activityMain context;
    public String marketUrl = "market://details?id=";
    public String webUrl = "http://play.google.com/store/apps/details?id=";
    public ViewPager viewPager;
    public PageIndicatorView dotsIndicator;
    public DrawerLayout drawerLayout;
    public RemoteListView billingListener;
    public BillingManager billingManager = null;
    public NavigationView navigationView;
    public ImageButton drawerButton;
    public String storeName = "Google Play";
    public int navMode = 0; // 0 = favorites pager, 1 = all remotes
    public ActionBar actionBar;

    /**
     * True from onResume until onPause, and also before the first onResume; showWhatsNew does
     * nothing while it is false.
     */
    public boolean isResumed = true;
    public boolean rateShown = false;

    /**
     * Registered in onCreate with MainActivityCallbacks as the result callback.
     */
    public ActivityResultLauncher<String> permissionLauncher = null;
    public MenuItem upgradeItem;

    public PermissionChecker favoritesHelper = null;
    public PermissionChecker.PermissionListener storagePermissionListener = null;
    public PermissionChecker.PermissionListener helperCallback = null;
    public AppUpdater appUpdater = null;
    public boolean proPurchased;

    /**
     * Resets alpha to 1 so the animation alone controls visibility, then runs a 600 ms fade;
     * fillAfter keeps the end alpha, so a view faded out stays invisible but keeps its place in
     * the layout.
     */
    public static void fadeView(View v, boolean fadeOut) {
        // Fade the view out or in
        v.setAlpha(1);
        Animation fadingAction = fadeOut?
            new AlphaAnimation(1.0f, 0.0f):
            new AlphaAnimation(0.0f, 1.0f);
        fadingAction.setDuration(600);
        fadingAction.setFillAfter(true);
        v.startAnimation(fadingAction);
    }

    /**
     * Position in the hint tutorial, moved by updateHints from 0 up to 9; once it reaches 9 no
     * branch there matches any more.
     */
    public int hintStep = 0;
    /**
     * Set in onResume when the intro is done and the stored hints mode is still 0; updateHints
     * returns at once while it is false.
     */
    public boolean hintsActive = false;

    /**
     * In the all-remotes pager Up returns to favourites; in favourites Up does nothing. Both paths
     * return true, so the default up navigation is not run.
     */
    @Override
    public final boolean onSupportNavigateUp()
    {
        if (navMode == 1) {
            toggleFavorites();
            return true;
        }
        return true;
    }

    /**
     * Switches navMode between 0 (favourites) and 1 (all remotes). The current page is turned into
     * a remote id before setPagerMode replaces the adapter, using the lookup that matches the
     * pager being left, so the same remote opens in the new list. It then updates the Up arrow,
     * the show-all button, the drawer menu item and the hints, and 200 ms later runs
     * ActivityRunnable code 0.
     */
    public final void toggleFavorites()
    {
        final MenuItem switchButton = navigationView.getMenu().findItem(R.id.switch_favorites);
        if (navMode == 0) {
            navMode = 1;
            // Read here, while the favourites adapter is still attached, so the page number is
            // still a favourites position.
            remoteIndex = SkinRegistry.getSkinAt(viewPager.getCurrentItem()).index;
            // Called after navMode is already 1, so the hint branch for entering favourites can
            // match at hintStep 1.
            updateHints(1);
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            if (showAllButton != null) showAllButton.setVisibility(View.VISIBLE);
            switchButton.setTitle(R.string.switch_favorites_on);
            switchButton.setIcon(R.drawable.ic_return);
            setPagerMode("all_mode");
        } else if (navMode == 1) {
            {
                navMode = 0;
                remoteIndex = SkinRegistry.getSkin(viewPager.getCurrentItem()).index;
                // Code -1 with navMode now 0 finishes the tutorial at hintStep 7, or sends any
                // earlier step back to 1 so the favourites part restarts on the next entry.
                updateHints(-1);
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
                if (showAllButton != null) showAllButton.setVisibility(View.GONE);
                switchButton.setTitle(R.string.switch_favorites_off);
                switchButton.setIcon(R.drawable.ic_settings);
                setPagerMode("fav_mode");
            }
        }

        new Handler(Looper.getMainLooper()).postDelayed(
            new ActivityRunnable(this, 0),
            200
        );
    }

    /**
     * Only acts where the portrait_only resource is true; there it locks to reverse portrait when
     * flip is on and to normal portrait otherwise. Elsewhere the requested orientation is left as
     * it is.
     */
    public final void setOrientationLock(Boolean flipScreenOn)
    {
        if (getResources().getBoolean(R.bool.portrait_only)) {
            if (flipScreenOn) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Builds the adapter for the given mode and jumps to the page of remoteIndex: fav_mode uses
     * the enabled-skin list, all_mode every skin. Any other string leaves the adapter null and the
     * start page 0. The indicator animation is turned off while the adapter and page are swapped,
     * so the dots jump straight to the start page, and turned on again before the indicator is
     * bound to the pager. Finally the dot radius shrinks if the dots would not fit across the
     * screen.
     */
    public final void setPagerMode(String mode) {
        FragmentStatePagerAdapter pagerAdapter = null;
        int startAt = 0;
        if (mode.equals("fav_mode")) {
            // The enabled list is built only the first time; later calls reuse
            // SkinRegistry.cachedSkins until something sets it back to null.
            if (SkinRegistry.cachedSkins == null) {
                SkinRegistry.cachedSkins = SkinRegistry.getEnabledSkins();
            }
            pagerAdapter = new WidgetPagerAdapter(
                    getSupportFragmentManager(),
                    SkinRegistry.cachedSkins.size()
            );
            // True restricts the search to favourites. onResume treats -1 as not found; ViewPager
            // clamps a negative item to the first page.
            startAt = SkinRegistry.indexOfSkinId(remoteIndex, true);
        } else if (mode.equals("all_mode")) {
            pagerAdapter = new MainPagerAdapter(
                    getSupportFragmentManager(),
                    SkinRegistry.skins.size(),
                    0
            );
            startAt = SkinRegistry.indexOfSkinId(remoteIndex, false);
        }
        dotsIndicator.setAnimationDuration(0);
        dotsIndicator.setInteractiveAnimation(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startAt);
        dotsIndicator.setInteractiveAnimation(true);
        dotsIndicator.setAnimationDuration(100);
        dotsIndicator.setViewPager(viewPager);
        //adjust indicator size with count
        dotsIndicator.setRadius(
                getResources().getDimension(R.dimen.activityMain_dots_CornerRadius)
        );
        // Uses the context field, which onCreate sets before its first call here.
        float max_allow_width = context.getResources().getDisplayMetrics().widthPixels;
        // Dots are budgeted as count + 1 diameters times 1.75 for spacing. With radius 10 px and
        // 30 pages: 10 × 31 × 2 × 1.75 = 1085 px; on a 1080 px wide screen the radius becomes 10 ×
        // 1080 / 1085 ≈ 9.95 px, which makes the row just fit.
        double needed_width = dotsIndicator.getRadius() * (dotsIndicator.getCount() + 1) * 2 * 1.75;
        if (needed_width > max_allow_width)
        {
            dotsIndicator.setRadius(
                (float)(
                    dotsIndicator.getRadius() *
                    ((double) max_allow_width / needed_width)
                )
            );
        }
    }

    /** Queries the owned purchases again. */
    public final void refresh()
    {
        // Does nothing when billingListener was never created; it is created only while
        // featuresEnabled is true.
        if (billingListener != null) billingListener.onRefresh();
    }

    /**
     * Asks for a rating after a purchase. Skipped while finishing so no dialog is attached to a
     * window that is going away; the two buttons pass codes 0 and 1 to their listeners.
     */
    public final void showRateDialog()
    {
        if (! isFinishing()) {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            TextView myMsg = new TextView(context);
            myMsg.setText(R.string.purchaseDoneRate_title);
            // TextView sizes from setTextSize are in sp, while the padding is in pixels.
            myMsg.setTextSize(50);
            myMsg.setPadding(50, 50, 50, 50);
            myMsg.setGravity(Gravity.CENTER);
            builder.setCustomTitle(myMsg);
            builder.setMessage(R.string.purchaseDoneRate_text);
            builder.setPositiveButton(
                R.string.purchaseDoneRate_buttonYes,
                    new ActivityDialogClickListener(0, this)
            );
            builder.setNegativeButton(
                R.string.purchaseDoneRate_buttonNo,
                    new DialogClickListener(1, this)
            );
            builder.show();
        }
    }

    /**
     * Here color is a colour resource id and is passed through ContextCompat.getColor with the
     * context before use. showSnackbar, by contrast, sets its colour argument directly.
     */
    @SuppressLint("RtlHardcoded")
    public final void showActionSnackbar(
            int originText, int buttonText, int color,
            int dialogTitle, int dialogText, int dialogButton,
            DialogCloseOrPaymentListener action
    ) {
        Snackbar snackbar = Snackbar.make(
            drawerLayout,
            originText,
            Snackbar.LENGTH_LONG
        );
        // The snackbar action opens an alert dialog built from the three string ids and hands it
        // the action listener.
        View.OnClickListener onClickListener = new AlertDialogLauncherClickListener(
                this, dialogTitle, dialogText, dialogButton, action
        );
        Snackbar action2 = snackbar.setAction(
                buttonText,
                onClickListener
        );
        action2.setActionTextColor(Color.WHITE);
        action2.getView().setBackgroundColor(
                ContextCompat.getColor(
                        context,
                        color
                )
        );
        // Tablets move the snackbar away from the full-width bottom edge. The cast assumes the
        // snackbar view carries FrameLayout.LayoutParams; any other params type throws
        // ClassCastException.
        if (context.getResources().getBoolean(R.bool.tablet)) {
            ViewGroup.LayoutParams params = action2.getView().getLayoutParams(); //FrameLayout.LayoutParams
            FrameLayout.LayoutParams fParams = (FrameLayout.LayoutParams) params;
            if (context.getResources().getBoolean(R.bool.portrait_only)) {
                // Portrait-only tablets centre the bar and lift it 30 px; other tablets pin it to
                // the bottom left, 40 px in from the left and bottom edges.
                fParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                fParams.setMargins(
                        fParams.leftMargin,
                        fParams.topMargin,
                        fParams.rightMargin,
                        fParams.bottomMargin + 30
                );
            } else {
                fParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                fParams.setMargins(
                        fParams.leftMargin + 40,
                        fParams.topMargin,
                        fParams.rightMargin,
                        fParams.bottomMargin + 40
                );
            }
            // The changed params are set back on the view so the new gravity and margins take
            // effect.
            action2.getView().setLayoutParams(fParams);
        }
        action2.show();
    }

    /**
     * The colour is a ready ARGB value, used as given. Snackbar hides the action button when the
     * text is empty or the listener is null, so calls such as the one in onRemoteNameChanged,
     * which pass nulls, show only the message.
     */
    @SuppressLint("RtlHardcoded")
    public final void showSnackbar(int color, View.OnClickListener onClickListener, String originText, String buttonText)
    {
        Snackbar snackbar = Snackbar.make(
            drawerLayout,
            originText,
            Snackbar.LENGTH_LONG
        );
        Snackbar action = snackbar.setAction(
            buttonText,
            onClickListener
        );
        action.setActionTextColor(Color.WHITE);
        action.getView().setBackgroundColor(color);
        if (context.getResources().getBoolean(R.bool.tablet)) {
            ViewGroup.LayoutParams params = action.getView().getLayoutParams(); //FrameLayout.LayoutParams
            FrameLayout.LayoutParams fParams = (FrameLayout.LayoutParams) params;
            if (context.getResources().getBoolean(R.bool.portrait_only)) {
                fParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                fParams.setMargins(
                        fParams.leftMargin,
                        fParams.topMargin,
                        fParams.rightMargin,
                        fParams.bottomMargin + 30
                );
            } else {
                fParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                fParams.setMargins(
                        fParams.leftMargin + 40,
                        fParams.topMargin,
                        fParams.rightMargin,
                        fParams.bottomMargin + 40
                );
            }
            action.getView().setLayoutParams(fParams);
        }
        action.show();
    }

    /**
     * Keyed by an integer, so registering under a key already in use replaces the earlier
     * listener. HashMap iteration order is unspecified, so listeners must not depend on being
     * called in any order.
     */
    public HashMap<Integer, OnModeChangeListener> modeListeners = new HashMap<>();

    public final void notifyModeListeners(boolean isFullMode)
    {
        for (Map.Entry<Integer, OnModeChangeListener> entry : modeListeners.entrySet()) {
            entry.getValue().onModeChanged(isFullMode);
        }
    }

    /**
     * Updates the theme row in the drawer: the label comes from the stored themeSetting, the icon
     * from toThemeSetting. The logo is made square from its measured height, so it needs to have
     * been measured first; the typed array is recycled once the resource id is read, and an index
     * with no resource yields 0.
     */
    public final void updateThemeMenu(int toThemeSetting)
    {
        String themeText = getResources().getStringArray(R.array.settings_theme_text)[themeSetting];
        TextView themeItemText = (TextView)
                navigationView.getMenu().findItem(R.id.settings_theme).getActionView()
                        .findViewById(R.id.current_theme_text);
        themeItemText.setText(themeText);

        ImageView themeItemLogo = (ImageView)
                navigationView.getMenu().findItem(R.id.settings_theme).getActionView()
                        .findViewById(R.id.current_theme_logo);
        themeItemLogo.setLayoutParams(
                new LinearLayout.LayoutParams(themeItemLogo.getMeasuredHeight(), themeItemLogo.getMeasuredHeight())
        );
        TypedArray ar = getResources().obtainTypedArray(R.array.settings_theme_icons);
        int resId = ar.getResourceId(toThemeSetting, 0);
        ar.recycle();
        themeItemLogo.setImageResource(resId);
    }

    /**
     * The parameter shadows the field: navMode here is a step code (-1 or 0 to 8) from the caller,
     * while this.navMode is the pager mode. A branch fires only when pager mode, hintStep and code
     * all match, so a code sent at the wrong moment is ignored. A full run: code 0 at step 0 shows
     * the settings hint, entering favourites (1) at step 1, codes 2 to 6 inside favourites,
     * leaving (-1) at step 7, and code 8 at step 8 ends it.
     */
    public final void updateHints(int navMode)
    {
        if (!hintsActive) {
            return;
        }

        //Hint overlay
        View hintOverlay = findViewById(R.id.hintOverlay);
        TextSwitcher hintText = findViewById(R.id.hintText);

        //Hints button
        ImageButton hintsButton = findViewById(R.id.hintsButton);
        // The click listener is attached again on every call; setOnClickListener replaces the
        // previous one.
        hintsButton.setOnClickListener(
            new ActionClickListener(this, hintOverlay, hintText, 1)
        );

        //Show hint on start on settings first
        if (this.navMode == 0 && hintStep == 0 && navMode == 0) {
            //Show overlay hint
            hintText.setCurrentText(getResources().getText(R.string.hintsSettings));

            //Animate overlay hint
            Handler handler = new Handler();
            // Runs ActionRunnable code 4 with the overlay after 1.5 s, while hintStep moves on
            // right away.
            handler.postDelayed(
                new ActionRunnable(this, 4, hintOverlay),
                1500
            );

            //Move to next step
            hintStep += 1;
        }
        //Show hint on exit on settings first
        else if (this.navMode == 0 && hintStep < 7 && navMode == -1) {
            //Show overlay hint
            hintText.setCurrentText(getResources().getText(R.string.hintsSettings));

            //Move to next step
            hintStep = 1;
        }
        //Show hint on enter in favourites first
        else if (this.navMode == 1 && hintStep == 1 && navMode == 1) {
            // The overlay is made invisible and transparent first, then HintOverlayFadeIn code 2
            // brings it back 600 ms later.
            hintOverlay.setAlpha(0);
            hintOverlay.setVisibility(View.INVISIBLE);
            hintText.setCurrentText(getResources().getText(R.string.hintsFavouritesPress));
            Handler handler = new Handler();
            handler.postDelayed(
                new runnables.HintOverlayFadeIn(this, 2, hintOverlay),
                600
            );
            hintStep += 1;
        }
        //Show hint on unpressing in favourites
        else if (this.navMode == 1 && hintStep == 2 && navMode == 2) {
            // setText animates through the TextSwitcher's two views, whereas setCurrentText, used
            // in the other branches, swaps the text without animation.
            hintText.setText(getResources().getText(R.string.hintsFavouritesUnpress));
            hintStep += 1;
        }
        //Show hint on notifications
        else if (this.navMode == 1 && hintStep == 3 && navMode == 3) {
            hintText.setText(getResources().getText(R.string.hintsNotifications));
            hintStep += 1;
        }
        else if (this.navMode == 1 && hintStep == 4 && navMode == 4) {
            hintText.setText(getResources().getText(R.string.hintsNotificationsPopButton));
            hintStep += 1;
        }
        else if (this.navMode == 1 && hintStep == 5 && navMode == 5) {
            hintText.setText(getResources().getText(R.string.hintsNotificationsAddButton));
            hintStep += 1;
        }
        //Show hint on going back
        else if (this.navMode == 1 && hintStep == 6 && navMode == 6) {
            hintText.setText(getResources().getText(R.string.hintsGoBack));
            hintStep += 1;
        }
        //Show hint on complete
        else if (this.navMode == 0 && hintStep == 7 && navMode == -1) {
            // Reached only by leaving favourites after step 6; ActivityDelayedTask code 3 follows
            // 2.5 s later.
            hintText.setCurrentText(getResources().getText(R.string.hintsReady));
            hintStep += 1;
            Handler handler = new Handler();
            handler.postDelayed(
                    new ActivityDelayedTask(this, 3),
                    2500
            );
        }
        else if (this.navMode == 0 && hintStep == 8 && navMode == 8) {
            // Last step: hintStep becomes 9, which no branch matches, and hintsMode is stored as 1
            // so onResume no longer turns hints on.
            fadeView(hintOverlay, true);
            hintText.setText("");
            hintStep += 1;

            SharedPreferences settings = getSharedPreferences(
                getString(R.string.packageName),
                    MODE_PRIVATE
            );
            settings.edit().putInt(getString(R.string.hintsMode), 1).apply();
        }
    }

    /**
     * Sets SkinRegistry.mode from the stored expiry. Modes 3 and 2 are kept as they are. An expiry
     * of 0 gives mode 4; an expiry within the next 7 days gives mode 0 and a trial snackbar; an
     * expiry further ahead or already past gives mode 1 and stores installation key 1. Callers
     * reach it only after getSettings has returned a record.
     */
    public final void checkTrialStatus(AppDatabaseHelper helper, boolean showRateAfterDelay)
    {
        if (SkinRegistry.mode == 3) {
            return;
        }
        if (SkinRegistry.mode == 2) {
            return;
        }
        TimestampRecord timestampRecord = helper.getSettings();
        long expirationTimestamp = timestampRecord.expiresAt;
        long currentTimestamp = System.currentTimeMillis();
        if (expirationTimestamp == 0) {
            SkinRegistry.setMode(4);
        } else if (expirationTimestamp > currentTimestamp) {
            // 7 days is 604,800,000 ms. An expiry 3 days ahead leaves 259,200,000 ms, which is
            // inside the window, so mode 0 is chosen.
            if ((expirationTimestamp-currentTimestamp) <= 7*24*60*60*1000L) {
                SkinRegistry.setMode(0);
                // TrialSnackBarTask gets both timestamps and the rate flag and runs 1.5 s later on
                // the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(
                    new TrialSnackBarTask(this, showRateAfterDelay, expirationTimestamp, currentTimestamp),
                    1500
                );
            } else {
                SkinRegistry.setMode(1);
                helper.saveInstallationKey(1L);
                if (showRateAfterDelay) {
                    // With the rate flag set, ActivityTask code 5 runs 1.5 s later.
                    new Handler().postDelayed(new ActivityTask(this, 5), 1500);
                }
            }
        } else {
            SkinRegistry.setMode(1);
            helper.saveInstallationKey(1L);
            if (showRateAfterDelay) {
                new Handler().postDelayed(new ActivityTask(this, 5), 1500);
            }
        }
    }

    /**
     * Counts entries as the shorter of the titles and texts arrays and compares that with how many
     * were already read. A first run only stores the count, so a new install sees none of the
     * older notes; otherwise, when new entries exist, only the newest is shown and the count is
     * stored. Example: 5 entries with 3 read shows titles[4] and stores 5.
     */
    public final void showWhatsNew(boolean firstRun)
    {
        // isResumed starts true, so the call made from onCreate before the first onResume still
        // gets past this check.
        if (isFinishing() || !isResumed) {
            return;
        }
        SharedPreferences settings = getSharedPreferences(
                getString(R.string.packageName),
                MODE_PRIVATE
        );
        String[] titles = getResources().getStringArray(R.array.whatsNewTitles);
        String[] texts = getResources().getStringArray(R.array.whatsNewTexts);
        Integer readEntries = settings.getInt(
                getResources().getString(R.string.settings_whatsNew), 0
        );
        int newEntries = Math.min(titles.length, texts.length);
        if (firstRun) {
            settings.edit().putInt(getString(R.string.settings_whatsNew), newEntries).apply();
        } else if (newEntries > readEntries) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(titles[newEntries-1]);
            builder.setMessage(texts[newEntries-1]);
            // A null listener means the button just dismisses the dialog.
            builder.setPositiveButton(
                    R.string.whatsNewButton,
                    null
            );
            builder.show();
            settings.edit().putInt(getString(R.string.settings_whatsNew), newEntries).apply();
        }
    }

    /**
     * Handles two request codes: 1 after a purchase flow, and 117 for app updates.
     */
    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // ActivityDelayedTask code 0 runs 1 s later only when the result carries
            // onPurchasesUpdated set to true.
            boolean onPurchaseUpdated = data.getBooleanExtra("onPurchasesUpdated", false);
            if (onPurchaseUpdated) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ActivityDelayedTask(this, 0),
                        1000
                );
            }
        }
        if (appUpdater != null) {
            // A successful result hands appUpdater.listener to appUpdater.updateManager when that
            // exists; a failed one, when pendingCount is 5 and a listener is set, runs
            // ActivityDelayedTask code 5 after 500 ms.
            if (requestCode == 117) {
                if (resultCode == RESULT_OK) {
                    r2.b_2 manager = appUpdater.updateManager;
                    if (manager != null) {
                        manager.e(appUpdater.listener);
                    }
                } else if (appUpdater.pendingCount == 5) {
                    if (appUpdater.listener != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new ActivityDelayedTask(this, 5),
                                500
                        );
                    }
                }
            }
        }
    }

    /**
     * Passed to appUpdater.checkForUpdate from onResume; shows the update-ready snackbar whose
     * button runs UpdateInstallClickListener code 8. The colour resource is resolved here because
     * showSnackbar expects a colour value, not an id.
     */
    public UpdateCompleteListener updateReadyCallback = new UpdateCompleteListener() {
        @Override
        public void onUpdateDownloaded() {
            int snackbarUpdateReady_color = R.color.snackbarUpdateReady;
            String snackbarUpdateReady_originText = activityMain.this.getResources().getString(R.string.snackbarUpdateReady_text);
            String snackbarUpdateReady_openGP = activityMain.this.getResources().getString(R.string.snackbarUpdateReady_action);
            activityMain.this.showSnackbar(
                    ContextCompat.getColor(
                            activityMain.this,
                            snackbarUpdateReady_color
                    ),
                    new listeners.UpdateInstallClickListener(8, activityMain.this),
                    snackbarUpdateReady_originText,
                    snackbarUpdateReady_openGP
            );
        }
    };

    /**
     * Sets the activity up in this order: preferences, intro redirect, theme, widgets, saved
     * state, views, services and helpers, settings, toolbar, billing, drawer, pager, rate-prompt
     * counters, the settingsJump flag and finally the stored licence row. Views must exist before
     * the drawer and pager code, and context must be set before setPagerMode runs.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Restore data
        SharedPreferences settings = getSharedPreferences(getString(R.string.packageName), MODE_PRIVATE);
        // Falls back to defaultIndex when no remote was stored.
        remoteIndex = settings.getInt(getString(R.string.currentRemote), defaultIndex);
        themeSetting = settings.getInt(getString(R.string.themeSetting), 0);

        // Redirect to intro if not finished
        int introScreenStatus = settings.getInt(getString(R.string.introScreenStatus), 0);
        boolean introStatus = introScreenStatus == 1;
        // Only the value 1 counts as finished here, while onResume accepts any positive value; an
        // unfinished intro starts activityIntro, and returning right after finish skips the rest
        // of setup.
        if (! introStatus) {
            startActivity(new Intent(this, activityIntro.class));
            finish();
            return;
        }

        // Switch to correct theme
        switch (themeSetting) {
            // Maps themeSetting onto AppCompat night modes: 0 follows the system on Android 10 and
            // later (-1) and battery saver before it (3), 1 is never night (1), 2 is always night
            // (2). Other values leave the default untouched.
            case 0: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(-1);
                } else {
                    AppCompatDelegate.setDefaultNightMode(3);
                }
                break;
            }
            case 1: {
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            }
            case 2: {
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            }
        }

        if (isFinishing()) {
            return;
        }

        // Rebuild widgets
        int[][] buttonViewIds = RemoteWidget.widgetButtonViewIds;

        // Refreshes every placed RemoteWidget on each launch, passing false as the last argument.
        AppWidgetManager man = AppWidgetManager.getInstance(this);
        for (int w : man.getAppWidgetIds(new ComponentName(this, RemoteWidget.class))) {
            RemoteWidget.updateWidget(this, man, w, false);
        }

        // Only a recreated activity restores these; a fresh launch starts in favourites mode with
        // themeIsChanged false.
        if (savedInstanceState != null) {
            themeIsChanged = savedInstanceState.getBoolean("themeIsChanged");
        }
        if (savedInstanceState != null) {
            navMode = savedInstanceState.getInt("navMode");
        }
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_main);
        viewPager = ((ViewPager) findViewById(R.id.view_pager));
        dotsIndicator = ((PageIndicatorView) findViewById(R.id.dots_indicator));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        navigationView = (NavigationView) findViewById(R.id.navigationView);
        drawerButton = (ImageButton) findViewById(R.id.drawer_button);

        final Menu menu = navigationView.getMenu();
        upgradeItem = menu.findItem(R.id.upgrade_button);

        // Must be set before setPagerMode and the dialogs use it.
        this.context = this;
        SkinRegistry.init(this);
        // NotificationHelper's static fields are filled before the service starts. The service is
        // started only if not already running, then bound with BIND_AUTO_CREATE; onDestroy unbinds
        // the same connection.
        NotificationHelper.appContext = this;
        NotificationHelper.remoteStore = new AppDatabaseHelper((Context) this);
        Intent serviceIntent = new Intent(this, notificationService.class);
        if (!notificationService.isRunning) {
            startService(serviceIntent);
        }
        bindService(serviceIntent, NotificationHelper.serviceConnection, Context.BIND_AUTO_CREATE);

        SkinRegistry.init(this);

        this.appUpdater = new AppUpdater();
        this.favoritesHelper = new PermissionChecker(context);
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens in onCreate.
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        MainActivityCallbacks callbacks = new MainActivityCallbacks(this);
        permissionLauncher = registerForActivityResult(contract, callbacks);

        /* Settings */
        // Restore additional data
        boolean vibrationOn = settings.getBoolean(getString(R.string.vibrationOn), true);
        // Defaults when unset: vibration on (read just above), sound off, flipped screen off and
        // rate-later off.
        boolean soundOn = settings.getBoolean(getString(R.string.soundOn), false);
        boolean flipScreenOn = settings.getBoolean(getString(R.string.flipScreenOn), false);
        boolean appRateLater = settings.getBoolean(getString(R.string.appRateLater), false);

        // Walks the skins from last to first and copies the vibration and sound settings into
        // each.
        for (int i = SkinRegistry.skins.size(); i > 0; i--) {
            RemotePanel skin = SkinRegistry.getSkin(i - 1);
            skin.vibrateEnabled = vibrationOn;
            skin.soundOn = soundOn;
        }
        setOrientationLock(flipScreenOn);

        //create custom top toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        showAllButton = (MaterialButton) findViewById(R.id.showAllButton);
        showAllButton.setOnClickListener(new ActivityClickListener(this, 0));

        if (actionBar != null) {
            // Enabling Up gives the toolbar a navigation icon to tint; after tinting, Up stays
            // visible only in all-remotes mode and the show-all button is hidden otherwise.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            Drawable arrow = toolbar.getNavigationIcon();
            int primarycolor = getResources().getColor(R.color.colorPrimaryDark);
            arrow.setColorFilter(primarycolor, PorterDuff.Mode.SRC_ATOP);

            actionBar.setDisplayHomeAsUpEnabled(navMode == 1);
            if (navMode != 1) {
                if (showAllButton != null) {
                    showAllButton.setVisibility(View.GONE);
                }
            }
        }

        // Prepare IR audio player
        new IrTonePlayer(context.getApplicationContext());

        // Get features
        featuresEnabled = true;

        int max_allow_width = this.context.getResources().getDisplayMetrics().widthPixels;
        // The checker is given an anonymous LicenseHandler and is not stored in a field.
        new LicenseChecker(context, new LicenseHandler() {
        });

        // featuresEnabled was just set to true, so this section runs, as do the rating and storage
        // sections below.
        if (featuresEnabled) {
            // Billing callbacks. onRefresh queries purchases only when the manager is connected.
            // onSlotSelected with request code 1 marks the full version and asks for a rating.
            billingListener = new RemoteListView() {
                @Override
                public void onRefresh()
                {
                    if (billingManager != null) {
                        MainActivityCallbacks callback = new MainActivityCallbacks(activityMain.this);
                        if (billingManager.connected) {
                            com.android.billingclient.api.b_2 client = billingManager.billingClient;
                            if (client != null) {
                                client.c(new PurchaseAcknowledger(billingManager, callback));
                            }
                        }
                    }
                }

                @Override
                public void onSlotSelected(RemoteButton button, int requestCode) {
                    if (requestCode == 1) {
                        SkinRegistry.fullVersion = true;
                        showRateDialog();
                    }
                }

                @Override
                public void onRemotesLoaded(ArrayList list) {
                }

                // The first argument is passed on as the snackbar colour value and the second as
                // its message; with no button text or listener the snackbar shows only the
                // message.
                @Override
                public void onRemoteNameChanged(int button_res_id, String sku_id) {
                    showSnackbar(button_res_id, null, sku_id, null);
                }
            };
            // The manager keeps the activity and this listener; onPause clears both and onResume
            // sets them again.
            this.billingManager = new BillingManager(this, billingListener);
        }

        /* Navigation menu */
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                drawerButton.setAlpha(1);
                // On close the drawer button becomes opaque again and slides back to x = 0 over
                // 150 ms after a 50 ms delay.
                ObjectAnimator drawerButtonAnimator = ObjectAnimator.ofFloat(drawerButton, "x", 0);
                drawerButtonAnimator.setDuration(150); // Duration of animation in milliseconds
                drawerButtonAnimator.setStartDelay(50);
                drawerButtonAnimator.start();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can swipe it shut.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) { }
        };
        // The drawer is kept locked closed except while open, so a swipe cannot open it; it opens
        // through drawerButton, whose listener gets code 4.
        drawerLayout.addDrawerListener(drawerListener);

        drawerButton.setOnClickListener(new NavigationClickListener(4,this)
        );

        // Both branches lock the drawer closed; post queues the task on the button to run after
        // the current main-thread work, with the delayed-task variant used after a theme change.
        if (themeIsChanged) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerButton.post(new ActivityDelayedTask(this, 1));
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerButton.post(new ActivityTask(this, 1));
        }

        // Drawer item clicks go to PurchaseFlowLauncher, which also receives the preferences.
        navigationView.setNavigationItemSelectedListener(
            new PurchaseFlowLauncher(this, settings)
        );

        MenuItem navTitle_1 = menu.findItem(R.id.navTitle_1);
        MenuItem navTitle_2 = menu.findItem(R.id.navTitle_2);
        SpannableString s_1 = new SpannableString(navTitle_1.getTitle());
        SpannableString s_2 = new SpannableString(navTitle_2.getTitle());
        // Styles the two section titles with the navTitle text appearance over their full length.
        s_1.setSpan(new TextAppearanceSpan(this, R.style.navTitle), 0, s_1.length(), 0);
        s_2.setSpan(new TextAppearanceSpan(this, R.style.navTitle), 0, s_2.length(), 0);
        navTitle_1.setTitle(s_1);
        navTitle_2.setTitle(s_2);

        if (!featuresEnabled)
        {
            upgradeItem.setVisible(false);
            navigationView.getMenu().findItem(R.id.rate_me_button).setVisible(false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // pinning widgets needs API 26
            navigationView.getMenu().findItem(R.id.addWidget_button).setVisible(false);
        }

        // Nav SwitchCompat listeners
        SettingsSwitchListener settingsSwitchListener = new SettingsSwitchListener(this);
        MenuItem miVibration = menu.findItem(R.id.switch_vibration);
        SwitchCompat sv = (SwitchCompat) miVibration.getActionView();
        SwitchCompat ss = (SwitchCompat) menu.findItem(R.id.switch_screen).getActionView();
        // One listener instance serves both switches. Their checked states are set before the
        // listener is attached, so restoring them does not trigger it.
        sv.setChecked(vibrationOn);
        ss.setChecked(flipScreenOn);
        sv.setOnCheckedChangeListener(settingsSwitchListener);
        ss.setOnCheckedChangeListener(settingsSwitchListener);
        // ActivityTask code 2 is queued on the navigation view.
        navigationView.post(new ActivityTask(this, 2));

        //init favorites switch menu item
        MenuItem switchButton = navigationView.getMenu().findItem(R.id.switch_favorites);
        // Restores the favourites menu item and the pager from navMode, which may come from the
        // saved state.
        if (navMode == 0) {
            switchButton.setTitle(R.string.switch_favorites_off);
            switchButton.setIcon(R.drawable.ic_settings);
            setPagerMode("fav_mode");
        } else {
            switchButton.setTitle(R.string.switch_favorites_on);
            switchButton.setIcon(R.drawable.ic_return);
            setPagerMode("all_mode");
        }

        // Pager callback
        viewPager.addOnPageChangeListener(new NoOpPageChangeListener());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6 the status bar is painted black.
            getWindow().setStatusBarColor(Color.BLACK);
        }

        if (!themeIsChanged && !featuresEnabled) {
            // Runs ActivityRunnable code 2 after 1 s only when there was no theme change and
            // features are off.
            new Handler(Looper.getMainLooper()).postDelayed(
                new ActivityRunnable(this, 2),
                1000
            );
        }

        /* Rate delayed */
        if (featuresEnabled) {
            n3.f_2.b_2 cfg;
            // The pair passed to the constructor depends on appRateLater: (6, 60) once the user
            // chose to be asked later, (3, 30) otherwise.
            if (appRateLater) {
                cfg = new n3.f_2.b_2(6, 60);
            } else {
                cfg = new n3.f_2.b_2(3, 30);
            }

            cfg.c = R.string.rateMeTitle;
            cfg.d = R.string.rateMeBody;
            cfg.e = R.string.rateMeButtonYes;
            cfg.f = R.string.rateMeButtonNo;
            cfg.g = R.string.rateMeButtonCancel;

            n3.f_2.e = cfg;
            // Stores appRateLater as true, which makes the next launch use the (6, 60) pair.
            n3.f_2.f = new n3.f_2.a_2() {
                @Override
                public void a() {
                    context.getSharedPreferences(getString(R.string.packageName), Context.MODE_PRIVATE).edit()
                        .putBoolean(getString(R.string.appRateLater), true)
                        .apply();
                }
            };

            // Launch counting runs only when not recreated for a theme change, so a theme switch
            // does not count as a launch.
            if (!themeIsChanged) {
                Context app_context = this.context;
                SharedPreferences pref = app_context.getSharedPreferences(
                        "RateThisApp",
                        Context.MODE_PRIVATE
                );
                SharedPreferences.Editor editor = pref.edit();

                long date_firstLaunch = pref.getLong("rta_install_date", 0);
                // An install date of 0 means none was recorded; the package's first install time
                // is used, or the current time if the package lookup fails.
                if (date_firstLaunch == 0) {
                    Date installed_date = new Date();
                    PackageManager package_manager = app_context.getPackageManager();
                    try {
                        PackageInfo package_info = package_manager.
                                getPackageInfo(app_context.getPackageName(), 0);
                        installed_date = new Date(package_info.firstInstallTime);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    editor.putLong("rta_install_date", installed_date.getTime());
                    installed_date.toString();
                }

                // Increment launch counter
                int launch_times = pref.getInt("rta_launch_times", 0);
                // Counts this launch, e.g. a stored 4 becomes 5.
                launch_times++;

                editor.putInt("rta_launch_times", launch_times);
                editor.apply();

                // Read back right after apply, which updates the in-memory preferences at once, so
                // the new count and date are seen. An unset ask-later date becomes the epoch.
                n3.f_2.a = new Date(pref.getLong("rta_install_date", 0));
                n3.f_2.b = pref.getInt("rta_launch_times", 0);
                n3.f_2.c = pref.getBoolean("rta_opt_out", false);
                n3.f_2.d = new Date(pref.getLong("rta_ask_later_date", 0));

                SharedPreferences pref_ = app_context.getSharedPreferences(
                        "RateThisApp",
                        Context.MODE_PRIVATE
                );
                Date date_firstLaunch_ = new Date(pref_.getLong("rta_install_date", 0));
                date_firstLaunch_.toString();
                pref_.getInt("rta_launch_times", 0);
                pref_.getBoolean("rta_opt_out", false);

                // ActivityDelayedTask code 2 runs 5 s later.
                new Handler(Looper.getMainLooper()).postDelayed(
                    new ActivityDelayedTask(this, 2),
                    5000
                );
            }
        }

        // Read the settingsJump flag from stored data
        try {
            JSONObject obj = null;
            // The file is read only when MediaStore is not in use; otherwise, or for an empty
            // file, obj stays null and letSettingsJump is stored as true.
            if (!LicenseStore.useMediaStore) {
                String str = LicenseStore.readTextFile(LicenseStore.appTag, LicenseStore.downloadsDirPath);
                if (!str.isEmpty()) {
                    obj = new JSONObject(str);
                }
            }
            if (obj == null) {
                settings.edit().putBoolean(getString(R.string.letSettingsJump), true).apply();
            } else if (!obj.get("settingsJump").toString().isEmpty()) {
                obj.get("settingsJump").toString();
                // The string false stores letSettingsJump false and any other non-empty value
                // stores true; an empty value leaves it unchanged. A missing key makes get throw
                // JSONException, which is caught and only printed.
                if (obj.get("settingsJump").toString().equals("false")) {
                    settings.edit().putBoolean(getString(R.string.letSettingsJump), false).apply();
                } else {
                    settings.edit().putBoolean(getString(R.string.letSettingsJump), true).apply();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When features are off or the activity is finishing, the full version is assumed and the
        // stored row is not consulted.
        if (!featuresEnabled || isFinishing()) {
            SkinRegistry.fullVersion = true;
        } else {
            //Check storage
            AppDatabaseHelper helper = new AppDatabaseHelper(this);
            TimestampRecord timestampRecord = helper.getSettings();
            if (timestampRecord == null) { //If empty  => Install
                long currentTimestamp = System.currentTimeMillis();

                // A first run inserts the settings row with the install time and its starting
                // values, writing the installation key through helper.encryptLong, then marks all
                // what's-new entries as read without showing them.
                SQLiteDatabase db = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("settings_install_date", currentTimestamp);
                values.put("settings_install_version", 7);
                values.put("settings_trial_openings", 25);
                values.put("settings_purchased_pro", 0);
                values.put("settings_expiry_date", 1);
                values.put("settings_installation_key", helper.encryptLong(0L));
                db.insert("settings_table_name", null, values);
                db.close();

                //Data added
                SkinRegistry.fullVersion = false;

                boolean firstRun = true;
                showWhatsNew(firstRun);
            } else if (timestampRecord.width == 1 &&
                    timestampRecord.createdAt/1000 < 1576324800) // (Dec 14, 2019)
            {
                //Change menu button title
                upgradeItem.setTitle(R.string.upgrade_button_supportDev);
                // Older installs, with width 1 and a creation time (milliseconds turned into
                // seconds) before the fixed cutoff, get mode 2, the upgrade_button_supportDev
                // title and a visible rate item.
                SkinRegistry.setMode(2);
                navigationView.getMenu().findItem(R.id.rate_me_button).setVisible(true);

                // While height is not 1, ActivityTask code 0 runs after 1 s and
                // settings_trial_openings is set to 1 in the first row of the table, picked by
                // MIN(rowid).
                if (timestampRecord.height != 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new ActivityTask(this, 0),
                            1000
                    );
                    SQLiteDatabase db = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("settings_trial_openings", 1);
                    db.update(
                            "settings_table_name",
                            values,
                            "rowid=(SELECT MIN(rowid) FROM settings_table_name)",
                            null
                    );
                    db.close();
                }
            } else if (timestampRecord.density == 1) { // purchased
                SkinRegistry.setMode(3);
            } else {
                // Other installs go through checkTrialStatus, which may schedule a rate prompt
                // only when this is not a theme-change recreate.
                boolean showRateAfterDelay = !themeIsChanged;
                checkTrialStatus(helper, showRateAfterDelay);
            }

            if (! isFinishing()) {
                // After the row is handled, ActivityRunnable code 1 and IrEmitterDialogTask code 3
                // each run 1 s later.
                new Handler(Looper.getMainLooper()).postDelayed(
                    new ActivityRunnable(this, 1),
                    1000
                );
                new Handler(Looper.getMainLooper()).postDelayed(
                        new runnables.IrEmitterDialogTask(this, 3, settings),
                        1000
                );
            }
        }
        // Cleared so the next saved state records false unless something sets it again.
        this.themeIsChanged = false;
    }

    /** Post-ort-to-land, set correct menu item text/icon */
    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        // The page is read before setPagerMode rebuilds the adapter, because setPagerMode jumps to
        // the page of remoteIndex, which is updated only on mode switches and pauses; the page the
        // user was on is set again afterwards.
        final int selectedId = viewPager.getCurrentItem();
        super.onConfigurationChanged(configuration);

        //Edit menu for switch_favorites
        MenuItem switchButton = navigationView.getMenu().findItem(R.id.switch_favorites);
        if (navMode == 0) {
            switchButton.setTitle(R.string.switch_favorites_off);
            switchButton.setIcon(R.drawable.ic_settings);
            setPagerMode("fav_mode");
        } else {
            switchButton.setTitle(R.string.switch_favorites_on);
            switchButton.setIcon(R.drawable.ic_return);
            setPagerMode("all_mode");
        }
        viewPager.setCurrentItem(selectedId);
    }

    /**
     * Disconnects billing and releases the service binding made in onCreate before the framework
     * teardown.
     */
    @Override
    public final void onDestroy() {
        if (billingManager != null) {
            billingManager.disconnect();
        }
        unbindService(NotificationHelper.serviceConnection);
        super.onDestroy();
    }

    /**
     * Back in all-remotes mode returns to favourites and consumes the key; any other key, or Back
     * in favourites, gets the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((navMode == 1) && (keyCode == KeyEvent.KEYCODE_BACK))
        {
            toggleFavorites();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the id of the remote on screen, converting the page with the lookup for the current
     * pager, then detaches billing so its results do not reach a paused activity, and marks the
     * activity as not resumed.
     */
    @Override
    public final void onPause()
    {
        //Save current remote
        if (navMode == 0) {
            //Get current id
            remoteIndex = SkinRegistry.getSkinAt(viewPager.getCurrentItem()).index;
        } else {
            remoteIndex = SkinRegistry.getSkin(viewPager.getCurrentItem()).index;
        }
        //Save current tab
        SharedPreferences settings = getSharedPreferences(getString(R.string.packageName), MODE_PRIVATE);
        settings.edit().putInt(getString(R.string.currentRemote), remoteIndex).apply();

        //Detach billing
        if (billingManager != null) {
            billingManager.activity = null;
            billingManager.callback = null;
        }
        isResumed = false;
        super.onPause();
    }

    /**
     * Reattaches billing and refreshes purchases, reads the stored row to set the full-version
     * title, may request an in-app review, checks the trial and updates, turns hints on after the
     * intro, and opens a remote named by a deep link.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        //Connect to Google Play Billing service
        isResumed = true;
        if (billingManager != null) {
            billingManager.activity = this;
            billingManager.callback = billingListener;
            MainActivityCallbacks callbacks = new MainActivityCallbacks(this);
            if (billingManager.connected) {
                com.android.billingclient.api.b_2 client = billingManager.billingClient;
                if (client != null) {
                    client.c(new PurchaseAcknowledger(billingManager, callbacks));
                }
            }
        }
        //Get instance of the database's storage
        AppDatabaseHelper helper = new AppDatabaseHelper(this);
        TimestampRecord timestampRecord = helper.getSettings();
        long createdAt, expiresAt, currentTimestamp;
        SharedPreferences settings = getSharedPreferences(getString(R.string.packageName), MODE_PRIVATE);
        if (timestampRecord != null && timestampRecord.density == 1) {   // purchased full version
            //Change menu button title
            upgradeItem.setTitle(R.string.upgrade_button_ownFull);
            SkinRegistry.fullVersion = true;
        }
        if (timestampRecord != null) {
            createdAt = timestampRecord.createdAt;
            expiresAt = timestampRecord.expiresAt;
            currentTimestamp = System.currentTimeMillis();
            if (
                    settings.getInt(getString(R.string.hintsMode), 0) > 0 && // not new install
                    (SkinRegistry.mode == 3 || expiresAt > currentTimestamp) // full or trial
            ) {
                int reviewCount = settings.getInt(getString(R.string.reviewMode), 0); // review counter
                long minTime = (long)15*24*60*60*1000; // 15 days
                long timeStep = (long) 7*24*60*60*1000; // one week
                // The review is due once 15 days plus one week per earlier review have passed
                // since createdAt: 15 days is 1,296,000,000 ms and a week 604,800,000 ms, so with
                // reviewCount 2 it waits until createdAt + 2,505,600,000 ms, 29 days. reviewCount
                // is widened to long before multiplying.
                if (currentTimestamp > createdAt+minTime+(reviewCount*timeStep))
                {
                    // Prefers the application context and falls back to the activity if that is
                    // null.
                    Context context_ = getApplicationContext();
                    if (context_ == null) {
                        context_ = this;
                    }
                    ReviewFlowManager request_review_manager = new ReviewFlowManager(new z2.f_2(context_));
                    z2.f_2 review_service = request_review_manager.a;
                    l_2 logger = z2.f_2.c;
                    logger.d("requestInAppReview (%s)", review_service.b);
                    PendingTask request_flow;
                    // When the service's field a is null, the request task is completed at once
                    // with an error; otherwise the service runs the request and its TaskSource
                    // supplies the task.
                    if (review_service.a == null) {
                        logger.b("Play Store app is either not installed or not the official version");
                        s2.a_2 error = new s2.a_2(-1, 1);
                        request_flow = new PendingTask<>();
                        // Completion happens under the task's lock, and completing a finished task
                        // throws IllegalStateException; listeners are flushed after the lock is
                        // released.
                        synchronized (request_flow.lock) {
                            if (request_flow.complete) {
                                throw new IllegalStateException("Task is already complete");
                            }
                            request_flow.complete = true;
                            request_flow.e = error;
                        }
                        request_flow.listeners.flush(request_flow);
                    } else {
                        TaskSource completion = new TaskSource();
                        review_service.a.b(new s2.h_2(review_service, completion, completion, 1), completion);
                        request_flow = completion.task;
                    }
                    ReviewCompleteListener listener = new ReviewCompleteListener(
                            this, settings, reviewCount, currentTimestamp, createdAt, request_review_manager
                    );
                    TaskRunner executor = TaskRunners.DEFAULT;
                    // The listener runs on TaskRunners.DEFAULT; notifyListeners follows the add,
                    // since the error branch completes the task before any listener is attached.
                    request_flow.listeners.add(new CompletionCallback(executor, listener));
                    request_flow.notifyListeners();
                }
            }
        }
        //Check trial status
        if (timestampRecord != null) {
            // The trial check and the update check need a stored row; checkTrialStatus gets false
            // so no rate prompt is scheduled from here.
            checkTrialStatus(helper, false);
            this.appUpdater.checkForUpdate(this, this.updateReadyCallback);
        }

        //Check whether to show hints
        SharedPreferences sp = getSharedPreferences(getString(R.string.packageName), MODE_PRIVATE);
        int introScreenStatus = sp.getInt(getString(R.string.introScreenStatus), 0);
        boolean introStatus = introScreenStatus > 0;
        // Hints start only after the intro and before the tutorial has been finished once,
        // beginning with step code 0.
        if (introStatus && sp.getInt(getString(R.string.hintsMode), 0) == 0) {
            this.hintsActive = true;
            updateHints(0);
        }

        Intent intent = getIntent();
        Uri deepLink = intent.getData();
        if (deepLink != null) {
            deepLink.getAuthority();
            deepLink.getPath();
            Arrays.toString(deepLink.getPath().split("/"));
        }
        // Expects a link of the form host links.example with path /remoteID/<id>. Splitting
        // "/remoteID/7" on "/" gives ["", "remoteID", "7"], so index 1 is the first segment and
        // index 2 the id. A link without a numeric id there is ignored.
        if (deepLink != null && deepLink.getAuthority().equals("links.example") &&
                deepLink.getPath().split("/").length > 2 &&
                (deepLink.getPath().split("/"))[1].equals("remoteID") &&
                (deepLink.getPath().split("/"))[2].matches("\\d{1,9}")
        ) {
            deepLink.getAuthority();
            deepLink.getPath();
            // The digit check allows at most 9 digits, so the id stays below 1,000,000,000 and
            // parseInt cannot overflow an int.
            int id_0 = Integer.parseInt((deepLink.getPath().split("/"))[2]);
            // An id already among favourites is shown directly; one that exists only in the full
            // list is first marked as a favourite in the database, then shown in the favourites
            // pager.
            if (SkinRegistry.indexOfSkinId(id_0, true) != -1) {
                this.remoteIndex = id_0;
                setPagerMode("fav_mode");
            } else if (SkinRegistry.indexOfAllId(id_0) != -1) {
                helper.setRemoteFaved(id_0, true);
                this.remoteIndex = id_0;
                setPagerMode("fav_mode");
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Keeps themeIsChanged and navMode for onCreate to restore after recreation.
        outState.putBoolean("themeIsChanged", themeIsChanged);
        outState.putInt("navMode", navMode);
        super.onSaveInstanceState(outState);
    }

}
