/*
 * Stand-in for the ad SDK's app-open ad (Google Mobile Ads), under the name the app calls it by.
 * No ad ever loads: a load request is dropped and its callback is never called.
 */
package d.g.b.b.a.x;

import android.content.Context;

import d.g.b.b.a.f_2;
import d.g.b.b.a.m;

public class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 callback) {
    }

    /** The load callback: the loaded ad, or the error. */
    public abstract static class a_3 {
        public abstract void a(Object ad);

        public abstract void a(m loadAdError);
    }
}
