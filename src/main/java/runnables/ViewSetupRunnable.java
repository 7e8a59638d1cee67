package runnables;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureActivity;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentLayout;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.SquareRelativeLayout;

/**
 * Sets up the layout step's drop grid: cells inside the chosen size are shown and take drops,
 * the rest are removed, and cells already stored show their button again.
 */
public final class ViewSetupRunnable implements Runnable {
    public final RemoteWidgetConfigureFragmentLayout fragment;
    public final int kind;
    public final View root;

    public ViewSetupRunnable(RemoteWidgetConfigureFragmentLayout fragment, int kind, View root) {
        this.fragment = fragment;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) return;
        RemoteWidgetConfigureActivity activity = (RemoteWidgetConfigureActivity) fragment.getActivity();
        RemoteWidgetConfigureActivity.WidgetGrid grid = activity.sizeMap;
        TableLayout table = root.findViewById(R.id.widgetSetupLayout_table);
        for (int row = 0; row < table.getChildCount(); row++) {
            TableRow tableRow = (TableRow) table.getChildAt(row);
            for (int column = 0; column < tableRow.getChildCount(); column++) {
                SquareRelativeLayout cell = (SquareRelativeLayout) tableRow.getChildAt(column);
                if (row > activity.rowIndex || column > activity.columnIndex) {
                    cell.setVisibility(View.GONE);
                    continue;
                }
                cell.setVisibility(View.VISIBLE);
                cell.setOnDragListener(fragment);
                int key = RemoteWidgetConfigureActivity.WidgetGrid.encodeKey(column, row);
                if (!grid.pageByCell.containsKey(key)) continue;
                int remoteIndex = SkinRegistry.indexOfAllId(grid.pageByCell.get(key));
                if (remoteIndex == -1) continue;
                RemotePanel panel = SkinRegistry.getSkin(remoteIndex);
                panel.icons.get(grid.itemByCell.get(key)).applyToImageView(
                        fragment.getContext(), (ImageView) cell.getChildAt(0), cell.getWidth());
                cell.getChildAt(1).setVisibility(View.VISIBLE);
                cell.getChildAt(1).setOnClickListener(fragment.clickListener);
            }
        }
    }
}
