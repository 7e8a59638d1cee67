package com.obvelio.vrgb.jack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;
import androidx.navigation.fragment.NavHostFragment;

import app.handlers.IntroClickListener;
import listeners.IntroButtonListener;

public class IntroFragmentFirst extends p_2 {

    public static final int DEFAULT_FIRST_INDEX = 0;

    @Override
    public View x(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_first, container, false);
    }

    @Override
    public void H(View view) {
        // When the host activity sets skipIntro, this page jumps straight to the features; the
        // cast requires the host to be activityIntro.
        if(f()!=null && ((activityIntro) f()).skipIntro)
            NavHostFragment.S(this).h(com.obvelio.vrgb.jack.R.id.firstToFeature);

        // These listeners are still attached even after that jump.
        view.findViewById(com.obvelio.vrgb.jack.R.id.button_first).setOnClickListener(new IntroButtonListener(3, this));
        view.findViewById(com.obvelio.vrgb.jack.R.id.button_second).setOnClickListener(new IntroClickListener(1, this));
    }
}
