package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.SlideShowFragment;

import f.a.a.g.a_2;

/**
 * @description: 删除文件后回调
 */
public class SlideShowDeleteCallback extends a_2 {

    public final SlideShowFragment fragment;

    public SlideShowDeleteCallback(SlideShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.progressDialog.showDoneState(
            fragment.k().getResources().getString(R.string.delete),
            fragment.k().getResources().getString(R.string.delete)
        );
    }

    @Override
    public void b(Object t) {
        // Progress items must be Pair<Integer, Integer>. Any other type throws ClassCastException.
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void a(Throwable e) {
        // On error the dialog closes, and no delete done state is shown.
        fragment.progressDialog.dismiss();
    }
}
