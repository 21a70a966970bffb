/*
 * Stand-in for the Play in-app review library, under the names the app calls it by. There is no
 * store here: a review request always fails, so the app falls back to its own rate dialog.
 * This is the request for the review information.
 */
package d.g.b.d.a.e;

import d.g.b.d.a.g.n;

public class f_2 implements Runnable {
    public final h_2 client;
    public final n result;

    public f_2(h_2 client, n result, n sameResult) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.b(new IllegalStateException("no store service to ask for a review"));
    }
}
