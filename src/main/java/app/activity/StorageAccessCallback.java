package app.activity;

import android.os.Environment;

import h.c.a.a_2;

public final class StorageAccessCallback<O> implements ActivityResultLauncher.ResultCallback {
    public final a_2 callback;

    /**
     * The delivered result is ignored; what is reported is whether all-files storage access is
     * held at this moment.
     */
    @Override
    public void onResult(Object result) {
        boolean granted;
        if (Environment.isExternalStorageManager()) {
            granted = true;
        } else {
            granted = false;
        }

        callback.a(granted);
    }

    public StorageAccessCallback(a_2 callback) {
        super();
        this.callback = callback;
    }
}
