package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.ListGalleryFragment;

import f.a.a.g.a_2;

/**
 * @description: 隐藏媒体回调
 */
public class HideGalleryCallback extends a_2 {
    public final ListGalleryFragment fragment;

    public HideGalleryCallback(ListGalleryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Any exception while showing the done state is dropped, so completion never fails here.
        try {
            fragment.progressDialog.showDoneState(
                    fragment.k().getResources().getString(R.string.hide),
                    fragment.k().getResources().getString(R.string.hide));
        } catch (Exception e) {

        }
    }

    @Override
    public void b(Object t) {
        // Items must be Pair<Integer, Integer>. Otherwise the cast throws.
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void a(Throwable e) {
        // Errors only close the dialog.
        fragment.progressDialog.dismiss();
    }
}
