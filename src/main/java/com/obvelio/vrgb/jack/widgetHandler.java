/*
 * Handles broadcasts from the remote widget's buttons. A remote-button press vibrates briefly,
 * checks its three id extras, and starts an IrTonePlayer. It then checks trial state in the
 * settings record, refreshes the widget, parses the raw code extra into an IrBurst and queues it
 * on that player. A settings-button press opens the configure activity for the pressed widget.
 */
package com.obvelio.vrgb.jack;

import app.handlers.AppDatabaseHelper;
import app.handlers.IrBurst;
import app.handlers.IrSequence;
import app.handlers.IrTonePlayer;
import app.handlers.TimestampRecord;
import app.handlers.WidgetUpdateTask;

import parsing.RawCodeParser;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Objects;

public class widgetHandler extends BroadcastReceiver {

    public static final int NO_VALUE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Broadcasts without an action are dropped, since a switch on a null String throws a
        // NullPointerException.
        if (intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "VRGB_BUTTON_REMOTE":

                Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibration counts as on when the preference was never stored; from Android Q on,
                // the 20 ms buzz carries notification usage.
                boolean vibrationOn = context.getSharedPreferences(context.getString(R.string.packageName), Context.MODE_PRIVATE).getBoolean(context.getString(R.string.vibrationOn), true);
                if (vibrationOn && vibrator != null && vibrator.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(20, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                    } else vibrator.vibrate(20);
                }
                // 99 marks a missing extra for all three ids, so any absent id ends handling
                // before the player or database is touched.
                int intent_remoteId = intent.getIntExtra(context.getString(R.string.widget_extra_remoteId), 99);
                int intent_buttonId = intent.getIntExtra(context.getString(R.string.widget_extra_buttonId), 99);
                int intent_widgetId = intent.getIntExtra(context.getString(R.string.widget_extra_widgetId), 99);
                if ((intent_remoteId == 99) || (intent_buttonId == 99) || (intent_widgetId == 99))
                    return;
                IrTonePlayer tonePlayer = new IrTonePlayer(context.getApplicationContext());
                // The player starts here, before the trial checks, but only gets a sequence at the
                // end once every check has passed.
                SkinRegistry.init(context);
                tonePlayer.start();
                AppDatabaseHelper dbHelper = new AppDatabaseHelper(context);
                final TimestampRecord db = dbHelper.getSettings();
                long expiresAt = dbHelper.getSettings().expiresAt;
                long now = System.currentTimeMillis();
                // Without the unlock flag, use is allowed only if the expiry is at most a week ahead
                // or the record is flagged and was created before the fixed cutoff
                if (dbHelper.getSettings().density != 1) {
                    boolean expiresWithinWeek = false;
                    // An expiry already past leaves expiresWithinWeek false; for example,
                    // expiresAt three days ahead gives 259200000 ≤ 604800000, so the press goes
                    // through.
                    if (expiresAt > now) {
                        int defaultIndex = activityMain.defaultIndex;
                        expiresWithinWeek = expiresAt - now <= 604800000L;
                    }
                    if (!expiresWithinWeek) {
                        // When the expiry does not qualify, any width other than 1 ends with the
                        // trial toast.
                        if (db.width != 1) {
                            Toast.makeText(context, context.getString(R.string.notification_trialOut_toast), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Integer division by 1000 drops the remainder before comparing with the
                        // cutoff; a result at or past it also shows the trial toast.
                        long createdSeconds = db.createdAt / 1000L;
                        int defaultIndex = activityMain.defaultIndex;
                        if (createdSeconds >= 1576324800L) {
                            Toast.makeText(context, context.getString(R.string.notification_trialOut_toast), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Redraws the pressed widget with the flag true, then queues a WidgetUpdateTask
                // for the same widget on the main looper 50 ms later.
                RemoteWidget.updateWidget(context, AppWidgetManager.getInstance(context), intent_widgetId, true);
                new Handler(Looper.getMainLooper()).postDelayed(new WidgetUpdateTask(this, context, intent_widgetId), 50);
                String str = intent.getStringExtra(context.getString(R.string.widget_extra_rawCode));

                // The widget's raw code string is parsed and the result is cast to IrBurst, so the
                // parser must return that type for this extra.
                final IrBurst burst = (IrBurst) new RawCodeParser().parse(str);
                Objects.toString(burst);
                Arrays.toString(burst.timings);

                // The burst is wrapped as a single sequence for the player started above.
                IrSequence sequence = new IrSequence(burst);
                tonePlayer.enqueueSequence(sequence);
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // Only a warning: the sequence is already queued whether or not a wired headset is
                // plugged in.
                if (!audioManager.isWiredHeadsetOn()) {
                    Toast.makeText(context, context.getString(R.string.snackbar_NoJack_text), Toast.LENGTH_SHORT).show();
                }
                break;
            case "VRGB_BUTTON_SETTINGS":
                // Uses the same 99 sentinel, so a settings press without a widget id does nothing.
                int intent_widgetId_settings = intent.getIntExtra(context.getString(R.string.widget_extra_widgetId), 99);

                if (intent_widgetId_settings == 99) return;
                Intent intent_configure = new Intent(context, RemoteWidgetConfigureActivity.class);
                intent_configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, intent_widgetId_settings);
                // NEW_TASK is needed because a receiver's context is not an Activity and cannot
                // start one into an existing task.
                intent_configure.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_configure);

                break;

        }
    }
}
