/*
 * Builds the home-screen widget's RemoteViews: a grid of six rows by five columns. Each cell
 * either shows a saved button from a skin panel, stays as an empty placeholder, or is collapsed.
 * updateWidget reads the widget's cell map from RemoteWidgetConfigureActivity.loadSizeMap and
 * resolves each filled cell's page id through SkinRegistry. For each resolved cell it draws the
 * icon and attaches a broadcast to widgetHandler carrying the widget, remote and button ids plus
 * the serialized preset. A settings broadcast goes on the settings button. onUpdate refreshes each
 * widget in turn, and onDeleted drops each deleted widget's saved entry.
 */
package com.obvelio.vrgb.jack;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import app.handlers.WidgetIconBuilder;
import serial.CodeSerializer;

public class RemoteWidget extends AppWidgetProvider {



    /**
     * The three tables are parallel: the same [row][column] gives the icon view, the clickable
     * shadow and the container of one cell.
     */
    public static final int[][] widgetButtonViewIds = {
            { R.id.widgetButtonView_11, R.id.widgetButtonView_12,
              R.id.widgetButtonView_13, R.id.widgetButtonView_14, R.id.widgetButtonView_15 },
            { R.id.widgetButtonView_21, R.id.widgetButtonView_22,
              R.id.widgetButtonView_23, R.id.widgetButtonView_24, R.id.widgetButtonView_25 },
            { R.id.widgetButtonView_31, R.id.widgetButtonView_32,
              R.id.widgetButtonView_33, R.id.widgetButtonView_34, R.id.widgetButtonView_35 },
            { R.id.widgetButtonView_41, R.id.widgetButtonView_42,
              R.id.widgetButtonView_43, R.id.widgetButtonView_44, R.id.widgetButtonView_45 },
            { R.id.widgetButtonView_51, R.id.widgetButtonView_52,
              R.id.widgetButtonView_53, R.id.widgetButtonView_54, R.id.widgetButtonView_55 },
            { R.id.widgetButtonView_61, R.id.widgetButtonView_62,
              R.id.widgetButtonView_63, R.id.widgetButtonView_64, R.id.widgetButtonView_65 },
    };
    /**
     * The shadow carries a cell's click PendingIntent and is made invisible when the cell has
     * nothing to show.
     */
    public static final int[][] widgetButtonShadowIds = {
            { R.id.widgetButtonShadow_11, R.id.widgetButtonShadow_12,
              R.id.widgetButtonShadow_13, R.id.widgetButtonShadow_14, R.id.widgetButtonShadow_15 },
            { R.id.widgetButtonShadow_21, R.id.widgetButtonShadow_22,
              R.id.widgetButtonShadow_23, R.id.widgetButtonShadow_24, R.id.widgetButtonShadow_25 },
            { R.id.widgetButtonShadow_31, R.id.widgetButtonShadow_32,
              R.id.widgetButtonShadow_33, R.id.widgetButtonShadow_34, R.id.widgetButtonShadow_35 },
            { R.id.widgetButtonShadow_41, R.id.widgetButtonShadow_42,
              R.id.widgetButtonShadow_43, R.id.widgetButtonShadow_44, R.id.widgetButtonShadow_45 },
            { R.id.widgetButtonShadow_51, R.id.widgetButtonShadow_52,
              R.id.widgetButtonShadow_53, R.id.widgetButtonShadow_54, R.id.widgetButtonShadow_55 },
            { R.id.widgetButtonShadow_61, R.id.widgetButtonShadow_62,
              R.id.widgetButtonShadow_63, R.id.widgetButtonShadow_64, R.id.widgetButtonShadow_65 },
    };
    /**
     * Containers are set GONE for empty cells that fail the bounds check, which removes them from
     * the layout.
     */
    public static final int[][] widgetButtonRelativeIds = {
            { R.id.widgetButtonRelative_11, R.id.widgetButtonRelative_12,
              R.id.widgetButtonRelative_13, R.id.widgetButtonRelative_14, R.id.widgetButtonRelative_15 },
            { R.id.widgetButtonRelative_21, R.id.widgetButtonRelative_22,
              R.id.widgetButtonRelative_23, R.id.widgetButtonRelative_24, R.id.widgetButtonRelative_25 },
            { R.id.widgetButtonRelative_31, R.id.widgetButtonRelative_32,
              R.id.widgetButtonRelative_33, R.id.widgetButtonRelative_34, R.id.widgetButtonRelative_35 },
            { R.id.widgetButtonRelative_41, R.id.widgetButtonRelative_42,
              R.id.widgetButtonRelative_43, R.id.widgetButtonRelative_44, R.id.widgetButtonRelative_45 },
            { R.id.widgetButtonRelative_51, R.id.widgetButtonRelative_52,
              R.id.widgetButtonRelative_53, R.id.widgetButtonRelative_54, R.id.widgetButtonRelative_55 },
            { R.id.widgetButtonRelative_61, R.id.widgetButtonRelative_62,
              R.id.widgetButtonRelative_63, R.id.widgetButtonRelative_64, R.id.widgetButtonRelative_65 },
    };

    public static void updateWidget(Context context,
                                     AppWidgetManager appWidgetManager,
                                     int appWidgetId,
                                     boolean forceNotEmpty) {

        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.remote_widget);
        remoteViews.setViewVisibility(R.id.widget_parentView, View.VISIBLE);

        RemoteWidgetConfigureActivity.WidgetGrid widgetData =
                RemoteWidgetConfigureActivity.loadSizeMap(context, appWidgetId);

        // Counts come from the highest stored indices, so a maximum row index of 2 gives 3 rows.
        int currentWidgetRows = widgetData.getMaxRowIndex() + 1;
        int currentWidgetColumns = widgetData.getMaxColumnIndex() + 1;

        // The registry must be initialised before indexOfAllId and getSkin are used below.
        SkinRegistry.init(context);
        for(int row = 0; row < widgetButtonViewIds.length; ++row)
            for (int column = 0; column < widgetButtonViewIds[row].length; ++column) {

                // Each cell is first reset to visible with no image, so every branch below starts
                // from the same state.
                remoteViews.setViewVisibility(widgetButtonRelativeIds[row][column], View.VISIBLE);
                remoteViews.setViewVisibility(widgetButtonShadowIds[row][column], View.VISIBLE);
                remoteViews.setImageViewUri(widgetButtonViewIds[row][column], null);

                // The same key indexes both pageByCell and itemByCell.
                int key = RemoteWidgetConfigureActivity.WidgetGrid.encodeKey(column, row);
                // A cell counts as filled only when both a page id and an item id are stored for
                // it.
                if (widgetData.pageByCell.containsKey(key) && widgetData.itemByCell.containsKey(key)) {
                    int remoteId = widgetData.pageByCell.get(key);
                    int buttonId = widgetData.itemByCell.get(key);

                    // -1 means the stored page id is not in the registry; the cell then gets no
                    // click and its shadow is hidden.
                    int remoteIndex = SkinRegistry.indexOfAllId(remoteId);

                    if(remoteIndex != -1) {
                        RemotePanel panel = SkinRegistry.getSkin(remoteIndex);
                        // icons and presets must reach index buttonId.
                        WidgetIconBuilder widgetIcon = panel.icons.get(buttonId);

                        widgetIcon.applyToRemoteViews(context, remoteViews, widgetButtonViewIds[row][column]);

                        Intent actionIntent = new Intent(context, widgetHandler.class);
                        // The two action strings set in this method separate a cell tap from a
                        // settings tap.
                        actionIntent.setAction("VRGB_BUTTON_REMOTE");
                        actionIntent.putExtra(context.getString(R.string.widget_extra_widgetId), appWidgetId);
                        actionIntent.putExtra(context.getString(R.string.widget_extra_remoteId), remoteId);
                        actionIntent.putExtra(context.getString(R.string.widget_extra_buttonId), buttonId);
                        // The preset is serialized when the widget is built, so later changes to
                        // it only show up after the next update.
                        actionIntent.putExtra(context.getString(R.string.widget_extra_rawCode),
                                new CodeSerializer().serialize(panel.presets[buttonId]));

                        // The request code is appWidgetId * 100 + key, so widget 7 with key 12
                        // gives 712 and key 2 gives 702. Extras do not make PendingIntents
                        // distinct, so each cell needs its own code or FLAG_UPDATE_CURRENT would
                        // overwrite another cell's extras.
                        PendingIntent mBlasterActionPendingIntent = PendingIntent.getBroadcast(
                                context, appWidgetId * 100 + key, actionIntent,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        remoteViews.setOnClickPendingIntent(widgetButtonShadowIds[row][column],
                                mBlasterActionPendingIntent);
                    } else
                        remoteViews.setViewVisibility(widgetButtonShadowIds[row][column], View.INVISIBLE);

                } else {
                    // Empty cells that pass this bounds check keep their space with the shadow
                    // hidden. The others are removed with GONE so the grid shrinks.
                    if (row < currentWidgetColumns && column < currentWidgetRows)
                        remoteViews.setViewVisibility(widgetButtonShadowIds[row][column], View.INVISIBLE);
                    else
                        remoteViews.setViewVisibility(widgetButtonRelativeIds[row][column], View.GONE);
                }
            }

        Intent buttonIntent = new Intent(context, widgetHandler.class);
        buttonIntent.setAction("VRGB_BUTTON_SETTINGS");
        buttonIntent.putExtra(context.getString(R.string.widget_extra_widgetId), appWidgetId);
        // The request code is the widget id's digits followed by 12345, so widget 7 gives 712345.
        // An id of 21475 or more makes a value above Integer.MAX_VALUE, and parseInt then throws
        // NumberFormatException.
        PendingIntent mSettingsPendingIntent = PendingIntent.getBroadcast(
                context, Integer.parseInt(appWidgetId + String.valueOf(12345)), buttonIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widgetButton_settings, mSettingsPendingIntent);

        // onUpdate always passes false, so only other callers can show widget_blasterView.
        if(forceNotEmpty)
            remoteViews.setViewVisibility(R.id.widget_blasterView, View.VISIBLE);
        else
            remoteViews.setViewVisibility(R.id.widget_blasterView, View.INVISIBLE);

        // When the size is one by one and no page is stored under key 0, the first cell is shown
        // and opens settings on tap.
        if(widgetData.getMaxRowIndex() == 0 && widgetData.getMaxColumnIndex() == 0 &&
           !widgetData.pageByCell.containsKey(0)) {
            remoteViews.setViewVisibility(widgetButtonRelativeIds[0][0], View.VISIBLE);
            remoteViews.setViewVisibility(widgetButtonViewIds[0][0], View.VISIBLE);
            remoteViews.setOnClickPendingIntent(widgetButtonViewIds[0][0], mSettingsPendingIntent);
        }

        // A single updateAppWidget call replaces the widget's whole view with the RemoteViews
        // built above.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds)
            updateWidget(context, appWidgetManager, appWidgetId, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Each deleted id removes its "appwidget_" entry from the preferences file with this
        // literal name; apply writes in the background.
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.obvelio.vrgb.jack.RemoteWidget", Context.MODE_PRIVATE).edit();
            editor.remove("appwidget_" + appWidgetId);
            editor.apply();
        }
    }

    
    @Override
    public void onEnabled(Context context) { }

    @Override
    public void onDisabled(Context context) { }

}
