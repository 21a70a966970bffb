/*
 * Stand-in for the ad SDK's object wrapper (Google Mobile Ads): it holds the activity an ad would
 * show over.
 */
package d.g.b.b.f;

public class b_2 {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }
}
