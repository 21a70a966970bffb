/*
 * Stand-in for the Play in-app review library, under the names the app calls it by. There is no
 * store here: a review request always fails, so the app falls back to its own rate dialog.
 * This is the review information.
 */
package d.g.b.d.a.e;

public abstract class a_2 {
}
