/*
 * Stand-in for the Play in-app review library, under the names the app calls it by. There is no
 * store here: a review request always fails, so the app falls back to its own rate dialog.
 * This receives the end of the review flow.
 */
package d.g.b.d.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import d.g.b.d.a.g.n;

public class c_2 extends ResultReceiver {
    private final n done;

    public c_2(Handler handler, n done) {
        super(handler);
        this.done = done;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        done.a(null);
    }
}
