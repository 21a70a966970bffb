/*
 * A confirm-delete listener: when onConfirmed is called, it asks the recycle bin fragment's view
 * model to reload the bin.
 */
package com.selrovan.photovault.ui.recycle;

import com.selrovan.photovault.ui.vault.dialog.ConfirmDeleteDialog;

public class DeleteConfirmListener implements ConfirmDeleteDialog.DeleteParams.DeleteListener {

        public final RecycleBinFragment fragment;

        public DeleteConfirmListener(RecycleBinFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirmed() {
            fragment.viewModel.refreshRecycleBin();
        }
    }
