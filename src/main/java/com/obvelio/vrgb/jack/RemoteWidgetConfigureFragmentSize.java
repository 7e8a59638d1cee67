/*
 * Inflates the widget size layout, wires the next button to a StepClickListener and queues an
 * ActionRunnable built with the view.
 */
package com.obvelio.vrgb.jack;

import app.handlers.ActionRunnable;
import listeners.StepClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class RemoteWidgetConfigureFragmentSize extends Fragment {
    public final static int DEFAULT_PAGE = 0;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget_size,container,false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.button_next).setOnClickListener(new StepClickListener(7, this));
        // Posted so it runs after the current UI pass, once the view is attached.
        view.post(new ActionRunnable(this, 3, view));
    }

}
