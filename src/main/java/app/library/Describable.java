/*
 * Single-method interface for supplying a text description, implemented by LibrarySummary.
 */
package app.library;

public interface Describable {

    String describe();
}
