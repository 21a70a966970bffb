/*
 * Stand-in for the ad SDK's load error (Google Mobile Ads).
 */
package d.g.b.b.a;

public class m extends a_2 {
}
