package view.debounce;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view look-ups that the _ViewBinding classes call, handed on to ButterKnife's own helpers.
 */
public final class c_2 {
    private c_2() {}

    /** A view that must be in the layout. */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** A view that is already found, cast to the field's type. */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** A view that must be in the layout, cast to the field's type. */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
