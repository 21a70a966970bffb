/*
 * Stand-in for the Play libraries' task type, under the names the app calls it by.
 * This is the source that completes a task.
 */
package d.g.b.d.a.g;

public class n<T> {
    public final r<T> a = new r<>();

    public void a(T result) {
        a.complete(true, result, null);
    }

    public void b(Exception error) {
        a.complete(false, null, error);
    }
}
