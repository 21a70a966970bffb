package app.ui.recycle;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.recycle.RecycleBinFragment;

import f.a.a.g.a_2;

/**
 * @description: RecycleBinFragment取消隐藏回调
 */
public class UnhideRecycleCallback extends a_2 {
    public final RecycleBinFragment fragment;

    public UnhideRecycleCallback(RecycleBinFragment fragment) {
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

    /**
     * Progress items must be Pair<Integer, Integer>. Any other type fails the cast.
     */
    @Override
    public void b(Object t) {
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    /**
     * An error closes the dialog without showing the unhide done state.
     */
    @Override
    public void a(Throwable e) {
        fragment.progressDialog.dismiss();
    }
}
