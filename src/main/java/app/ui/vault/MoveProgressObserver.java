package app.ui.vault;

import android.util.Pair;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.DetailVaultFragment;

import f.a.a.g.a_2;

    /**
     * Sends move progress to the fragment's progressDialog, which must already be assigned. The
     * finished state uses the move string as both title and message.
     */
    public class MoveProgressObserver extends a_2 {
        public final DetailVaultFragment fragment;
        public MoveProgressObserver(DetailVaultFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void a() {
            fragment.progressDialog.showDoneState(fragment.k()
                    .getResources().getString(R.string.move), fragment.k()
                    .getResources().getString(R.string.move));
        }

        @Override
        public void b(Object o) {
            // The value must be a Pair of Integers, or this throws ClassCastException.
            Pair<Integer, Integer> progress = (Pair<Integer, Integer>) o;
            fragment.progressDialog.updateProgress(progress.first, progress.second);
        }

        @Override
        public void a(Throwable t) {
            fragment.progressDialog.dismiss();
        }
    }
