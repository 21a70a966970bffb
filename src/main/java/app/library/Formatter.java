/*
 * Generic interface that renders a value of type T as a String.
 */
package app.library;

public interface Formatter<T> {
    String format(T value);
}
