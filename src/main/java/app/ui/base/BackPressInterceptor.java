/*
 * Asked whether the back press is taken; BaseFragment answers true.
 */
package app.ui.base;

public interface BackPressInterceptor {
    boolean consumesBackPress();
}
