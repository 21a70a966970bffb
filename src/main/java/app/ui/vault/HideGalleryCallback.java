/*
 * Reports a media hide task in the list gallery fragment's progress dialog. Pair items update the
 * counts, completion shows the done state with the hide string, and an error dismisses the dialog.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.ListGalleryFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * @description: 隐藏媒体回调
 */
public class HideGalleryCallback extends DisposableObserver {
    public final ListGalleryFragment fragment;

    public HideGalleryCallback(ListGalleryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // Any exception from building the done state is caught and ignored, such as the
        // IllegalStateException requireContext throws once the fragment is detached.
        try {
            fragment.progressDialog.showDoneState(
                    fragment.requireContext().getResources().getString(R.string.hide),
                    fragment.requireContext().getResources().getString(R.string.hide));
        } catch (Exception e) {

        }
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
