/*
 * Wires the folder-edit dialog's views and its two buttons, then carries out the action picked in
 * it. The constructor fills the dialog's radio and title fields from the inflated layout and
 * installs debounced click handlers. unbind clears those fields and handlers and may run only
 * once. The OK handler branches on the dialog's checkedAction and reaches the hosting
 * VaultFragment through the listener, which must be a FolderEditor. From that fragment it uses the
 * dialogs, the folder list and the disposables.
 */
package com.selrovan.photovault.ui.vault.dialog;

import android.util.Pair;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import view.debounce.DebouncedClickListener;
import butterknife.internal.Utils;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.VaultFragment;

import app.media.model.AlbumInfo;
import app.ui.vault.RenameFolderListener;
import app.ui.vault.FolderDismissListener;
import app.vault.core.ui.folder.FolderEditor;
import app.ui.vault.VaultMoveListener;
import app.ui.vault.VaultUnhideCallback;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class EditFolderDialog_ViewBinding implements Unbinder {
  public EditFolderDialog target;

  /**
   * Both button views are kept so unbind can detach their click listeners.
   */
  public View cancelView;

  public View okView;

  public EditFolderDialog_ViewBinding(EditFolderDialog target, View source) {
    this.target = target;

    View view;
    target.rdGR = Utils.findRequiredViewAsType(source, R.id.rd_gr, "field 'rdGR'", RadioGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rdUnhide = Utils.findRequiredViewAsType(source, R.id.rd_unhie, "field 'rdUnhide'", RadioButton.class);
    target.rdMove = Utils.findRequiredViewAsType(source, R.id.rd_move, "field 'rdMove'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    cancelView = view;
    // Cancel reaches the edit dialog through the listener chain, so a listener that is not a
    // FolderEditor throws ClassCastException here.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        ((FolderEditor) target.listener).host.fragment.editFolderDialog.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        EditFolderDialog dialog = target;
        // A value outside 0 to 3 matches no branch, so the click does nothing and the dialog stays
        // open.
        int mode = dialog.checkedAction;
        if (mode == 0) {
          // Rename the folder
          FolderEditor editor = (FolderEditor) dialog.listener;
          // The edit dialog is closed first, and the rename dialog then replaces it.
          editor.host.fragment.editFolderDialog.dismiss();
          VaultFragment fragment = editor.host.fragment;
          String name = editor.album.path;
          CreateFolderDialog.CreateFolderParams builder = new CreateFolderDialog.CreateFolderParams();
          builder.title = fragment.getString(R.string.rename);
          // The rename dialog starts prefilled with the folder's current name, and
          // RenameFolderListener receives that old name as well.
          builder.text = name;
          builder.listener = new RenameFolderListener(fragment, name);
          (fragment.createFolderDialog = builder.createDialog(fragment.getActivity())).show();
        } else if (mode == 1) {
          // Delete the folder and its info file
          FolderEditor editor = (FolderEditor) dialog.listener;
          // The folder is resolved by its album path under VaultSettings.vaultDir.
          File file = new File(VaultSettings.vaultDir, editor.album.path);
          if (file.exists()) {
            if (file.isDirectory()) {
              // A directory is removed through FileUtils.deleteDir, while a plain file at that
              // path is deleted directly.
              FileUtils.deleteDir(file);
            } else {
              file.delete();
            }
            // The info file sits under coverDir, named after the folder plus ".txt": folder "Trip"
            // gives "Trip.txt".
            File infoFile = new File(VaultSettings.coverDir, editor.album.path + ".txt");
            if (infoFile.exists()) {
              infoFile.delete();
            }
            // The dismiss listener is attached before dismiss so that FolderDismissListener runs
            // on this very dismissal. If the folder path does not exist, neither step happens and
            // the dialog stays open.
            editor.host.fragment.editFolderDialog.setOnDismissListener(new FolderDismissListener(editor));
            editor.host.fragment.editFolderDialog.dismiss();
          }
        } else if (mode == 2) {
          // Unhide every file of the folder
          FolderEditor editor = (FolderEditor) dialog.listener;
          FileUtils fileUtils = new FileUtils(editor.host.fragment.requireContext());
          ArrayList list = new ArrayList<>();
          File file = new File(VaultSettings.vaultDir, editor.album.path);
          if (file.exists()) {
            // Each entry is paired with a restore destination, which is the path returned by
            // readStoredText for the entry's name. If the folder is missing, the list stays empty.
            for (int i = 0; i < Arrays.asList(file.listFiles()).size(); i++) {
              File restoreFile = new File(fileUtils.readStoredText(Arrays.asList(file.listFiles()).get(i).getName()));
              list.add(new Pair(Arrays.asList(file.listFiles()).get(i), restoreFile));
              // When an entry's absolute path equals the folder's stored cover, the cover is reset
              // to an empty string, so the folder no longer points at a file that leaves it.
              if (Arrays.asList(file.listFiles()).get(i).getAbsolutePath()
                  .equals(FileUtils.readCover(editor.album.path))) {
                FileUtils.writeCover(editor.album.path, "");
              }
            }
          }
          CompositeDisposable disposables = editor.host.fragment.activityDisposables;
          // The counter is set to 0 before the move is subscribed, so this run starts counting
          // from zero.
          fileUtils.processedCount = 0;
          // On subscription, moveFilesToExternal runs on an IO thread with the emitter, and its
          // events are delivered on the main thread.
          Observable observable = Observable.create(emitter -> fileUtils.moveFilesToExternal(list, emitter))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
          VaultFragment fragment = editor.host.fragment;
          VaultUnhideCallback callback = new VaultUnhideCallback(fragment);
          observable.subscribe(callback);
          // Adding the callback to the fragment's activityDisposables lets that container dispose
          // of the running subscription.
          disposables.add(callback);
          editor.host.fragment.editFolderDialog.dismiss();
          // The progress dialog is shown only after the edit dialog has been dismissed.
          editor.host.fragment.progressDialog.show();
        } else if (mode == 3) {
          // Move the folder's files into another folder
          FolderEditor editor = (FolderEditor) dialog.listener;
          ArrayList<String> names = new ArrayList<>();
          // Every folder's path goes into the list, including the one being edited, because
          // nothing is filtered out.
          for (AlbumInfo folder : editor.host.fragment.folders) {
            names.add(folder.path);
          }
          VaultFragment fragment = editor.host.fragment;
          AlbumInfo album = editor.album;
          MoveFileDialog moveDialog = new MoveFileDialog(fragment.requireContext(), R.style.Theme_Dialog);
          // show() must come before setFiles, because showing runs onCreate, where ButterKnife
          // binds rcv. Calling setFiles first would use a null rcv.
          moveDialog.show();
          moveDialog.listener = new VaultMoveListener(fragment, moveDialog, album);
          moveDialog.setFiles(names);
          editor.host.fragment.editFolderDialog.dismiss();
        }
      }
    });
  }

  @Override
  public void unbind() {
    EditFolderDialog target = this.target;
    // The first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdGR = null;
    target.tvTitle = null;
    target.rdUnhide = null;
    target.rdMove = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
