/*
 * Shows the intro's first page. It attaches IntroButtonListener with code 3 to the first button
 * and IntroClickListener with code 1 to the second. When the host activity's skipIntro flag is
 * set, it moves straight on to the feature tour through the firstToFeature action.
 */
package com.obvelio.vrgb.jack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.handlers.IntroClickListener;
import listeners.IntroButtonListener;

public class IntroFragmentFirst extends Fragment {

    public static final int DEFAULT_FIRST_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_first, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast assumes the host is activityIntro; any other host activity throws
        // ClassCastException here. The listeners below are still attached after the skip
        // navigation.
        if(getActivity()!=null && ((activityIntro) getActivity()).skipIntro)
            NavHostFragment.findNavController(this).navigate(com.obvelio.vrgb.jack.R.id.firstToFeature);

        view.findViewById(com.obvelio.vrgb.jack.R.id.button_first).setOnClickListener(new IntroButtonListener(3, this));
        view.findViewById(com.obvelio.vrgb.jack.R.id.button_second).setOnClickListener(new IntroClickListener(1, this));
    }
}
