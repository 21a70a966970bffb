/*
 * Stand-in for the ad SDK's initializer (Google Mobile Ads), under the name the app calls it by.
 * Ads are not part of this build: initializing does nothing.
 */
package d.g.b.b.a.c0.a;

import android.content.Context;

public class u2 {
    private static final u2 INSTANCE = new u2();

    public static u2 b() {
        return INSTANCE;
    }

    public void a(Context context, Object options, Object listener) {
    }
}
