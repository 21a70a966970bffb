/*
 * Reports the progress of a hide operation into the list fragment's progress dialog on the main
 * thread. Each item is read as a Pair of two integers and passed to updateProgress. Completion
 * shows the done state with the hide string as both texts, and an error simply dismisses the
 * dialog.
 */
package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.ListFileFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

    public class HideListProgressObserver extends DisposableObserver {
        public final ListFileFragment fragment;

        public HideListProgressObserver(ListFileFragment fragment) {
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
            // Unchecked cast: an item of any other type throws ClassCastException here.
            Pair<Integer, Integer> progress = (Pair<Integer, Integer>) o;
            fragment.progressDialog.updateProgress(progress.first, progress.second);
        }

        @Override
        public void onError(Throwable t) {
            fragment.progressDialog.dismiss();
        }
    }
