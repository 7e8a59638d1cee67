/*
 * Shows the intro screen, recording from the launching intent whether the intro may be skipped,
 * and closes on back.
 */
package com.obvelio.vrgb.jack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class activityIntro extends AppCompatActivity {
    public boolean skipIntro = false;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra's key is a string resource; an absent extra leaves skipIntro false.
        this.skipIntro = intent.getBooleanExtra(getResources().getString(R.string.settingsSkipIntro), false);
        setContentView(R.layout.activity_intro);
        // Context.getColor(int) exists only from API 23, so older levels get plain black.
        if (Build.VERSION.SDK_INT < 23) {
            getWindow().setStatusBarColor(Color.BLACK);
        } else {
            getWindow().setStatusBarColor(getColor(R.color.background));
        }
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        finish();
    }

}
