/*
 * Fragment that shows one remote panel page. onCreate picks the panel number from its arguments.
 * onCreateView inflates the demo layout inside a new FrameLayout, takes that panel from
 * SkinRegistry, finds the page's views and posts a layout task that runs after the image
 * container's current layout pass. onDestroyView removes the panel's entry from the main
 * activity's mode listeners and resets the panel, so the host must be activityMain or the cast
 * there throws.
 */
package com.obvelio.vrgb.jack;

import tasks.DemoLayoutTask;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

public class DemoFragment extends Fragment {

	public static final int DEFAULT_FRAGMENT = 0;
	public RemotePanel remotePanel;
	public FrameLayout rootLayout;
	public Context context;
	public int currentFragment;
	public RelativeLayout imageContainer;
	public TextView demoNameView;
	public ImageButton demoNameButton;
	public TextView autoOnLabel;
	public SwitchCompat autoOnSwitch;
	public TextView notificationLabel;
	public SwitchCompat notificationSwitch;
	public RelativeLayout notificationLayout;

	public DemoFragment() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, or without the key in them (getInt then returns 0), panel 0 is shown.
		currentFragment = DEFAULT_FRAGMENT;
		if (getArguments() != null) {
			currentFragment = getArguments().getInt("currentFragment");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// container must be non-null here; the fragment's context is taken from it.
		this.context = container.getContext();
		rootLayout = new FrameLayout(getActivity());
		// Inflated with no parent so the view can be added to rootLayout; the layout_ attributes
		// of the XML root are therefore not applied.
		View root = inflater.inflate(R.layout.fragment_demo, null);
		rootLayout.addView(root);

		// The panel's index is used again in onDestroyView, so getSkin must return a non-null
		// panel for currentFragment.
		remotePanel = SkinRegistry.getSkin(currentFragment);
		imageContainer = root.findViewById(R.id.imageView);
		demoNameView = root.findViewById(R.id.demoNameView);
		demoNameButton = root.findViewById(R.id.demoNameButton);
		autoOnLabel = root.findViewById(R.id.autoOnTextView);
		autoOnSwitch = root.findViewById(R.id.autoOnSwitchView);
		notificationLabel = root.findViewById(R.id.isNotificationTextView);
		notificationSwitch = root.findViewById(R.id.isNotificationSwitchView);
		notificationLayout = root.findViewById(R.id.notificationLayoutView);
		RelativeLayout parentLayout = root.findViewById(R.id.parentView);

		// Posting defers DemoLayoutTask until the views are measured, so it can read real sizes
		// instead of the zeros they have while onCreateView runs.
		imageContainer.post(new DemoLayoutTask(this, 3, parentLayout));
		return rootLayout;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Stops the panel's IR worker when this fragment goes away. reset blocks until the worker
		// ends. The page's show/hide-all listener goes with its view.
		((activityMain) getActivity()).modeListeners.remove(remotePanel.index);
		remotePanel.reset();
	}

	/**
	 * RemotePanel sends event 6 through this after a button is dropped on a notification slot.
	 */
	public interface DemoListener {
		void onHintEvent(int event);
	}
}
