package view.debounce;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view look-up that MainActivity_ViewBinding calls, handed on to ButterKnife's own helper.
 */
public final class ButterKnifeUtils {
    private ButterKnifeUtils() {}

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
