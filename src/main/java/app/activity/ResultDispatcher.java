/*
 * Forwards each framework result to the owner's current callback, read at delivery time so later
 * assignments apply; with no callback set, the result is dropped.
 */
package app.activity;

import androidx.activity.result.ActivityResultCallback;

public final class ResultDispatcher<O> implements ActivityResultCallback<O> {
    private final ActivityResultLauncher owner;

    @Override
    public final void onActivityResult(O result) {
        ActivityResultLauncher.ResultCallback callback = owner.callback;
        if (callback != null) {
            callback.onResult(result);
        }

    }

    public ResultDispatcher(ActivityResultLauncher owner) {
        this.owner = owner;
    }
}
