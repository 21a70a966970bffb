/*
 * Shows a media move's progress in the all-files fragment's dialog. Each Pair item goes to
 * updateProgress, completion switches to the done state with the move string as both arguments,
 * and an error dismisses the dialog. The fragment must still be attached at completion, since
 * requireContext throws otherwise.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.AllFileFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 移动媒体后回调
 */
public class AllFileMoveCallback extends DisposableObserver {
    public final AllFileFragment fragment;

    public AllFileMoveCallback(AllFileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.showDoneState(
                fragment.requireContext().getResources().getString(R.string.move),
                fragment.requireContext().getResources().getString(R.string.move)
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
