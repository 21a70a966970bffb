package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.SlideShowFragment;

import f.a.a.g.a_2;

/**
 * @description: 幻灯片取消隐藏后回调
 */
public class SlideShowUnhideCallback extends a_2 {

    public final SlideShowFragment fragment;

    public SlideShowUnhideCallback(SlideShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.progressDialog.showDoneState(
            fragment.k().getResources().getString(R.string.unhide),
            fragment.k().getResources().getString(R.string.unhide)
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
        // On error the dialog closes, and no unhide done state is shown.
        fragment.progressDialog.dismiss();
    }
}
