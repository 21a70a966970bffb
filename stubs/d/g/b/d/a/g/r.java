/*
 * Stand-in for the Play libraries' task type, under the names the app calls it by.
 * This is the task: a result or an error, and the listeners told when it is done.
 */
package d.g.b.d.a.g;

import java.util.ArrayList;
import java.util.List;

public class r<T> {
    public final Listeners b = new Listeners();
    private boolean complete;
    private boolean successful;
    private T result;
    private Exception error;

    void complete(boolean successful, T result, Exception error) {
        this.complete = true;
        this.successful = successful;
        this.result = result;
        this.error = error;
        a();
    }

    /** Tells the listeners, if the task is done. */
    public void a() {
        if (complete) {
            b.flush(this);
        }
    }

    /** Whether the task succeeded. */
    public boolean e() {
        return complete && successful;
    }

    /** The task's result. */
    public T c() {
        if (!e()) {
            throw new IllegalStateException("task failed", error);
        }
        return result;
    }

    public static class Listeners {
        private final List<g_2> listeners = new ArrayList<>();

        public synchronized void a(g_2 listener) {
            listeners.add(listener);
        }

        synchronized void flush(r task) {
            for (g_2 listener : listeners) {
                listener.run(task);
            }
            listeners.clear();
        }
    }
}
