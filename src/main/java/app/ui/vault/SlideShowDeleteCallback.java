/*
 * Reports a slideshow delete task in the fragment's progress dialog. Pair items update the counts,
 * completion shows the done state with the delete string as both arguments, and an error dismisses
 * the dialog. The fragment must be attached at completion, because requireContext throws
 * otherwise.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.SlideShowFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 删除文件后回调
 */
public class SlideShowDeleteCallback extends DisposableObserver {

    public final SlideShowFragment fragment;

    public SlideShowDeleteCallback(SlideShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.progressDialog.showDoneState(
            fragment.requireContext().getResources().getString(R.string.delete),
            fragment.requireContext().getResources().getString(R.string.delete)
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
