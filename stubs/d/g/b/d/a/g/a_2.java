/*
 * Stand-in for the Play libraries' task type, under the names the app calls it by.
 * This is the completion listener.
 */
package d.g.b.d.a.g;

public interface a_2 {
    void a(r task);
}
