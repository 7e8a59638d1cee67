/*
 * Shows the intro's trial page. Its next button gets NavigationClickListener with code 1, and the
 * confirm checkbox gets IntroButtonListener with code 5. When the host activity's skipIntro flag
 * is set, it starts activityMain and finishes the host instead of waiting for input.
 */
package com.obvelio.vrgb.jack;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.handlers.NavigationClickListener;
import listeners.IntroButtonListener;

public class IntroFragmentTrial extends Fragment {

    public static final int DEFAULT_TRIAL_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(com.obvelio.vrgb.jack.R.layout.fragment_info_trial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast assumes the host is activityIntro. Even after finish(), the rest of the method
        // still wires the listeners.
        if(getActivity()!=null && ((activityIntro) getActivity()).skipIntro) {
            Intent introactivity = new Intent(getActivity(), activityMain.class);
            startActivity(introactivity);
            getActivity().finish();
        }
        View parent = view.findViewById(com.obvelio.vrgb.jack.R.id.button_first);
        parent.setOnClickListener(new NavigationClickListener(1, this));
        // The checkbox listener receives the next button's view rather than the fragment.
        view.findViewById(com.obvelio.vrgb.jack.R.id.checkbox_confirmTrial).setOnClickListener(new IntroButtonListener(5, parent));
    }
}
