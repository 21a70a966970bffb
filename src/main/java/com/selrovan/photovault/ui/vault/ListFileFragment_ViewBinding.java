/*
 * Binds the list and progress views of a ListFileFragment and wires the move button, which
 * collects the selected files and moves them into the selected vault folder. The move runs as an
 * Observable on the io scheduler and reports on the main thread to a HideListProgressObserver
 * while the fragment's progress dialog is shown. That observer is kept in the fragment's
 * disposables, so destroying the fragment ends it.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

import app.ui.vault.HideListProgressObserver;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class ListFileFragment_ViewBinding implements Unbinder {

    public View btnMoveView;

    public ListFileFragment_ViewBinding(final ListFileFragment target, View view) {
        target.rcv = Utils.findRequiredViewAsType(view, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", ProgressBar.class);
        // The button is not stored on the target; only this binding holds it, in btnMoveView.
        View btnMoveView = Utils.findRequiredView(view, R.id.btn_move, "method 'onClickMove'");
        this.btnMoveView = btnMoveView;
        btnMoveView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clicked) {
                // With no adapter yet, the click does nothing.
                if (target.adapter != null) {
                    if (target.adapter.selectedItems.isEmpty()) {
                        Toast.makeText(target.requireContext(), target.requireContext().getString(R.string.please_choose_file),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    FileUtils fileUtils = new FileUtils(target.requireContext());
                    // The target folder is the vault directory joined with the selected folder's
                    // path. For example, a vault at /vault and a folder path trip give
                    // /vault/trip.
                    String folderPath = VaultSettings.vaultDir + File.separator + target.getSelectedFolder().path;
                    ArrayList files = new ArrayList<>();
                    for (int i = 0; i < target.adapter.selectedItems.size(); i++) {
                        File file = new File(target.adapter.selectedItems.get(i).filePath);
                        files.add(file);
                    }
                    File folder = new File(folderPath);
                    fileUtils.processedCount = 0;
                    // Subscribing starts moveFiles on the io scheduler, and its events are
                    // delivered to the observer on the main thread.
                    Observable observable = Observable.create(emitter -> fileUtils.moveFiles(files, folder, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    HideListProgressObserver observer = new HideListProgressObserver(target);
                    observable.subscribe(observer);
                    target.disposables.add(observer);
                    // The dialog is shown after the subscription exists, and its callback reacts
                    // to the result.
                    target.progressDialog.show();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
