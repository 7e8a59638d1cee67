package app.handlers;

import android.content.Context;

import com.obvelio.vrgb.jack.NotificationHelper;
import com.obvelio.vrgb.jack.RemotePanel;

/**
 * Rebuilds the notification from the button ids stored for widgetId, passing callback and false.
 */
public final class WidgetRefreshTask implements Runnable {
    public final Context context;
    public final int widgetId;
    public final RemotePanel callback;

    public WidgetRefreshTask(Context aa, int ids, RemotePanel handler) {
        this.context = aa;
        this.widgetId = ids;
        this.callback = handler;
    }

    @Override
    public final void run() {
        NotificationHelper.buildNotification(this.context, NotificationHelper.getButtonIds(this.context, this.widgetId), this.callback, false);
    }
}
