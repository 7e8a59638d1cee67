package app.handlers;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.obvelio.vrgb.jack.RemoteWidget;
import com.obvelio.vrgb.jack.widgetHandler;

/**
 * Redraws the single widget appWidgetId when run.
 */
public final class WidgetUpdateTask implements Runnable {
    public final widgetHandler handler;
    public final Context context;
    public final int appWidgetId;

    public WidgetUpdateTask(widgetHandler widgetHandler, Context context, int appWidgetId) {
        this.handler = widgetHandler;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int appWidgetId = this.appWidgetId;
        // The manager is fetched at run time rather than when the task is built. false is passed
        // through unchanged.
        RemoteWidget.updateWidget(context, AppWidgetManager.getInstance(context), appWidgetId, false);
    }
}
