/*
 * Blocks repeat clicks across all subclasses with one static flag. The first click clears the
 * flag, posts ClickResetRunnable to the view's queue and runs onDebouncedClick, and any click
 * before that task runs is dropped.
 */
package view.debounce;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static boolean clickEnabled = true;
    public static final Runnable clickResetRunnable = ClickResetRunnable.instance;

    @Override
    public final void onClick(View v) {
        // Because the flag is static, a click on one view also blocks clicks on every other view
        // until the reset runs.
        if (!clickEnabled) return;

        clickEnabled = false;
        // Posted before the handler runs, so the reset waits behind messages already in the queue,
        // and clicks queued ahead of it are dropped.
        v.post(clickResetRunnable);

        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
