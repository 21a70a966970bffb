/*
 * Shows the files of VaultSettings.intruderSelfieDir in a RecyclerView and offers two menu
 * actions: deleting every listed file after a confirmation dialog, and choosing the value stored
 * under the key "intruder selfie entries". setupListeners reads and sorts the directory on a
 * computation thread, showing the progress bar while that runs. It then hands the list to
 * showSelfies on the main thread. showSelfies copies the list into selfieFiles and builds a new
 * adapter over that field, so the delete action and the adapter share one list. Tapping a row
 * opens that file through FileUtils.openFile.
 */
package com.selrovan.photovault.ui.setting;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogSelectItem;
import com.selrovan.photovault.ui.setting.adapter.SelfieAdapter;
import com.selrovan.photovault.ui.vault.dialog.ConfirmClearCacheDialog;

import d.g.b.b.h.a.AppUtils;
import app.ui.base.BaseFragment;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the files in VaultSettings.intruderSelfieDir, newest order decided by AppUtils::compareByLastModified, and can
 * delete all of them from the menu.
 */
public class IntruderSelfieFragment extends BaseFragment {
  @BindView(R.id.prg_loading)
  public ProgressBar prgLoading;

  @BindView(R.id.tv_nodata)
  public TextView tvNoData;

  @BindView(R.id.rcv_data)
  public RecyclerView rcvData;

  /**
   * Shared with the adapter built in showSelfies, so it is refilled in place with clear and addAll
   * and never reassigned.
   */
  public List<File> selfieFiles = new ArrayList<>();

  /**
   * Null until showSelfies has run for the first time.
   */
  public SelfieAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_intruder_selfie;
  }

  @Override
  public void setupViews() {
    // Without this call the fragment's onCreateOptionsMenu is not invoked at all.
    setHasOptionsMenu(true);
    setTitleText(getString(R.string.intruder_selfie));
  }

  @Override
  public void setupData() {
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_setting_selfie, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_empty: {
        ConfirmClearCacheDialog.ClearCacheParams clearCacheParams = new ConfirmClearCacheDialog.ClearCacheParams();
        clearCacheParams.title = getString(R.string.empty_selfie);
        clearCacheParams.listener = new ConfirmClearCacheDialog.ClearCacheParams.ClearCacheListener() {
          @Override
          public void onCancel() {
          }

          @Override
          public void onOk() {
            // The list is emptied after the loop whatever each delete returns, and the no-data
            // view then replaces the list.
            for (File file : selfieFiles) {
              file.delete();
            }
            selfieFiles.clear();
            adapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.VISIBLE);
            rcvData.setVisibility(View.GONE);
          }
        };
        FragmentActivity activity = requireActivity();
        (new ConfirmClearCacheDialog(activity, R.style.Theme_Dialog, clearCacheParams)).show();
        return true;
      }
      case R.id.action_incorrect_password: {
        DialogSelectItem.Builder builder = new DialogSelectItem.Builder();
        builder.title = getString(R.string.incorrect_password_entries);
        builder.items = VaultSettings.intruderSelfieEntries;
        // When nothing is stored yet, the preselected id is that of the second entry,
        // VaultSettings.intruderSelfieEntries[1].
        builder.selectedId = AppUtils.get("intruder selfie entries", VaultSettings.intruderSelfieEntries[1].id);
        builder.listener = itemSelected -> {
          // A null selection writes nothing.
          if (itemSelected != null) {
            AppUtils.put("intruder selfie entries", itemSelected.id);
          }
        };
        builder.build(requireContext()).show();
        return true;
      }
    }
    return false;
  }

  @Override
  public void setupListeners() {
    // Added to activityDisposables so that this load is disposed together with the fragment's
    // other subscriptions.
    activityDisposables.add(Single.create((SingleOnSubscribe<List<File>>) emitter -> {
      File[] files = new File(VaultSettings.intruderSelfieDir).listFiles();
      // listFiles returns null when the path is not a readable directory. Both that case and an
      // empty directory emit an empty list, which showSelfies turns into the no-data view.
      if(files == null || files.length == 0){
        emitter.onSuccess(new ArrayList<>());
        return;
      }
      Boolean reverseOrder = true;
      List<File> filesList = new ArrayList<>();
      for (File file : files) {
        filesList.add(file);
      }
      // Sorted with the comparator AppUtils::compareByLastModified and then reversed, so rows appear in the opposite of
      // that comparator's order.
      Collections.sort(filesList, AppUtils::compareByLastModified);
      if(reverseOrder){
        Collections.reverse(filesList);
      }
      emitter.onSuccess(filesList);
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
      // doOnSubscribe runs on the thread that subscribes, so the spinner shows before the
      // directory is read; doFinally hides it after success, error or disposal.
      prgLoading.setVisibility(View.VISIBLE);
    }).doFinally(() -> prgLoading.setVisibility(View.GONE)).subscribe(this::showSelfies));
  }

  public final void showSelfies(List<File> selfieFiles) {
    // Only the visibility of the no-data text and the list depends on the size; the copying and
    // the new adapter happen on every call.
    if(selfieFiles == null || selfieFiles.size() == 0){
      tvNoData.setVisibility(View.VISIBLE);
      rcvData.setVisibility(View.GONE);
    }else{
      tvNoData.setVisibility(View.GONE);
      rcvData.setVisibility(View.VISIBLE);
    }
    // Refers to the field, because the parameter with the same name shadows it.
    this.selfieFiles.clear();
    this.selfieFiles.addAll(selfieFiles);
    adapter = new SelfieAdapter(this.selfieFiles, selfieFile -> {
      // The host activity must be a MainActivity or the cast throws; an IOException from openFile
      // is only printed.
      try {
        ((MainActivity)requireActivity()).launchedCalculator = true;
        FileUtils.openFile(requireContext(), selfieFile);
      }catch (IOException ex){
        ex.printStackTrace();
      }
    });
    rcvData.setAdapter(adapter);
  }
}
