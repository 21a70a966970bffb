/*
 * Feeds an unhide task's progress into the recycle bin fragment's progress dialog. Items update
 * the counts, completion shows the done state with the unhide string as both arguments, and an
 * error dismisses the dialog.
 */
package app.ui.recycle;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.recycle.RecycleBinFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: RecycleBinFragment取消隐藏回调
 */
public class UnhideRecycleCallback extends DisposableObserver {
    public final RecycleBinFragment fragment;

    public UnhideRecycleCallback(RecycleBinFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the task completes.
        fragment.progressDialog.showDoneState(
            fragment.requireContext().getResources().getString(R.string.unhide),
            fragment.requireContext().getResources().getString(R.string.unhide)
        );
    }

    @Override
    public void onNext(Object progress) {
        // Any item that is not a Pair throws ClassCastException here.
        Pair<Integer, Integer> value = (Pair<Integer, Integer>) progress;
        fragment.progressDialog.updateProgress(value.first, value.second);
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressDialog.dismiss();
    }
}
