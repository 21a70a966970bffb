/*
 * Stand-in for the ad SDK's logger (Google Mobile Ads).
 */
package d.g.b.b.h.a;

import android.util.Log;

public final class kg0 {
    private kg0() {}

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
