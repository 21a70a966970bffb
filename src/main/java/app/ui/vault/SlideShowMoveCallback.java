/*
 * Reports a slideshow move in the fragment's progress dialog. On completion it also removes the
 * moved slide from the adapter and refreshes the title. An error only dismisses the dialog and
 * leaves the slide list unchanged.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.SlideShowFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 幻灯片移动文件后回调
 */
public class SlideShowMoveCallback extends DisposableObserver {

    public final SlideShowFragment fragment;

    public SlideShowMoveCallback(SlideShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.showDoneState(
            fragment.requireContext().getResources().getString(R.string.move),
            fragment.requireContext().getResources().getString(R.string.move)
        );
        fragment.imageAdapter.removeItem(fragment.currentPosition);
        // The title gets a one-based position: currentPosition 2 gives 3.
        fragment.updateTitle(fragment.currentPosition + 1);
    }

    @Override
    public void onNext(Object t) {
        // Any item that is not a Pair throws ClassCastException.
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) t;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressDialog.dismiss();
    }
}
