/*
 * Reports a slideshow unhide task in the fragment's progress dialog. Pair items update the counts,
 * completion shows the done state with the unhide string as both arguments, and an error dismisses
 * the dialog. The fragment must be attached at completion, because requireContext throws
 * otherwise.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.SlideShowFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 幻灯片取消隐藏后回调
 */
public class SlideShowUnhideCallback extends DisposableObserver {

    public final SlideShowFragment fragment;

    public SlideShowUnhideCallback(SlideShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.showDoneState(
            fragment.requireContext().getResources().getString(R.string.unhide),
            fragment.requireContext().getResources().getString(R.string.unhide)
        );
    }

    @Override
    public void onNext(Object t) {
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressDialog.dismiss();
    }
}
