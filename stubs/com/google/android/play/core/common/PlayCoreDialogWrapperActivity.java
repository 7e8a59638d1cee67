// Stand-in for Play Core's review dialog activity; never launched.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
