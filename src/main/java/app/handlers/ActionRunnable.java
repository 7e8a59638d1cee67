/*
 * Runs one of five deferred UI or hardware actions, picked by the integer kind given at
 * construction, on a target and an argument that it casts to the types that branch needs. Kind 0
 * shows a payment-unavailable snackbar. Kind 1 spaces out IR sequence sends on a RemotePanel.
 * Kinds 2 and 3 size and wire the widget configuration pages from view dimensions. Any other kind
 * fades a view through activityMain.
 */
package app.handlers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pageindicator.PageIndicatorView;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemotePanel;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureActivity;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentLayout;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentSize;
import com.obvelio.vrgb.jack.SkinRegistry;
import com.obvelio.vrgb.jack.activityMain;

import java.util.Objects;

public final class ActionRunnable
        implements Runnable {
    /**
     * Selects the branch in run; target and argument must match the casts that branch makes, or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BillingManager manager = (BillingManager) target;
                Activity activity = (Activity) argument;
                // The snackbar appears only when the manager is not connected and the activity's
                // simple class name is exactly "activityPayment"; any other activity, or a
                // connected manager, does nothing.
                if (!manager.connected && activity.getClass().getSimpleName().equals("activityPayment")) {
                    manager.showSnackbar(R.string.paymentSnackar_unavailable, R.color.snackbarPaymentUnavailable);
                }
                return;
            }
            case 1: {
                RemotePanel panel = (RemotePanel) target;
                IrSequence sequence = (IrSequence) argument;
                // Busy-wait until the previous send's delay has passed
                while (System.nanoTime() - panel.lastPressTime < (long) panel.holdDelayMillis * 100) {
                }
                // The delay returned by enqueueSequence becomes the wait for the next run.
                // lastPressTime is read after enqueuing, so the next send is spaced from this
                // enqueue, not from when this run began.
                panel.holdDelayMillis = panel.worker.enqueueSequence(sequence);
                panel.lastPressTime = System.nanoTime();
                return;
            }
            case 2: {
                RemoteWidgetConfigureFragmentLayout fragment = (RemoteWidgetConfigureFragmentLayout) target;
                View root = (View) argument;
                int defaultPage = RemoteWidgetConfigureFragmentLayout.DEFAULT_PAGE;
                // A detached fragment has no activity to supply the fragment manager or the saved
                // page index, so nothing is set up.
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.pageIndicator = root.findViewById(R.id.widget_dots_indicator);
                fragment.viewPager = root.findViewById(R.id.widget_view_pager);
                fragment.viewPager.addOnPageChangeListener(new ConfigPageListener(fragment));
                // Indicator animation stays off while the adapter and starting page are set, and
                // is switched back on once the indicator is bound to the pager.
                fragment.pageIndicator.setAnimationDuration(0);
                fragment.pageIndicator.setInteractiveAnimation(false);
                SkinRegistry.init(fragment.getContext());
                fragment.getContext();
                FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                // The skin list is filled lazily here; setRemoteFaved in AppDatabaseHelper clears
                // it so it is rebuilt, and its size is the pager's page count.
                if (SkinRegistry.cachedSkins == null) {
                    SkinRegistry.cachedSkins = SkinRegistry.getEnabledSkins();
                }
                int count = SkinRegistry.cachedSkins.size();
                MainPagerAdapter adapter = new MainPagerAdapter(fm, count, 1);
                fragment.viewPager.setAdapter(adapter);
                fragment.viewPager.setCurrentItem(((RemoteWidgetConfigureActivity) fragment.getActivity()).pageIndex);
                fragment.pageIndicator.setInteractiveAnimation(true);
                fragment.pageIndicator.setAnimationDuration(100);
                fragment.pageIndicator.setViewPager(fragment.viewPager);
                float screenWidth = fragment.getContext().getResources().getDisplayMetrics().widthPixels;
                // Example: radius 10 and 9 pages give 10*(9+1)*2 = 200 px, then 350 after the 1.75
                // factor; on a 300 px wide screen the scale is 300/350 ≈ 0.857, so the radius
                // becomes about 8.57.
                int totalWidth = fragment.pageIndicator.getRadius() * (fragment.pageIndicator.getCount() + 1) * 2;
                double adjustedWidth = (double) totalWidth * 1.75;
                // Shrink the dots so the indicator fits the screen width
                if (adjustedWidth > screenWidth) {
                    double scale = (double) screenWidth / adjustedWidth;
                    fragment.pageIndicator.setRadius((float) ((double) fragment.pageIndicator.getRadius() * scale));
                }
                return;
            }
            case 3: {
                RemoteWidgetConfigureFragmentSize fragment = (RemoteWidgetConfigureFragmentSize) target;
                View root = (View) argument;
                int defaultPage = RemoteWidgetConfigureFragmentSize.DEFAULT_PAGE;
                if (fragment.getActivity() == null) {
                    return;
                }
                RelativeLayout parent = root.findViewById(R.id.widgetSetupSize_table_parent);
                // These are measured sizes, so they are zero before layout; a zero width makes the
                // ratio Infinity or NaN, both fail the test below, and the scale stays 1.0.
                int parentWidth = parent.getMeasuredWidth();
                int parentHeight = parent.getMeasuredHeight();
                double maxRows = 6.0;
                double maxCols = 5.0;
                double definedRatio = maxRows / maxCols;
                double scale = (double) parentHeight / (double) parentWidth;
                // The grid is 5 columns by 6 rows. Example: a parent 500 wide and 480 tall has
                // ratio 0.96 < 1.2, so it is narrowed to 480/6*5 = 400 px and the scale becomes
                // 400/500 = 0.8.
                if (scale < definedRatio) {
                    scale = (double) parentHeight / maxRows * maxCols / (double) parentWidth;
                    int newWidth = parentHeight / 6 * 5;
                    int height = parent.getLayoutParams().height;
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(newWidth, height);
                    params.gravity = Gravity.CENTER;
                    parent.setLayoutParams(params);
                } else {
                    scale = 1.0;
                }
                // These activity indices are zero-based, hence the +1 in the frame size and the
                // size text.
                int cols = ((RemoteWidgetConfigureActivity) fragment.getActivity()).columnIndex;
                int rows = ((RemoteWidgetConfigureActivity) fragment.getActivity()).rowIndex;
                float margin = fragment.getResources().getDimension(R.dimen.widgetSetup_sizeTiles_margin);
                TableRow firstRow = (TableRow) ((TableLayout) root.findViewById(R.id.widgetSetupSize_table)).getChildAt(0);
                View tile = firstRow.getChildAt(0);
                int imageHeight = Math.round(tile.getMeasuredHeight());
                // One tile's footprint is its measured height plus the margin on both sides.
                // Example: margin 4 and height 60 give 68, so column index 2 at scale 0.8 makes
                // the frame round(3*0.8*68) = 163 px wide.
                double tileSize = margin * 2.0F + imageHeight;
                int scaledCols = (int) Math.round((cols + 1) * scale * tileSize);
                int scaledRows = (int) Math.round(scale * (rows + 1) * tileSize);
                root.findViewById(R.id.widgetSetupSize_frame).setLayoutParams(
                        new RelativeLayout.LayoutParams(scaledCols, scaledRows));
                ((AppCompatTextView) root.findViewById(R.id.widgetSetupSize_sizeText)).setText(
                        (cols + 1) + " \u00D7 " + (rows + 1));
                Objects.toString(tile);
                return;
            }
            default: {
                activityMain act = (activityMain) target;
                View view = (View) argument;
                int defaultIndex = activityMain.defaultIndex;
                // Calls activityMain's static fadeView with false on the argument view.
                activityMain.fadeView(view, false);
            }
        }
    }
}
