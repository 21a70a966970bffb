/*
 * Stand-in for the app's interstitial ad manager, under the name the app calls it by. Ads are not
 * part of this build: nothing preloads or shows, and the "when done" callback runs at once.
 */
package d.a.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context) {
    }

    public void showAd(OnAdDone onDone, Context context) {
        onDone.onAdDone();
    }

    /** Would show a banner ad in the screen's view: no ad here. */
    public void showBanner(Activity activity, View screen) {
    }

    /** Called when the ad is done (here: at once). */
    public interface OnAdDone {
        void onAdDone();
    }
}
