/*
 * Lets the user reorder the vault's folders by dragging them in a list. Shortly after setup,
 * folder loading is requested from MediaViewModel. Each folders emission builds a fresh
 * FolderSortAdapter and attaches a drag helper driven by FolderSortCallback. When the adapter
 * hands back a sorted list, FileUtils.writeIndexFiles runs on an IO thread and SortFolderCallback
 * receives the results on the main thread. The navigation drawer stays locked from onStart until
 * onDestroy, and the progress bar follows viewModel.loading.
 */
package com.selrovan.photovault.ui.vault;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.adapter.FolderSortAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.SortFolderCallback;
import app.media.viewmodel.MediaViewModel;

import app.vault.FileUtils;
import app.vault.FolderSortCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SortFolderFragment extends BaseFragment {

  public FolderSortAdapter folderAdapter;
  public MediaViewModel viewModel;
  @BindView(R.id.rcv_folder)
  public RecyclerView rcvFolder;

  @BindView(R.id.loading)
  public ProgressBar loading;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_vault;
  }

  @Override
  public void onStart() {
    super.onStart();
    setDrawerLocked(true);
    setActionBarVisible(true);

  }

  @Override
  public void setupListeners() {
    // viewModel is read only when the 400 ms delay ends, so setupData must have assigned it by
    // then.
    new Handler().postDelayed(() -> viewModel.loadFolders(), 400);
  }

  @Override
  public void setupViews() {
    setHasOptionsMenu(true);
    setSearchText(requireContext().getString(R.string.sort_folder));
  }

  @Override
  public void setupData() {
    viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
    // Every emission creates a new adapter and a new ItemTouchHelper on the same RecyclerView.
    viewModel.folders.observe(getViewLifecycleOwner(), folders -> {
      folderAdapter = new FolderSortAdapter(
          requireContext(),
          folders,
          rcvFolder,
          sortedFolders ->
              Observable.create(emitter -> FileUtils.writeIndexFiles(sortedFolders, emitter))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SortFolderCallback(SortFolderFragment.this)));

      rcvFolder.setLayoutManager(new LinearLayoutManager(requireContext()));
      rcvFolder.setAdapter(folderAdapter);
      FolderSortCallback callback = new FolderSortCallback(folderAdapter);
      ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
      // attach the drag-to-sort touch helper to the folder list
      itemTouchHelper.attachToRecyclerView(rcvFolder);
    });

    viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
      // The loading view is null-checked before its visibility is set.
      if (loading != null) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      }
    });
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    setDrawerLocked(false);
  }
}
