/*
 * Shows one page of the intro feature tour, chosen by the number passed in the fragment's
 * arguments. onCreate reads that number into featureIndex before the view exists. onCreateView
 * then picks the page's layout from it, and onViewCreated wires the page's two buttons for the
 * same index. finishIntro ends the intro: it records completion in shared preferences, starts
 * activityMain and closes the host activity. nextPage leaves the tour through the feature7to8
 * navigation action.
 */
package com.obvelio.vrgb.jack;

import app.handlers.IntroClickListener;
import app.handlers.IntroNavigationClickListener;
import app.handlers.NavigationClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public class IntroFragmentFeatures extends Fragment {

    /**
     * Stays at DEFAULT_FEATURE_INDEX unless onCreate finds arguments. Because onCreate runs before
     * onCreateView and onViewCreated, both of those see the final value.
     */
    public int featureIndex = DEFAULT_FEATURE_INDEX;

    public static final int DEFAULT_FEATURE_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Values 2 to 7 each get their own layout. Anything else, including 0, 1 and values above
        // 7, falls to fragment_info_b.
        switch (featureIndex) {
            case 2: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_c, container, false);
            case 3: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_f, container, false);
            case 4: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_d, container, false);
            case 5: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_e, container, false);
            case 6: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_widgets, container, false);
            case 7: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_g, container, false);
            default: return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_b, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Seven navigation action ids in tour order. The whole array goes to
        // IntroNavigationClickListener together with this fragment.
        int[] featuresIds = {
                com.obvelio.vrgb.jack.R.id.feature1to2,   com.obvelio.vrgb.jack.R.id.feature2to3,
                com.obvelio.vrgb.jack.R.id.feature3to4,   com.obvelio.vrgb.jack.R.id.feature4to5,
                com.obvelio.vrgb.jack.R.id.feature5to6,   com.obvelio.vrgb.jack.R.id.feature6to7,
                com.obvelio.vrgb.jack.R.id.feature7to8,
        };

        // Buttons are wired only when the index is not 0 and is at most 7. The default index 0 and
        // anything above 7 leave both buttons without click listeners.
        if(featureIndex!=0 && featureIndex<=7) {
            // Page 7 is the last page, so its forward button gets IntroClickListener with code 0
            // instead of tour navigation.
            if (featureIndex != 7)
                view.findViewById(com.obvelio.vrgb.jack.R.id.button_first).setOnClickListener(new IntroNavigationClickListener(this, featuresIds));
            else
                view.findViewById(com.obvelio.vrgb.jack.R.id.button_first).setOnClickListener(new IntroClickListener(0, this));
            // Every wired page gives its second button the same NavigationClickListener with code
            // 0.
            view.findViewById(com.obvelio.vrgb.jack.R.id.button_second).setOnClickListener(new NavigationClickListener(0, this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the arguments are null, featureIndex keeps DEFAULT_FEATURE_INDEX, so the fallback
        // layout is shown and no buttons are wired.
        if (getArguments() != null)
            featureIndex = getArguments().getInt(getString(com.obvelio.vrgb.jack.R.string.introFragmentFeatureNumber));
    }

    /**
     * Leaves the feature tour for the permissions page.
     */
    public void nextPage() {
        // NavController.navigate throws IllegalArgumentException if feature7to8 is not an action
        // reachable from the current destination.
        NavHostFragment.findNavController(this).navigate(com.obvelio.vrgb.jack.R.id.feature7to8);
    }

    
    /**
     * Does nothing when the fragment has no context, for example after it is detached.
     */
    public void finishIntro() {

        Context context = getContext();

        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    context.getString(com.obvelio.vrgb.jack.R.string.packageName), Context.MODE_PRIVATE).edit();
            // Stores 1 under the introScreenStatus key in the preferences file named by the
            // packageName string.
            editor.putInt(
                    context.getString(com.obvelio.vrgb.jack.R.string.introScreenStatus), 1);
            // apply writes to disk in the background, but the new value is visible at once to
            // later reads of the same preferences.
            editor.apply();

            Intent introactivity = new Intent(getActivity(), activityMain.class);
            startActivity(introactivity);

            if (getActivity() != null)
                getActivity().finish();
        }
    }
}
