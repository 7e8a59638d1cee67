package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.SwitchCompat;

import com.obvelio.vrgb.jack.IntroFragmentFeatures;
import com.obvelio.vrgb.jack.IntroFragmentFirst;
import com.obvelio.vrgb.jack.IntroFragmentPermissions;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureActivity;
import com.obvelio.vrgb.jack.RemoteWidgetConfigureFragmentLayout;
import com.obvelio.vrgb.jack.SquareRelativeLayout;
import com.obvelio.vrgb.jack.activityMain;

/**
 * Click handler chosen by kind: 0 goes to the next intro page, 1 finishes the intro, 2 asks for
 * storage or audio access, 3 toggles a switch, and any other value clears a grid cell. The target
 * must match its kind.
 */
public final class IntroClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((IntroFragmentFeatures) target).nextPage();
                break;
            case 1: {
                IntroFragmentFirst fragment = (IntroFragmentFirst) target;
                Context context = fragment.getContext();
                // getContext() is null while the fragment is not attached. In that case nothing is
                // saved and no activity starts.
                if (context != null) {
                    // Mark the intro as seen and continue to the main screen
                    context.getSharedPreferences(context.getString(R.string.packageName), 0).edit()
                            .putInt(context.getString(R.string.introScreenStatus), 1).apply();
                    fragment.startActivity(new Intent(fragment.getActivity(), activityMain.class));
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().finish();
                    }
                }
                break;
            }
            case 2: {
                IntroFragmentPermissions fragment = (IntroFragmentPermissions) target;
                // On API 33 and later, media access is granted per media type, so audio read
                // access is requested instead of the older storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.permissionLauncher.launch("android.permission.READ_MEDIA_AUDIO");
                } else {
                    fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                break;
            }
            case 3: {
                SwitchCompat switchCompat = (SwitchCompat) target;
                // A disabled switch ignores taps on this view.
                if (switchCompat.isEnabled()) {
                    switchCompat.toggle();
                }
                break;
            }
            default: {
                RemoteWidgetConfigureFragmentLayout fragment = (RemoteWidgetConfigureFragmentLayout) target;
                // The host activity is cast to RemoteWidgetConfigureActivity, so this fragment
                // must live inside that activity.
                if (fragment.getActivity() != null) {
                    // The clicked view must sit in a SquareRelativeLayout, inside a TableRow,
                    // inside a TableLayout. Every cast below relies on that nesting, and the image
                    // must be child 0 of the cell.
                    view.setVisibility(View.INVISIBLE);
                    view.setOnTouchListener(null);
                    ((ImageView) ((SquareRelativeLayout) view.getParent()).getChildAt(0)).setImageDrawable(null);
                    // Column is the cell's index within its row, and row is the row's index within
                    // the table. Together they give the key of the cell in both grid collections.
                    int column = ((TableRow) view.getParent().getParent())
                            .indexOfChild((SquareRelativeLayout) view.getParent());
                    int row = ((TableLayout) view.getParent().getParent().getParent())
                            .indexOfChild((TableRow) view.getParent().getParent());
                    RemoteWidgetConfigureActivity.WidgetGrid grid =
                            ((RemoteWidgetConfigureActivity) fragment.getActivity()).sizeMap;
                    // The boxed index goes in as an object, so the call removes the entry matching
                    // this cell and not the entry at that position.
                    grid.pageByCell.remove(Integer.valueOf(RemoteWidgetConfigureActivity.WidgetGrid.encodeKey(column, row)));
                    grid.itemByCell.remove(Integer.valueOf(RemoteWidgetConfigureActivity.WidgetGrid.encodeKey(column, row)));
                }
                break;
            }
        }
    }
}
