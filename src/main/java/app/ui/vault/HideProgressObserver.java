/*
 * Drives the vault detail fragment's progress dialog while a hide operation runs, forwarding each
 * Pair of two integers to updateProgress. On completion the dialog shows its done state, with the
 * hide string used for both texts, and on error it is dismissed without any message.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

    public class HideProgressObserver extends DisposableObserver {
        public final DetailVaultFragment fragment;
        public HideProgressObserver(DetailVaultFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onComplete() {
            fragment.progressDialog.showDoneState(fragment.requireContext()
                    .getResources().getString(R.string.hide), fragment.requireContext()
                    .getResources().getString(R.string.hide));
        }

        @Override
        public void onNext(Object o) {
            // Unchecked cast: an item that is not a Pair throws ClassCastException here.
            Pair<Integer, Integer> progress = (Pair<Integer, Integer>) o;
            fragment.progressDialog.updateProgress(progress.first, progress.second);
        }

        @Override
        public void onError(Throwable t) {
            fragment.progressDialog.dismiss();
        }
    }
