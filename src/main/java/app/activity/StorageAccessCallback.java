/*
 * Result callback that ignores the delivered result and instead passes
 * Environment.isExternalStorageManager() to the wrapped function, so it reports all-files access
 * as it stands on arrival.
 */
package app.activity;

import android.os.Environment;

import kotlin.jvm.functions.Function1;

public final class StorageAccessCallback<O> implements ActivityResultLauncher.ResultCallback {
    public final Function1 callback;

    @Override
    public void onResult(Object result) {
        boolean granted;
        if (Environment.isExternalStorageManager()) {
            granted = true;
        } else {
            granted = false;
        }

        callback.invoke(granted);
    }

    public StorageAccessCallback(Function1 callback) {
        super();
        this.callback = callback;
    }
}
