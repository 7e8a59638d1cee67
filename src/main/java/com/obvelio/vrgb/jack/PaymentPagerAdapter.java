/*
 * Pager adapter with three fixed payment pages. The first two pages only inflate a layout. The
 * third page finds three pay buttons, tags each with its index, sets itself as their click
 * listener and creates a BillingManager, which it also stores as the result handler of the hosting
 * activityPayment. A click looks up the product at the button's tag and passes it to the billing
 * manager, or passes null when that entry is empty. The manager is disconnected when the view or
 * the fragment is destroyed.
 */
package com.obvelio.vrgb.jack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.handlers.BillingManager;
import app.handlers.RemoteInfo;

import com.google.android.material.button.MaterialButton;

public final class PaymentPagerAdapter extends FragmentPagerAdapter {

	public final int pageCount;

	public PaymentPagerAdapter(FragmentManager manager) {
		super(manager);
		// Fixed at 3, matching the three pages getItem can return.
		this.pageCount = 3 ;
	}

	@Override
	public final int getCount() {
		return pageCount;
	}

	@Override
	public final Fragment getItem(int position) {
		switch (position) {
			case 0: return new PaymentFragmentA();
			case 1: return new PaymentFragmentB();
			// Position 2, and any higher position, gets the third page.
			default: return new PaymentFragmentC();
		}
	}

	public static class PaymentFragmentA extends Fragment {

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_payment_a, container, false);
		}

		@Override
		public final void onDestroyView() {
			super.onDestroyView();
		}
	}

	public static class PaymentFragmentB extends Fragment {

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_payment_b, container, false);
		}

		@Override
		public final void onDestroyView() {
			super.onDestroyView();
		}
	}

	public static class PaymentFragmentC extends Fragment implements View.OnClickListener {
		/**
		 * The arrays are parallel: entry i of each belongs to the button tagged i.
		 */
		public final MaterialButton[] payButtons = new MaterialButton[3];
		public final AppCompatTextView[] titleViews = new AppCompatTextView[3];
		public final AppCompatTextView[] descriptionViews = new AppCompatTextView[3];
		public BillingManager purchaseManager;
		/**
		 * Entries start null; onClick passes null to the billing manager for any button whose
		 * entry is still null.
		 */
		public final RemoteInfo[] products = new RemoteInfo[3];

		@Override
		public final void onViewCreated(View view, Bundle savedInstanceState) {
			// If getView returns null nothing is wired, purchaseManager stays null and clicks do
			// nothing.
			View J = getView();
			if (J != null) {
				payButtons[0] = J.findViewById(R.id.pay_button_1);
				payButtons[1] = J.findViewById(R.id.pay_button_2);
				payButtons[2] = J.findViewById(R.id.pay_button_3);
				payButtons[0].setTag(0);
				payButtons[1].setTag(1);
				payButtons[2].setTag(2);

				payButtons[0].setOnClickListener(this);
				payButtons[1].setOnClickListener(this);
				payButtons[2].setOnClickListener(this);

				titleViews[0] = J.findViewById(R.id.title_pay_1);
				titleViews[1] = J.findViewById(R.id.title_pay_2);
				titleViews[2] = J.findViewById(R.id.title_pay_3);
				descriptionViews[0] = J.findViewById(R.id.description_pay_1);
				descriptionViews[1] = J.findViewById(R.id.description_pay_2);
				descriptionViews[2] = J.findViewById(R.id.description_pay_3);

				// The host must be activityPayment, or the cast on the next line throws
				// ClassCastException.
				purchaseManager = new BillingManager(getActivity(), new PurchaseController(this, J));
				((activityPayment) getActivity()).resultHandler = purchaseManager;
			}
		}

		@Override
		public final void onClick(View v) {
			if (purchaseManager != null) {
				try {
					// The tag is the Integer set in onViewCreated and is unboxed to index
					// products; a view without a tag falls through to the null call.
					if (v.getTag() != null && products[(int) v.getTag()] != null)
						purchaseManager.runWhenReady(products[(int) v.getTag()]);
					else purchaseManager.runWhenReady(null);
				} catch (Exception e) {
					// Any exception from the billing call is only printed, so a failed purchase
					// start does not crash the page.
					e.printStackTrace();
				}
			}
		}

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}

		@Override
		public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_payment_c, container, false);
		}

		@Override
		public final void onDestroy() {
			// Disconnected here and in onDestroyView; either lifecycle path releases the billing connection.
			if (purchaseManager != null) purchaseManager.disconnect();
			super.onDestroy();
		}

		@Override
		public final void onDestroyView() {
			if (purchaseManager != null) purchaseManager.disconnect();
			super.onDestroyView();
		}
	}
}
