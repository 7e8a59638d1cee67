/*
 * Builds and shows the single ongoing notification, id 3, which holds up to six buttons for one
 * remote and stays tied to notificationService. Button choices are stored per remote as a
 * slash-separated string in AppDatabaseHelper. getButtonIds parses that string, buildNotification
 * turns it into RemoteViews with broadcast intents for notificationHandler, and saveButtons writes
 * it and then rebuilds or removes the notification. All state is static: the lazily created
 * remoteStore, the bound serviceInstance, appContext, and a pendingNotification held until the
 * service connects.
 */
package com.obvelio.vrgb.jack;

import app.handlers.AppDatabaseHelper;
import app.handlers.WidgetIconBuilder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

import serial.CodeSerializer;

public abstract class NotificationHelper {

    public static final int[] buttonIds = {R.id.notification_button_1, R.id.notification_button_2, R.id.notification_button_3, R.id.notification_button_4, R.id.notification_button_5, R.id.notification_button_6};
    public static final int[] buttonViewIds = {R.id.notification_buttonView_1, R.id.notification_buttonView_2, R.id.notification_buttonView_3, R.id.notification_buttonView_4, R.id.notification_buttonView_5, R.id.notification_buttonView_6};
    public static AppDatabaseHelper remoteStore = null;
    public static notificationService serviceInstance = null;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext = null;
    /**
     * Holds a notification built while the service was not yet bound. onServiceConnected shows it
     * once and then clears it.
     */
    public static Notification pendingNotification = null;
    public static final ServiceConnection serviceConnection = new ServiceConnection() {
        // When nothing was pending, the notification is rebuilt from the first remote in
        // SkinRegistry.allIds that has stored buttons. The loop stops at that remote even when
        // appContext is null and nothing gets built.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceInstance = ((notificationService.LocalBinder) service).getService();
            if (pendingNotification != null) {
                showNotification(pendingNotification);
                pendingNotification = null;
            } else {
                for (int remoteId : SkinRegistry.allIds) {
                    int[] buttonIds = getButtonIds(appContext, remoteId);
                    if (buttonIds.length != 0) {
                        if (appContext != null) {
                            buildNotification(appContext, buttonIds, SkinRegistry.getSkin(SkinRegistry.indexOfAllId(remoteId)), false);
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the instance makes the next buildNotification take the bind path again
            // instead of calling a disconnected service.
            serviceInstance = null;
        }
    };
    /**
     * Returns the stored button list for a remote and creates remoteStore on first use; with no
     * store and a null context it returns an empty array. A stored "3/99/5" gives {3, 99, 5} and
     * an empty string gives an empty array. A piece that is not an integer makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static int[] getButtonIds(Context context, int remoteId) {
        if(remoteStore == null) {
            if(context == null) return new int[0];
            remoteStore = new AppDatabaseHelper(context);
        }
        String list = remoteStore.getRemoteById(remoteId).buttons;
        if(list.isEmpty()) return new int[0];

        String[] stringIds = list.split("/");
        int[] result = new int[stringIds.length];
        for (int i = 0; i < stringIds.length; i++)
            result[i] = Integer.parseInt(stringIds[i]);

        return result;
    }
    /**
     * Lists, in SkinRegistry.allIds order, the remotes whose stored button list is non-empty. Like
     * getButtonIds, it needs appContext or an existing remoteStore.
     */
    public static ArrayList<Integer> getRemotesWithButtons() {
        ArrayList<Integer> list = new ArrayList<>();

        for (int remoteId : SkinRegistry.allIds) {
            int[] states = getButtonIds(appContext, remoteId);
            if (states.length != 0) {
                list.add(remoteId);
            }
        }
        return list;
    }
    /**
     * The first call after the service starts goes through startForeground and sets isSuspended.
     * Later calls post under the same id 3, which replaces the visible notification. The else
     * branch requires serviceInstance to be non-null.
     */
    public static void showNotification(Notification pendingNotification) {

        if (notificationService.isSuspended) {

            if(appContext != null) {

                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    appContext.getSystemService(NotificationManager.class).notify(3, pendingNotification);
                } else {

                    NotificationManagerCompat.from(appContext).notify(3, pendingNotification);
                }
            }
        } else {

            serviceInstance.startForeground(3, pendingNotification);
            notificationService.isSuspended = true;
        }
    }
    public static void buildNotification(Context context, int[] buttonIds, RemotePanel remoteId, boolean flagBlinker) {
        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        List<WidgetIconBuilder> remoteIcons = remoteId.icons;
        // On API 31 and up only five slots are filled. buttonIds must hold at least maxButtons
        // entries, since each index up to that count is read.
        int maxButtons = (android.os.Build.VERSION.SDK_INT >= 31) ? 5 : 6;


        // x counts the 99 entries seen so far, and each real button goes to slot i - x, so the
        // visible buttons close up to the left; every slot is hidden first. For {3, 99, 5}, button
        // 3 lands in slot 0, the 99 is skipped, and button 5 lands in slot 1.
        int x = 0;
        for (int i = 0; i < maxButtons; i++) {

            smallView.setImageViewBitmap(buttonViewIds[i], null);
            smallView.setViewVisibility(NotificationHelper.buttonIds[i], View.GONE);

            int j = buttonIds[i];
            if (j == 99)
                x++;
            else {
                int k = i - x;
                remoteIcons.get(j).applyToRemoteViews(context, smallView, buttonViewIds[k]);
                smallView.setViewVisibility(NotificationHelper.buttonIds[k], View.VISIBLE);

                Intent intentHandler = new Intent(context, notificationHandler.class);
                intentHandler.setAction("VRGB_BUTTON_REMOTE");
                intentHandler.putExtra(context.getString(R.string.notif_extra_remoteId), remoteId.index);
                intentHandler.putExtra(context.getString(R.string.notif_extra_buttonId), buttonIds[i]);
                intentHandler.putExtra(context.getString(R.string.notif_extra_rawCode), new CodeSerializer().serialize(remoteId.presets[buttonIds[i]]));

                // Request code i differs for each loop index because PendingIntents that differ
                // only in extras count as the same one. Without that, FLAG_UPDATE_CURRENT would
                // overwrite the extras of earlier buttons.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intentHandler, android.os.Build.VERSION.SDK_INT >= 29 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                smallView.setOnClickPendingIntent(NotificationHelper.buttonIds[k], pendingIntent);

            }

        }

        // The switch button appears only when more than one remote has buttons. Its request code 6
        // lies outside the 0 to 5 used by the button slots.
        if(getRemotesWithButtons().size() > 1) {

            smallView.setViewVisibility(R.id.notification_button_switch, View.VISIBLE);
            Intent intentSwitcher = new Intent(context, notificationHandler.class);
            intentSwitcher.setAction("VRGB_BUTTON_SWITCH");
            intentSwitcher.putExtra(context.getString(R.string.notif_extra_remoteId), remoteId.index);

            PendingIntent switcherIntent = PendingIntent.getBroadcast(context, 6, intentSwitcher, android.os.Build.VERSION.SDK_INT >= 29 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            smallView.setOnClickPendingIntent(R.id.notification_button_switch, switcherIntent);

        } else {
            smallView.setViewVisibility(R.id.notification_button_switch, View.GONE);
        }

        if (flagBlinker) {
            smallView.setViewVisibility(R.id.notification_blinker, View.VISIBLE);
        } else {
            smallView.setViewVisibility(R.id.notification_blinker, View.GONE);
        }

        // remoteStore must already exist here; callers normally get buttonIds through
        // getButtonIds, which creates it. A stored empty name falls back to the remote's title.
        AppDatabaseHelper db = remoteStore;

        String textTitle = db.getRemoteById(remoteId.index).name;
        if(textTitle.isEmpty()) textTitle = remoteId.title;

        if (android.os.Build.VERSION.SDK_INT < 24) { smallView.setTextViewText(R.id.notification_title, remoteId.title); }

        // Two clones are made so the collapsed view can drop the blinker parent on API 31 and up
        // while the expanded view keeps it.
        RemoteViews smallView2 = smallView.clone();
        RemoteViews bigView = smallView.clone();


        if (android.os.Build.VERSION.SDK_INT >= 31) {
            smallView2.setViewVisibility(R.id.notification_blinkerParent, View.GONE);
        }

        // Channel "12345" is the one created below.
        NotificationCompat.Builder remoteNotify = new NotificationCompat.Builder(context, "12345");

        remoteNotify.setSmallIcon(R.drawable.ic_notification);
        remoteNotify.setColor(context.getResources().getColor(R.color.notificationTitle));
        remoteNotify.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        remoteNotify.setShowWhen(false);
        remoteNotify.setOngoing(true).setAutoCancel(false);

        remoteNotify.setContentTitle(context.getString(R.string.notif_channel_name));
        remoteNotify.setContentText(textTitle);
        remoteNotify.setCustomBigContentView(bigView);
        remoteNotify.setCustomContentView(smallView2);

        if (android.os.Build.VERSION.SDK_INT >= 24) {
            remoteNotify.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }

        // Recreating a channel with an existing id leaves user-changed settings in place, so this
        // runs on every build. Older releases get silence and top priority through the builder
        // instead.
        if(android.os.Build.VERSION.SDK_INT >= 26) {

            String name = context.getString(R.string.notif_channel_name);
            String description = context.getString(R.string.notif_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel("12345", name, importance);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            channel.setDescription(description);
            channel.setShowBadge(false);


            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {

            remoteNotify.setPriority(NotificationCompat.PRIORITY_MAX);
            remoteNotify.setSound(null);
        }

        // If the service is not both bound and running, the notification is parked in
        // pendingNotification, the service is started if needed and then bound, and
        // onServiceConnected shows it.
        if (serviceInstance != null && notificationService.isRunning) {

            showNotification(remoteNotify.build());
        } else {

            pendingNotification = remoteNotify.build();
            Intent serviceIntent = new Intent(context, notificationService.class);
            if (!notificationService.isRunning) { context.startService(serviceIntent); }
            context.bindService(serviceIntent, serviceConnection, android.content.Context.BIND_AUTO_CREATE);
        }
    }
    /**
     * A non-null context is required for anything to happen, and remoteStore must already exist. A
     * non-empty list is joined with slashes: {3, 5} becomes "3/5/", then "3/5" once the last slash
     * is cut, and that remote is shown. An empty or null list clears the column. If no remote
     * keeps buttons, the notification and foreground state are removed; otherwise the next remote
     * in the list is shown, wrapping to the first.
     */
    public static void saveButtons(Context context, RemotePanel remoteId, int[] states) {


        if (context != null) {

            if (states != null && states.length != 0) {
                StringBuilder builder = new StringBuilder();
                for (int state : states) {
                    builder.append(state);
                    builder.append("/");
                }
                builder.setLength(builder.length() - 1);
                remoteStore.updateRemoteColumn(remoteId.index, builder.toString(), "remote_buttons");
                buildNotification(context, states, remoteId, false);
            } else {
                remoteStore.updateRemoteColumn(remoteId.index, null, "remote_buttons");
                ArrayList<Integer> list = getRemotesWithButtons();
                if (list.size() <= 0) {

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(3);
                    if (serviceInstance != null) {
                        serviceInstance.stopForeground(true);
                        notificationService.isSuspended = false;
                    }
                } else {
                    // If this remote is no longer listed, indexOf gives -1 and newIndex becomes 0,
                    // the first remote.
                    int newIndex = list.indexOf(remoteId.index) + 1;
                    if (newIndex >= list.size()) newIndex = 0;
                    RemotePanel tmp = SkinRegistry.getSkin(SkinRegistry.indexOfAllId(list.get(newIndex)));
                    int[] ids = getButtonIds(context, tmp.index);
                    buildNotification(context, ids, tmp, false);
                }
            }
        }
    }

}
