package com.obvelio.vrgb.jack;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;

import app.handlers.NavigationClickListener;
import listeners.IntroButtonListener;

public class IntroFragmentTrial extends p_2 {

    public static final int DEFAULT_TRIAL_INDEX = 0;

    @Override
    public View x(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_trial, container, false);
    }

    @Override
    public void H(View view) {
        // With skipIntro set, activityMain starts and the host finishes at once; the listeners
        // below are still attached.
        if(f()!=null && ((activityIntro) f()).skipIntro) {
            Intent introactivity = new Intent(f(), activityMain.class);
            R(introactivity);
            f().finish();
        }
        View parent = view.findViewById(com.obvelio.vrgb.jack.R.id.button_first);
        parent.setOnClickListener(new NavigationClickListener(1, this));
        // The checkbox listener gets the continue button view rather than the fragment.
        view.findViewById(com.obvelio.vrgb.jack.R.id.checkbox_confirmTrial).setOnClickListener(new IntroButtonListener(5, parent));
    }
}
