// Stand-in for Play in-app review's ReviewInfo; never created (review reports the Play Store missing).
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    public boolean k() {
        return false;
    }

    public PendingIntent j() {
        return null;
    }
}
