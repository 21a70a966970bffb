/*
 * Stand-in for the ad manager's SDK initialization listener. The SDK stand-in never calls it.
 */
package d.a.a;

public class AdInitListener {
    public final AdManager manager;

    public AdInitListener(AdManager manager) {
        this.manager = manager;
    }
}
