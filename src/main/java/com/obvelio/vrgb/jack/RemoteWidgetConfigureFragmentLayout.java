/*
 * Handles icons dragged onto a table of square cells for the widget. A dropped icon is drawn into
 * its target cell and recorded in the host activity's grid under the cell's encoded key, along
 * with a page index. The visible pager page supplies the source panel, whose slot for the dropped
 * id is switched to a shadow image.
 */
package com.obvelio.vrgb.jack;

import app.handlers.IntroClickListener;
import app.handlers.NavigationClickListener;
import app.handlers.ActionRunnable;
import app.handlers.WidgetFragment;
import listeners.StepClickListener;
import runnables.ViewSetupRunnable;

import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pageindicator.PageIndicatorView;

import java.util.Objects;

public class RemoteWidgetConfigureFragmentLayout extends Fragment implements View.OnDragListener {

    public ViewPager viewPager;
    public PageIndicatorView pageIndicator;
    public final static int DEFAULT_PAGE = 0;
    /**
     * One listener instance is shared by the overlay child of every cell that receives a drop.
     */
    public IntroClickListener clickListener = new IntroClickListener(4, this);

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget_layout,container,false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_previous).setOnClickListener(new NavigationClickListener(3, this));
        view.findViewById(R.id.button_finish).setOnClickListener(new StepClickListener(6, this));
        // Both runnables are queued on the UI thread after the current pass and run in posting
        // order, ActionRunnable before ViewSetupRunnable.
        view.post(new ActionRunnable(this, 2, view));
        view.post(new ViewSetupRunnable(this, 1, view));
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View hovered, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            // Skipped once the fragment is detached, since the grid lives on the activity.
            if (getActivity() != null) {
                // NOTE: we use label of view to pass facter id
                int iconId = Integer.parseInt(event.getClipDescription().getLabel().toString());
                PagerAdapter pagerAdapter = Objects.requireNonNull(viewPager.getAdapter());
                // Gets the fragment for the visible page; requireNonNull throws if the pager has
                // no adapter yet.
                WidgetFragment paymentFragment = (WidgetFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

                RemotePanel rp = paymentFragment.pageController;
                ((ImageButton) rp.slots.get(iconId).getChildAt(1)).setImageDrawable(AppCompatResources.getDrawable(rp.context, R.drawable.button_remote_shadow));
                // The hovered view must be a SquareRelativeLayout whose child 0 is an ImageView
                // and whose child 1 is the overlay made visible below.
                rp.icons.get(iconId).applyToImageView(getContext(), (ImageView) ((SquareRelativeLayout)hovered).getChildAt(0), hovered.getWidth());
                ((SquareRelativeLayout)hovered).getChildAt(1).setVisibility(View.VISIBLE);
                ((SquareRelativeLayout)hovered).getChildAt(1).setOnClickListener(clickListener);

                // The stored page is the panel's own index, not the pager position.
                int viewPagerCurrentItem = paymentFragment.pageController.index;

                int columnIndex = ((TableRow) hovered.getParent()).indexOfChild(hovered);
                int rowIndex = ((TableLayout) hovered.getParent().getParent()).indexOfChild((TableRow) hovered.getParent());
                RemoteWidgetConfigureActivity.WidgetGrid sizeMap = ((RemoteWidgetConfigureActivity) getActivity()).sizeMap;
                // A later drop on the same cell replaces both entries.
                int key = RemoteWidgetConfigureActivity.WidgetGrid.encodeKey(columnIndex,rowIndex);
                // Store item
                sizeMap.pageByCell.put(key,viewPagerCurrentItem);
                sizeMap.itemByCell.put(key,iconId);

            }
        }
        return true;
    }

}
