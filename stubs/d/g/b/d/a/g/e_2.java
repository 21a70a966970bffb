/*
 * Stand-in for the Play libraries' task type, under the names the app calls it by.
 * This is the executor of the main thread.
 */
package d.g.b.d.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    private e_2() {}

    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
