package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.SlideShowFragment;

import f.a.a.g.a_2;

/**
 * @description: 幻灯片移动文件后回调
 */
public class SlideShowMoveCallback extends a_2 {

    public final SlideShowFragment fragment;

    public SlideShowMoveCallback(SlideShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.progressDialog.showDoneState(
            fragment.k().getResources().getString(R.string.move),
            fragment.k().getResources().getString(R.string.move)
        );
        // The title uses a one-based number, so position 0 shows as 1.
        fragment.imageAdapter.b(fragment.currentPosition);
        fragment.updateTitle(fragment.currentPosition + 1);
    }

    @Override
    public void b(Object t) {
        // Items must be Pair<Integer, Integer>. Otherwise the cast throws.
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void a(Throwable e) {
        // An error only closes the dialog.
        fragment.progressDialog.dismiss();
    }
}
