/*
 * Stand-in for the Play libraries' task type, under the names the app calls it by.
 * This runs a completion listener on its executor.
 */
package d.g.b.d.a.g;

import java.util.concurrent.Executor;

public class g_2 {
    private final Executor executor;
    private final a_2 listener;

    public g_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(r task) {
        executor.execute(() -> listener.a(task));
    }
}
