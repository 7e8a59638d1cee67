/*
 * Handles the add-widget shortcut action. On API 26 and later it requests that a RemoteWidget be
 * pinned through WidgetCompat and then finishes. For other actions or older releases, onCreate
 * does nothing further.
 */
package com.obvelio.vrgb.jack;

import app.handlers.WidgetCompat;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class activityShortcutHandler extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String _action = getIntent().getAction();

        if (_action != null
                && _action.equals("shortcut_add_widget")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ) {

            android.appwidget.AppWidgetManager mgr = getSystemService(android.appwidget.AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(this, RemoteWidget.class);

            Bundle _wgProperties = new Bundle();
            _wgProperties.putBoolean("inAppWidget",true);

            // When pinning is unsupported no request is made, yet the activity still finishes.
            if (mgr.isRequestPinAppWidgetSupported()) {
                Intent pinnedWidgetCallbackIntent = new Intent(this, RemoteWidget.class);
                // A broadcast aimed at RemoteWidget, with request code 0 and marked immutable,
                // passed to WidgetCompat.requestPinWidget with the manager and provider.
                PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                WidgetCompat.requestPinWidget(mgr, myProvider, successCallback);
            }

            finish();
        }

    }

}
