package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvelio.vrgb.jack.PermissionChecker;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.activityMain;

import java.nio.charset.StandardCharsets;
import java.util.Date;

// mode 0: rename click listener; target=RemotePanel, anchor=TextView, extra=AppDatabaseHelper
// mode 1: hint dismiss click listener; target=activityMain, anchor=hint View, extra=TextSwitcher
// other modes: trial activation click listener; target=activityMain, anchor=AlertDialog, extra=dialog content View
public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, KeyEvent.Callback anchor, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.anchor = anchor;
        this.extra = extra;
    }

    public final KeyEvent.Callback anchor;
    public final Object extra;

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Build rename input
                RemotePanel panel = (RemotePanel) target;
                TextView nameLabel = (TextView) anchor;
                AppDatabaseHelper store = (AppDatabaseHelper) extra;
                AlertDialog.Builder renameDialog =
                        new AlertDialog.Builder(panel.context, R.style.AppCompatAlertDialogStyle);
                renameDialog.setTitle(R.string.demo_rename_dialog_title);

                EditText nameInput = new EditText(panel.context);
                FrameLayout wrapper = new FrameLayout(panel.context);
                FrameLayout.LayoutParams inputLP = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                inputLP.leftMargin  = panel.context.getResources().getDimensionPixelSize(R.dimen.renameRemoteMargin);
                inputLP.rightMargin = panel.context.getResources().getDimensionPixelSize(R.dimen.renameRemoteMargin);
                inputLP.topMargin   = panel.context.getResources().getDimensionPixelSize(R.dimen.renameRemoteMarginTop);
                nameInput.requestFocus();
                nameInput.setLayoutParams(inputLP);
                nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
                nameInput.setHint(panel.title);

                String current = panel.name;
                if (current != null && !current.isEmpty()) {
                    nameInput.setText(panel.name);
                }
                nameInput.setSelection((nameInput.getText()).length());

                wrapper.addView(nameInput);
                renameDialog.setView(wrapper);

                // Reveal keyboard
                try {
                    ((InputMethodManager) panel.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                } catch (Exception sel) {
                    sel.toString();
                }

                renameDialog.setPositiveButton(R.string.demo_rename_dialog_ok,
                        new RemoteNameDialogListener(panel, nameInput, nameLabel, store));
                renameDialog.setNegativeButton(R.string.demo_rename_dialog_cancel,
                        new CancelDialogListener(panel, nameInput));
                renameDialog.show();


            }
            break;
            case 1: {
                // Hide the hint view, clear the hint text and remember that hints were dismissed
                activityMain mainActivity = (activityMain) target;
                View container = (View) anchor;
                TextSwitcher tutorialLabel = (TextSwitcher) extra;

                int rowHeight     = activityMain.defaultIndex;
                activityMain.fadeView(container,true);
                tutorialLabel.setText("");
                mainActivity.hintStep = 9;
                mainActivity.getSharedPreferences(
                        mainActivity.getString(R.string.packageName), 0)
                        .edit().putInt(mainActivity.getString(R.string.hintsMode), 1)
                        .apply();
            }
            break;
            default: {
                activityMain mainActivity = (activityMain) target;
                AlertDialog dialog = (AlertDialog) anchor;
                View container = (View) extra;

                int rowHeight     = activityMain.defaultIndex;
                // Without storage access, flash the file permission entry instead
                if (!LicenseStore.useMediaStore) {
                    PermissionChecker checkEngine = mainActivity.favoritesHelper;
                    if (checkEngine==null|| !checkEngine.hasStoragePermission()) {
                        TextView title = container.findViewById(R.id.license_permFiles);
                        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setDuration(150);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.setRepeatCount(4);
                        anim.setRepeatMode(Animation.REVERSE);
                        title.startAnimation(anim);
                        return;
                    }
                }

                // Start or resume the 7-day trial and refresh the license state
                AppDatabaseHelper store = new AppDatabaseHelper(mainActivity);
                long now = System.currentTimeMillis();
                Date dateNow = new Date(now);
                dateNow.toString();
                if (!LicenseStore.useMediaStore) {
                    PermissionChecker checkEngine = mainActivity.favoritesHelper;
                    if (checkEngine==null|| !checkEngine.hasStoragePermission()) {
                        SkinRegistry.trialActive = false;
                        mainActivity.checkTrialStatus(store, true);
                        dialog.dismiss();
                        return;
                    }
                }
                long master = LicenseStore.readExpiryTime(mainActivity.context);
                if (master == 0) {
                    long plus7Days = now + 604800000L;
                    byte[] bytes = String.valueOf(plus7Days).getBytes(StandardCharsets.UTF_8);
                    String b64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    if (LicenseStore.useMediaStore) {
                        boolean first = LicenseStore.writeMediaStoreFile(mainActivity, "sysAdmin",
                                LicenseStore.notificationsDataDir, b64);
                        if (first) {
                            LicenseStore.writeMediaStoreFile(mainActivity, "secondary",
                                    LicenseStore.alarmsDefaultDir, b64);
                        }
                    } else {
                        boolean first = LicenseStore.writeTextFile(
                                LicenseStore.primaryFileName,
                                LicenseStore.documentsDataDir, b64);
                        if (first) {
                            LicenseStore.writeTextFile(
                                    LicenseStore.secondaryFileName,
                                    LicenseStore.downloadsDir, b64);
                        }
                    }
                    // The expiry must read back exactly as written
                    master = LicenseStore.readExpiryTime(mainActivity);
                    if (master!=plus7Days) {
                        store.saveInstallationKey(1L);
                        SkinRegistry.trialActive = false;
                        new Handler().postDelayed(
                                new ActivityTask(mainActivity, 5), 1500L);
                    } else {
                        store.saveInstallationKey(plus7Days);
                        SkinRegistry.trialActive = true;

                    }

                }
                else {
                    if (master > now) {
                        store.saveInstallationKey(master);
                        SkinRegistry.trialActive = true;
                    } else {
                        store.saveInstallationKey(master);
                        SkinRegistry.trialActive = false;
                    }
                }
                mainActivity.checkTrialStatus(store, true);
                dialog.dismiss();

            }
            break;
        }
    }
}
