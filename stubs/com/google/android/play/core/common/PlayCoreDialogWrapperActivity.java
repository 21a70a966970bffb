/*
 * Stand-in for the Play in-app review library's dialog activity. There is no store here, so the
 * review flow never reaches it.
 */
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static void a(Activity caller) {
    }
}
