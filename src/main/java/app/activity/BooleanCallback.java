package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda implements Function1 {
    public final Function1 callback;

    /**
     * The value is unboxed, so null throws NullPointerException. It is passed on unchanged and
     * Unit.INSTANCE is returned.
     */
    @Override
    public Object invoke(Object value) {
        boolean hasPermissions = (Boolean) value;

        callback.invoke(hasPermissions);
        return Unit.INSTANCE;
    }

    public BooleanCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

}
