package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.AllFileFragment;

import f.a.a.g.a_2;

/**
 * @description: 移动媒体后回调
 */
public class AllFileMoveCallback extends a_2 {
    public final AllFileFragment fragment;

    public AllFileMoveCallback(AllFileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.progressDialog.showDoneState(
                fragment.k().getResources().getString(R.string.move),
                fragment.k().getResources().getString(R.string.move)
        );
    }

    @Override
    public void b(Object t) {
        // Progress items must be Pair<Integer, Integer>. Any other type fails the cast.
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void a(Throwable e) {
        // On error the dialog closes, and no move done state is shown.
        fragment.progressDialog.dismiss();
    }
}
