/*
 * Shared do-nothing DialogProgress completion listener, reached through the single INSTANCE
 * because the constructor is private.
 */
package app.ui.vault;

import com.selrovan.photovault.dialog.DialogProgress;

public final class NoOpProgressCallback implements DialogProgress.CompletionListener {
    public static final NoOpProgressCallback INSTANCE = new NoOpProgressCallback();

    private NoOpProgressCallback() {}

    @Override
    public final void onComplete(boolean cancelled) {
        // no-op
    }
}
