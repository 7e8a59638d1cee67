package listeners;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemoteWidget;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureActivity;

import java.util.Iterator;

/**
 * Step buttons of the widget setup: 7 opens the layout step, 6 saves the grid and finishes the
 * setup with the widget id.
 */
public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public StepClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            NavHostFragment.findNavController(fragment).navigate(R.id.size2layout);
            return;
        }
        RemoteWidgetConfigureActivity activity = (RemoteWidgetConfigureActivity) fragment.getActivity();
        RemoteWidgetConfigureActivity.WidgetGrid grid = activity.sizeMap;
        // Keys are column * 10 + row; cells outside the chosen size are dropped from both maps.
        Iterator<Integer> keys = grid.pageByCell.keySet().iterator();
        while (keys.hasNext()) {
            int key = keys.next();
            if (key / 10 > activity.columnIndex || key % 10 > activity.rowIndex) {
                keys.remove();
                grid.itemByCell.remove(key);
            }
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences(
                "com.obvelio.vrgb.jack.RemoteWidget", Context.MODE_PRIVATE).edit();
        editor.putString("appwidget_" + activity.appWidgetId, RemoteWidgetConfigureActivity.WidgetGrid.serialize(grid));
        editor.apply();
        RemoteWidget.updateWidget(activity, AppWidgetManager.getInstance(activity), activity.appWidgetId, false);
        Intent result = new Intent();
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
