package app.activity;

import h.c.a.a_2;
import h.c.b.b_2;

public final class BooleanCallback extends b_2 implements a_2<Boolean, h.b_2> {
    public final a_2 callback;

    /**
     * The value is unboxed, so null throws NullPointerException. It is passed on unchanged and
     * h.b_2.a is returned.
     */
    @Override
    public Object a(Object value) {
        boolean hasPermissions = (Boolean) value;

        callback.a(hasPermissions);
        return h.b_2.a;
    }

    public BooleanCallback(a_2 callback) {
        super(1);
        this.callback = callback;
    }

}
