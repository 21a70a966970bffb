/*
 * Stand-in for the Play in-app review library, under the names the app calls it by. There is no
 * store here: a review request always fails, so the app falls back to its own rate dialog.
 * This is the client of the store's review service.
 */
package d.g.b.d.a.e;

import android.content.Context;
import android.util.Log;

public class h_2 {
    public static final Logger c = new Logger();
    public final String b;
    public final Connection a = new Connection();

    public h_2(Context context) {
        this.b = context.getPackageName();
    }

    public static class Logger {
        public void a(int priority, String format, Object[] args) {
            Log.println(priority, "ReviewService", String.format(format, args));
        }
    }

    /** The connection to the store's service: a request runs at once, and fails. */
    public static class Connection {
        public void a(f_2 request) {
            request.run();
        }
    }
}
