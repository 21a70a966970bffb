/*
 * Wraps a Callable as a Kotlin one-argument function. The argument is cast to Boolean and passed
 * with the callable to BaseActivity.runIfEnabled, and the function returns null.
 */
package app.ui.base;

import com.selrovan.photovault.ui.BaseActivity;

import java.util.concurrent.Callable;

public final class DialogResultCallback implements kotlin.jvm.functions.Function1 {
    private final Callable callback;

    public DialogResultCallback(Callable callable) {
        this.callback = callable;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseActivity.runIfEnabled(this.callback, (Boolean) obj);
        return null;
    }
}
