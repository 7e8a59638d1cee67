/*
 * Handles the notification's button broadcasts and boot completion. On boot it restores
 * NotificationHelper's static state, binds notificationService, and starts the service if some
 * remote has buttons. A remote button press vibrates, checks the license flags and trial dates,
 * rebuilds the notification with the blinker, refreshes the widget, and queues the button's IR
 * burst on an IrTonePlayer. A switch press rebuilds the notification for the next remote that has
 * buttons.
 */
package com.obvelio.vrgb.jack;

import app.handlers.AppDatabaseHelper;
import app.handlers.ApiCompat;
import app.handlers.IrBurst;
import app.handlers.IrSequence;
import app.handlers.IrTonePlayer;
import app.handlers.TimestampRecord;
import app.handlers.WidgetRefreshTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class notificationHandler extends BroadcastReceiver {

    public static final int REMOTE_ACTION = 0;

    /**
     * Vibrates for 20 ms unless the vibrationOn preference, true by default, is off or the device
     * has no vibrator. On API 29 and up the vibration carries notification usage.
     */
    public static void vibrate(Context context){
        Vibrator vib = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.packageName), Context.MODE_PRIVATE);

        if (!preferences.getBoolean(context.getString(R.string.vibrationOn), true) || vib == null || (!vib.hasVibrator())) return;

        if (android.os.Build.VERSION.SDK_INT >= 29) {

            vib.vibrate(20, new AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).build());

        } else {

            vib.vibrate(20);
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction() != null) {
            switch (intent.getAction()) {
                case "android.intent.action.BOOT_COMPLETED":
                    intent.getAction();
                    // appContext and remoteStore are set before getRemotesWithButtons, which needs
                    // one of them to read the stored buttons.
                    NotificationHelper.appContext = context;
                    NotificationHelper.remoteStore = new AppDatabaseHelper(context);
                    Intent serviceIntent = new Intent(context, notificationService.class);
                    context.getApplicationContext().bindService(serviceIntent, NotificationHelper.serviceConnection, android.content.Context.BIND_AUTO_CREATE);
                    SkinRegistry.init(context);

                    // Only a remote with notification buttons gives the notification that the
                    // foreground service must show.
                    if(!notificationService.isRunning && !NotificationHelper.getRemotesWithButtons().isEmpty()) {

                        if (android.os.Build.VERSION.SDK_INT >= 26) {
                            ApiCompat.startForegroundService(context, serviceIntent);
                        } else {
                            context.startService(serviceIntent);
                        }
                    }
                    break;

                case "VRGB_BUTTON_REMOTE": {

                    vibrate(context);

                    // 99 is the default when an extra is missing, and if either id is missing the
                    // handling ends right after SkinRegistry.init.
                    int remoteId = intent.getIntExtra(context.getString(R.string.notif_extra_remoteId), 99);
                    int buttonId = intent.getIntExtra(context.getString(R.string.notif_extra_buttonId), 99);

                    SkinRegistry.init(context);
                    if(remoteId == 99 || buttonId == 99) return;

                    IrTonePlayer player = new IrTonePlayer(context.getApplicationContext());
                    player.start();

                    boolean isLicensed = false;

                    // Before any check has finished, a LicenseChecker is started with a null
                    // callback and this press goes ahead; later presses use the stored flags.
                    if (SkinRegistry.licenseChecked) { isLicensed = SkinRegistry.licensed; } else { new LicenseChecker(context, null); isLicensed = true; }

                    if (isLicensed) {

                        // Проверка истечения пробной версии
                        AppDatabaseHelper db = new AppDatabaseHelper(context);
                        TimestampRecord settings = db.getSettings();
                        long expiryTime = (db.getSettings().expiresAt);
                        long currentTime = System.currentTimeMillis();
                        boolean trialActive = db.getSettings().density == 1;

                        // Without an active trial (density 1), an expiry that is already past or
                        // more than 7 days away counts as expired. With expiresAt 8 days ahead,
                        // the difference exceeds 7 days and the press is refused, unless width is
                        // 1 and createdAt divided by 1000 is below the fixed cutoff.
                        if (!trialActive && (expiryTime <= currentTime || expiryTime - currentTime > TimeUnit.DAYS.toMillis(7))) {
                            if (settings.width != 1 || settings.createdAt / 1000 >= 1576324800L) {
                                Toast.makeText(context, context.getString(R.string.notification_trialOut_toast), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        SkinRegistry.init(context);
                        int index = SkinRegistry.indexOfAllId(remoteId);
                        // An unknown remote id, or a button index outside presets, ends the
                        // handling before anything is sent.
                        if(index == -1) return;
                        RemotePanel remoteIds = SkinRegistry.getSkin(index);
                        if (buttonId < 0 || buttonId >= remoteIds.presets.length) return;
                        // The rebuilt notification shows the blinker, and the widget refresh is
                        // posted 50 ms later on the main looper.
                        NotificationHelper.buildNotification(context, NotificationHelper.getButtonIds(context, remoteId), remoteIds, true);
                        new Handler(Looper.getMainLooper()).postDelayed(new WidgetRefreshTask(context, remoteId, remoteIds), 50);

                        IrBurst signal = (IrBurst) remoteIds.presets[buttonId];
                        IrSequence result = new IrSequence(signal);
                        player.enqueueSequence(result);

                        Arrays.toString(signal.timings);

                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                        // The toast only informs: the burst is already queued whether or not a
                        // wired headset is connected.
                        if(!audioManager.isWiredHeadsetOn()) {
                            Toast.makeText(context, context.getString(R.string.snackbar_NoJack_text), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.notification_LVLfail_toast), Toast.LENGTH_SHORT).show();
                    }


                }
                break;

                case "VRGB_BUTTON_SWITCH": {
                    // The action must also equal the notif_action_switch string resource.
                    if (Objects.equals(intent.getAction(), context.getString(R.string.notif_action_switch))) {
                        vibrate(context);
                        SkinRegistry.init(context);
                        ArrayList<Integer> list = new ArrayList<>();
                        for (int remoteId : SkinRegistry.allIds) {
                            int[] states = NotificationHelper.getButtonIds(context, remoteId);
                            if (states.length != 0) {
                                list.add(remoteId);
                            }
                        }
                        int remoteId = intent.getIntExtra(context.getString(R.string.notif_extra_remoteId), 99);
                        // Switching needs at least two remotes with buttons; the remote after the
                        // current id is taken, wrapping to the start. With list [4, 7, 9] and id
                        // 9, newIndex is 3, wraps to 0, and remote 4 is shown. A missing id (99)
                        // gives indexOf -1, so the first remote is shown.
                        if (list.size() > 1) {
                            int newIndex = list.indexOf(remoteId) + 1;
                            if (newIndex >= list.size()) newIndex = 0;
                            RemotePanel tmpPanel = SkinRegistry.getSkin(SkinRegistry.indexOfAllId(list.get(newIndex)));
                            int[] ids = NotificationHelper.getButtonIds(context, tmpPanel.index);
                            NotificationHelper.buildNotification(context, ids, tmpPanel, false);
                        }
                    }

                }
                break;

            }
        }
    }
}
