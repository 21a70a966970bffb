/*
 * Stand-in for the Play in-app review library, under the names the app calls it by. There is no
 * store here: a review request always fails, so the app falls back to its own rate dialog.
 * This is the review manager.
 */
package d.g.b.d.a.e;

import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(h_2 client) {
        this.a = client;
    }
}
