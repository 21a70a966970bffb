/*
 * Stand-in for the app's interstitial ad manager, under the name the app calls it by. Ads are not
 * part of this build: nothing preloads or shows, and the "when done" callback runs at once.
 */
package d.a.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    public void a(c_3 onDone, Context context) {
        onDone.a();
    }

    /** Would show a banner ad in the screen's view: no ad here. */
    public void a(Activity activity, View screen) {
    }

    /** Called when the ad is done (here: at once). */
    public interface c_3 {
        void a();
    }
}
