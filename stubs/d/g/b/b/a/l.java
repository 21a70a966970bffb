/*
 * Stand-in for the ad SDK's full-screen content callback (Google Mobile Ads): failed to show,
 * showed, dismissed. No ad shows here, so nothing calls it.
 */
package d.g.b.b.a;

public abstract class l {
    public void a(a_2 adError) {
    }

    public void c() {
    }

    public void b() {
    }
}
