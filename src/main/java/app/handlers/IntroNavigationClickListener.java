package app.handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.obvelio.vrgb.jack.IntroFragmentFeatures;

public final class IntroNavigationClickListener implements View.OnClickListener {
    public final IntroFragmentFeatures features;
    public final int[] actionIds;

    public IntroNavigationClickListener(IntroFragmentFeatures features, int[] actionIds) {
        this.features = features;
        this.actionIds = actionIds;
    }

    /**
     * Opens the navigation action for the current page. The page must be between 1 and
     * actionIds.length, or the array index throws.
     */
    @Override
    public void onClick(View v) {
        // Pages are counted from 1, the action ids from 0
        NavHostFragment.findNavController(features).navigate(actionIds[features.featureIndex - 1]);
    }
}
