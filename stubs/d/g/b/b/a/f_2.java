/*
 * Stand-in for the ad SDK's ad request and its builder (Google Mobile Ads). It carries nothing.
 */
package d.g.b.b.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
