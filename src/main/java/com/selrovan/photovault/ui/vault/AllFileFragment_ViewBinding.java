/*
 * Binds the file list and selection toolbar into AllFileFragment and handles the move button. With
 * nothing selected it shows a toast. Otherwise each selected path is expanded through
 * FileBrowserViewModel.listFilePaths, and the files are moved on an io thread into a folder under
 * VaultSettings.vaultDir named from the fragment's selected folder. AllFileMoveCallback receives
 * the results on the main thread while the progress dialog is shown.
 */
package com.selrovan.photovault.ui.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;

import app.ui.vault.AllFileMoveCallback;
import app.media.viewmodel.FileBrowserViewModel;
import app.vault.VaultSettings;
import app.vault.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AllFileFragment_ViewBinding implements Unbinder {
  public View moveButton;

  public AllFileFragment_ViewBinding(final AllFileFragment target, View source) {
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_all_file, "field 'rcvFile'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'click'");
    moveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (clicked.getId() == R.id.btn_move) {
          if (target.selectedPaths.isEmpty()) {
            target.showToast(target.getString(R.string.error_choose_least_item));
          } else {
            ArrayList<String> paths = new ArrayList<>();
            for (String path : target.selectedPaths) {
              // One selected path may expand to several file paths; their lists are joined in
              // selection order.
              paths.addAll(FileBrowserViewModel.listFilePaths(path));
            }
            FileUtils fileUtils = new FileUtils(target.requireContext());
            // A current folder named Camera gives vaultDir + separator + "Camera".
            String destination = VaultSettings.vaultDir + File.separator + target.getSelectedFolder().path;
            List<File> files = new ArrayList<>();
            for (String path : paths) {
              File file = new File(path);
              files.add(file);
            }
            File destinationDir = new File(destination);
            CompositeDisposable disposables = target.activityDisposables;
            // The counter on this fresh FileUtils is set to 0 before moveFiles starts.
            fileUtils.processedCount = 0;
            // Move the selected files off the main thread, then report back on it
            Observable observable = Observable.create(emitter -> fileUtils.moveFiles(files, destinationDir, emitter))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The callback is both the subscriber and a Disposable, so adding it to
            // activityDisposables lets the move be disposed with them.
            AllFileMoveCallback callback = new AllFileMoveCallback(target);
            observable.subscribe(callback);
            disposables.add(callback);
            // The dialog is shown right after subscribing. Results are delivered on the main
            // thread, so they cannot reach the callback before this call returns.
            target.progressDialog.show();
          }
        }
      }
    });
  }

    @Override
    public void unbind() {
    }
}
