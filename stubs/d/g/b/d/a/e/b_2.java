/*
 * Stand-in for the Play in-app review library, under the names the app calls it by. There is no
 * store here: a review request always fails, so the app falls back to its own rate dialog.
 * This is the review information with the store's confirmation intent.
 */
package d.g.b.d.a.e;

import android.app.PendingIntent;

public class b_2 extends a_2 {
    public PendingIntent k;
}
