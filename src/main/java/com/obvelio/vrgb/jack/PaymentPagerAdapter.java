package com.obvelio.vrgb.jack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.p_2;

import app.handlers.BillingManager;
import app.handlers.RemoteInfo;

import com.google.android.material.button.MaterialButton;

/**
 * Reports a fixed count of three pages.
 */
public final class PaymentPagerAdapter extends k0_2 {

	public final int pageCount;

	public PaymentPagerAdapter(g0_2 manager) {
		super(manager);
		this.pageCount = 3 ;
	}

	@Override
	public final int c() {
		return pageCount;
	}

	public static class PaymentFragmentA extends p_2 {

		@Override
		public final void w(Bundle savedInstanceState) {
			super.w(savedInstanceState);
		}

		@Override
		public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_payment_a, container, false);
		}

		@Override
		public final void z() {
			H = true;
		}
	}

	public static class PaymentFragmentB extends p_2 {

		@Override
		public final void w(Bundle savedInstanceState) {
			super.w(savedInstanceState);
		}

		@Override
		public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_payment_b, container, false);
		}

		@Override
		public final void z() {
			H = true;
		}
	}

	/**
	 * The purchase page. Three pay buttons whose tags 0 to 2 index titleViews, descriptionViews
	 * and products.
	 */
	public static class PaymentFragmentC extends p_2 implements View.OnClickListener {
		public final MaterialButton[] payButtons = new MaterialButton[3];
		public final AppCompatTextView[] titleViews = new AppCompatTextView[3];
		public final AppCompatTextView[] descriptionViews = new AppCompatTextView[3];
		public BillingManager purchaseManager;
		public final RemoteInfo[] products = new RemoteInfo[3];

		@Override
		public final void H(View view) {
			// Without J nothing is wired, so the buttons and purchaseManager stay null and clicks
			// do nothing.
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

				// The same manager is also given to the host activity, which must be an
				// activityPayment for the cast to hold.
				purchaseManager = new BillingManager(f(), new PurchaseController(this, J));
				((activityPayment) f()).billingManager = purchaseManager;
			}
		}

		@Override
		public final void onClick(View v) {
			if (purchaseManager != null) {
				try {
					// A tag with no product yet still calls runWhenReady, but with null.
					if (v.getTag() != null && products[(int) v.getTag()] != null)
						purchaseManager.runWhenReady(products[(int) v.getTag()]);
					else purchaseManager.runWhenReady(null);
				} catch (Exception e) {
					// Any failure from the purchase start is only printed, not rethrown.
					e.printStackTrace();
				}
			}
		}

		@Override
		public final void w(Bundle savedInstanceState) {
			super.w(savedInstanceState);
		}

		@Override
		public final View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_payment_c, container, false);
		}

		@Override
		public final void y() {
			// Disconnected here and in z; either lifecycle path releases the billing connection.
			if (purchaseManager != null) purchaseManager.disconnect();
			H = true;
		}

		@Override
		public final void z() {
			if (purchaseManager != null) purchaseManager.disconnect();
			H = true;
		}
	}
}
