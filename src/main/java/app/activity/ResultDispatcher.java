package app.activity;

import b.a.e.b_2;

public final class ResultDispatcher<O> implements b_2<O> {
    private final ActivityResultLauncher owner;

    /**
     * Reads the owner's callback on every result, so a callback set later still applies; a null
     * callback drops the result.
     */
    @Override
    public final void a(O result) {
        ActivityResultLauncher.ResultCallback callback = owner.callback;
        if (callback != null) {
            callback.onResult(result);
        }

    }

    public ResultDispatcher(ActivityResultLauncher owner) {
        this.owner = owner;
    }
}
