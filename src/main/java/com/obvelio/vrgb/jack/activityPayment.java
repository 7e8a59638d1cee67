/*
 * Shows the payment screens in one of two forms, chosen by the orientation during onCreate: in
 * landscape, three payment fragments are added into three frames; in portrait, a ViewPager is
 * backed by PaymentPagerAdapter. Before that, when the portrait_only resource is true, the
 * orientation is locked to portrait, or to reverse portrait if the saved flip setting is on. A
 * toolbar serves as the action bar, and its up arrow behaves like back.
 */
package com.obvelio.vrgb.jack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.handlers.BillingManager;

public class activityPayment extends AppCompatActivity {

    public BillingManager resultHandler;

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation is routed through back handling; returning true marks it handled.
        onBackPressed();
        return true;
    }

    @Override // android.app.Activity
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.packageName), Context.MODE_PRIVATE);
        boolean flipScreen = sharedPreferences.getBoolean(getString(R.string.flipScreenOn), false);
        boolean portraitOnly = getResources().getBoolean(R.bool.portrait_only);
        // The else pairs with the inner if, so no orientation is requested when portrait_only is
        // false.
        if(portraitOnly)
            if (flipScreen)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();

        // The layout is picked from the orientation in effect while onCreate runs.
        boolean landscapeMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if(landscapeMode) {
            setContentView(R.layout.fragment_payment_landscape);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .add(R.id.paymentFrame1, new PaymentPagerAdapter.PaymentFragmentA())
                    .add(R.id.paymentFrame2, new PaymentPagerAdapter.PaymentFragmentB())
                    .add(R.id.paymentFrame3, new PaymentPagerAdapter.PaymentFragmentC())
                    .commit();

        } else {
            setContentView(R.layout.activity_payment);

            ViewPager viewPager = findViewById(R.id.view_pager_payment);
            PaymentPagerAdapter payPagerAdapter = new PaymentPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(payPagerAdapter);

            // With the payment-mode extra set, the pager opens on its third page, index 2;
            // otherwise it stays on the first.
            boolean paymentMode = intent.getBooleanExtra(getResources().getString(R.string.bundlePaymentMode), false);
            if (paymentMode)
                viewPager.setCurrentItem(2);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar options are applied only when getSupportActionBar() returns non-null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // getColor(int) needs API 23; below it the bar is plain black.
        if(android.os.Build.VERSION.SDK_INT < 23){
            this.getWindow().setStatusBarColor(Color.BLACK);
        } else {
            this.getWindow().setStatusBarColor(getColor(R.color.background));
        }


    }

}
