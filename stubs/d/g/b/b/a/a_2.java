/*
 * Stand-in for the ad SDK's ad error (Google Mobile Ads).
 */
package d.g.b.b.a;

public class a_2 {
}
