package com.obvelio.vrgb.jack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;


import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import app.handlers.AppDatabaseHelper;
import app.handlers.IrBurst;

/** Home-screen widget (configure, draw, send, settings, delete, pin) and the quick-settings tile. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        SkinRegistry.initialized = false;
        SkinRegistry.cachedSkins = null;
        SkinRegistry.enabledIds = null;
        HostAudioTrack.writes.clear();
        Host.boot();
    }

    @Test
    public void configureDrawSendReopenDelete() throws Exception {
        int id = widgets.createWidget(RemoteWidget.class, R.layout.remote_widget);
        RemoteWidgetConfigureActivity config = configure(id);
        // size step: the tile in column 3, row 1 chooses 4 x 2
        TableLayout sizes = config.findViewById(R.id.widgetSetupSize_table);
        ((ViewGroup) sizes.getChildAt(1)).getChildAt(3).performClick();
        assertEquals("4 x 2", ((TextView) config.findViewById(R.id.widgetSetupSize_sizeText)).getText().toString());
        config.findViewById(R.id.button_next).performClick();
        idle();
        // layout step: cells inside 4 x 2 take drops, the rest are gone; a dropped icon leaves its cell's size
        TableLayout grid = config.findViewById(R.id.widgetSetupLayout_table);
        assertEquals(View.GONE, cell(grid, 4, 0).getVisibility());
        assertEquals(View.GONE, cell(grid, 0, 2).getVisibility());
        int size = cell(grid, 0, 0).getWidth();
        drop(cell(grid, 0, 0), 5);
        drop(cell(grid, 3, 1), 7);
        drop(cell(grid, 1, 1), 9);
        ((ViewGroup) cell(grid, 1, 1)).getChildAt(1).performClick(); // tap clears the cell
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getTop() + grid.getMeasuredHeight());
        assertTrue(size > 0);
        for (int column = 0; column < 4; column++)
            assertEquals(size, cell(grid, column, 1).getWidth());
        config.findViewById(R.id.button_finish).performClick();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(id, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        int remote = SkinRegistry.getSkinAt(0).index;
        assertEquals("{0=" + remote + ", 31=" + remote + "}/{0=5, 31=7}", prefs().getString("appwidget_" + id, null));

        // the widget is drawn from the grid: 4 x 2 cells, two of them buttons, sharing all of a 400 x 200 widget
        View widget = widgets.getViewFor(id);
        assertNotNull(((ImageView) widget.findViewById(R.id.widgetButtonView_11)).getDrawable());
        assertNotNull(((ImageView) widget.findViewById(R.id.widgetButtonView_24)).getDrawable());
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.widgetButtonShadow_22).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widgetButtonRelative_15).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widgetButtonRelative_31).getVisibility());
        widget.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 400, 200);
        View first = widget.findViewById(R.id.widgetButtonRelative_11), last = widget.findViewById(R.id.widgetButtonRelative_24);
        assertEquals(100, first.getWidth());
        assertEquals(100, first.getHeight());
        assertEquals(400, last.getRight());
        assertEquals(200, last.getBottom());

        // its button sends the stored burst while the trial runs
        settingsRow(System.currentTimeMillis() + 3 * 86400000L);
        widget.findViewById(R.id.widgetButtonShadow_24).performClick();
        idle();
        IrBurst burst = SkinRegistry.getSkinAt(0).presets[7];
        int frames = 0;
        for (int t : burst.timings) frames += t * 48000 / 1000000;
        awaitWrite(frames * 2);

        // the settings button reopens the configuration for this widget
        widgets.getViewFor(id).findViewById(R.id.widgetButton_settings).performClick();
        idle();
        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertEquals(RemoteWidgetConfigureActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(id, reopen.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // deleting the widget drops its grid
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, RemoteWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        idle();
        assertFalse(prefs().contains("appwidget_" + id));
    }

    @Test
    public void storedGridReopensTrimsToSizeAndExpiredTrialRefuses() throws Exception {
        int id = widgets.createWidget(RemoteWidget.class, R.layout.remote_widget);
        prefs().edit().putString("appwidget_" + id, "{0=1, 21=1}/{0=5, 21=7}").commit();
        // a later widget whose id and cell key join to the same digits as this one's cell 21
        int other;
        do other = widgets.createWidget(RemoteWidget.class, R.layout.remote_widget); while (other < id * 10 + 2);
        prefs().edit().putString("appwidget_" + other, "{1=1}/{1=9}").commit();
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, RemoteWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id, other}));
        idle();
        // an expired trial: the widget button only says so; it sent its own button
        settingsRow(1L);
        widgets.getViewFor(id).findViewById(R.id.widgetButtonShadow_23).performClick();
        idle();
        Thread.sleep(300);
        assertEquals(app.getString(R.string.notification_trialOut_toast), ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(7, sent.get(sent.size() - 1).getIntExtra(app.getString(R.string.widget_extra_buttonId), -1));
        assertTrue(HostAudioTrack.writes.isEmpty());

        // the configuration opens at the stored size with the stored cells; 1 x 1 keeps only the first
        RemoteWidgetConfigureActivity config = configure(id);
        assertEquals("3 \u00D7 2", ((TextView) config.findViewById(R.id.widgetSetupSize_sizeText)).getText().toString());
        ((ViewGroup) ((TableLayout) config.findViewById(R.id.widgetSetupSize_table)).getChildAt(0)).getChildAt(0).performClick();
        config.findViewById(R.id.button_next).performClick();
        idle();
        TableLayout grid = config.findViewById(R.id.widgetSetupLayout_table);
        assertEquals(View.VISIBLE, ((ViewGroup) cell(grid, 0, 0)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, cell(grid, 1, 0).getVisibility());
        config.findViewById(R.id.button_finish).performClick();
        assertEquals("{0=1}/{0=5}", prefs().getString("appwidget_" + id, null));
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.widgetButtonRelative_23).getVisibility());

        // without a widget id the configuration ends cancelled
        Activity none = Robolectric.buildActivity(RemoteWidgetConfigureActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
    }

    @Test
    public void shortcutPinsTheWidget() {
        ComponentName provider = new ComponentName(app, RemoteWidget.class);
        Intent shortcut = new Intent("shortcut_add_widget").setClassName(app, activityShortcutHandler.class.getName());
        // a launcher that cannot pin: nothing is added, the shortcut screen still closes
        widgets.setRequestPinAppWidgetSupported(false);
        assertTrue(Robolectric.buildActivity(activityShortcutHandler.class, shortcut).setup().get().isFinishing());
        assertEquals(0, AppWidgetManager.getInstance(app).getAppWidgetIds(provider).length);
        widgets.setRequestPinAppWidgetSupported(true);
        assertTrue(Robolectric.buildActivity(activityShortcutHandler.class, shortcut).setup().get().isFinishing());
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(provider).length);
    }

    @Test
    public void quickSettingsTileIsActiveAndOpensMain() {
        QuickSettingsTile tile = Robolectric.buildService(QuickSettingsTile.class).create().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(activityMain.class.getName(), started.getComponent().getClassName());
    }

    private RemoteWidgetConfigureActivity configure(int id) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, RemoteWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteWidgetConfigureActivity activity = Robolectric.buildActivity(RemoteWidgetConfigureActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View cell(TableLayout grid, int column, int row) {
        return ((ViewGroup) grid.getChildAt(row)).getChildAt(column);
    }

    /** A drag as the system delivers it to the cell: started, then dropped, the label being the button. */
    private static void drop(View cell, int button) {
        ClipDescription clip = new ClipDescription(String.valueOf(button), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN});
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP})
            assertTrue(cell.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setClipDescription(clip).build()));
    }

    private void settingsRow(long key) {
        AppDatabaseHelper helper = new AppDatabaseHelper(app);
        ContentValues values = new ContentValues();
        values.put("settings_install_date", System.currentTimeMillis());
        values.put("settings_install_version", 7);
        values.put("settings_trial_openings", 25);
        values.put("settings_purchased_pro", 0);
        helper.getWritableDatabase().insert("settings_table_name", null, values);
        helper.saveInstallationKey(key);
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("com.obvelio.vrgb.jack.RemoteWidget", Context.MODE_PRIVATE);
    }

    /** The IR worker is a thread of its own: waits up to 5 s for a write of the burst's length. */
    private static void awaitWrite(int length) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (HostAudioTrack.writes) {
                for (short[] write : HostAudioTrack.writes) if (write.length == length) return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no IR burst of " + length + " samples written");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
