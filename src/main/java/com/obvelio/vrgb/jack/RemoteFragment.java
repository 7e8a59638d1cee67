/*
 * Shows one remote panel from SkinRegistry, chosen by the "currentFragment" argument. onCreate
 * picks the index, and onCreateView inflates the layout inside a FrameLayout, looks up the image
 * and name views, and posts a RemoteLayoutTask. onDestroyView resets the panel.
 */
package com.obvelio.vrgb.jack;

import app.handlers.LongPressVibrator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class RemoteFragment extends Fragment {

    public static final int DEFAULT_FRAGMENT = 0;
    public int currentFragment;

    public FrameLayout container;
    public View remoteView;
    public RemotePanel remote;
    public ImageView imageView;
    public ImageView blasterView;
    public TextView remoteNameView;

    public Context context;

    public interface RemoteListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getInt also yields 0 when the key is missing, so both paths default to the first panel.
        currentFragment = DEFAULT_FRAGMENT;
        if (this.getArguments() != null) {
            currentFragment = this.getArguments().getInt("currentFragment");
        }


    }
    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // remote is assigned in onCreateView, so this relies on that method having run.
        remote.reset();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        context = parent.getContext();
        container = new FrameLayout(this.getActivity());
        // Inflating with a null parent ignores the root layout params of the layout; the
        // FrameLayout wrapper is what gets returned.
        View view = inflater.inflate(R.layout.fragment_remote, null);
        container.addView(view);

        remote = SkinRegistry.getSkinAt(currentFragment);

        this.remoteView = view;

        imageView = (ImageView) view.findViewById(R.id.imageView);
        blasterView = (ImageView) remoteView.findViewById(R.id.blaster_view);
        remoteNameView = (TextView)remoteView.findViewById(R.id.remoteNameView);


        imageView.setOnLongClickListener(new LongPressVibrator(this));
        // The layout task goes onto the view's message queue, so it runs later on the UI thread
        // and not during creation.
        imageView.post(new tasks.RemoteLayoutTask(9, this));



        return container;

    }
}
