/*
 * Stand-in for the ad manager's SDK initialization listener. The SDK stand-in never calls it.
 */
package d.a.a;

public class a_2 {
    public final c_2 manager;

    public a_2(c_2 manager) {
        this.manager = manager;
    }
}
