/*
 * Reports a vault move task in the vault fragment's progress dialog. Pair items update the counts,
 * completion shows the done state with the move string as both arguments, and an error dismisses
 * the dialog. The fragment must be attached at completion, because requireContext throws
 * otherwise.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.VaultFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 移动文件后回调
 */
public class VaultMoveCallback extends DisposableObserver {
    public final VaultFragment fragment;

    public VaultMoveCallback(VaultFragment fragment) {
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
