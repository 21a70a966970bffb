/*
 * Shows either audio files or the files returned by the loader's loadRootFiles, chosen by the
 * "AUDIO" argument, and lets the user select files to move into a vault folder. setupViews builds
 * the adapter and the progress dialog. setupData subscribes to the view model's LiveData.
 * setupListeners starts a delayed load whose result reaches the adapter through those observers.
 * The selection lives in the adapter's selectedItems and is mirrored by the menu checkbox, while
 * the move is started from the binding's button handler.
 */
package com.selrovan.photovault.ui.vault;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.adapter.ItemFileAdapter;

import app.media.model.MediaFile;
import app.ui.base.BaseFragment;
import app.media.loader.MediaLoader;
import app.media.viewmodel.MediaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ListFileFragment extends BaseFragment {

    @BindView(R.id.loading)
    public ProgressBar loading;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    /**
     * Shown by the move handler in the binding. Its callback closes this screen 200 ms after a
     * successful move.
     */
    public DialogProgress progressDialog;
    public ItemFileAdapter adapter;
    /**
     * Set only when the options menu is inflated, so the selection callback checks it for null
     * before syncing.
     */
    public CheckBox checkBox;
    public MediaViewModel viewModel;
    /**
     * Holds the move subscriptions only; the load subscriptions go into the view model's own
     * disposables.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onStart() {
        super.onStart();
        setActionBarVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A move still running then no longer calls back into this screen.
        disposables.dispose();
    }

    @Override
    public void setupData() {
        this.viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        // Audio and document results end in the same refresh: the new list replaces adapter.items
        // and every row is redrawn.
        this.viewModel.audioFiles.observe(getViewLifecycleOwner(), this::showFiles);
        this.viewModel.documentFiles.observe(getViewLifecycleOwner(), list -> {
            ItemFileAdapter adapter = this.adapter;
            adapter.items = list;
            adapter.notifyDataSetChanged();
        });
        // The null check lets a loading change arrive while no ProgressBar is bound without
        // failing. True shows the spinner, and false removes it from the layout.
        this.viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (loading != null) {
                if (isLoading) {
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Swaps in the given list and redraws every row. The adapter's selectedItems is left as it is.
     */
    public final void showFiles(List<MediaFile> list) {
        ItemFileAdapter adapter = this.adapter;
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_file;
    }

    @Override
    public void setupListeners() {
        // The counter text starts at 0/0 before any files load.
        setSearchText("0/0");
        // The load waits 200 ms on a Handler of the calling thread. Without arguments nothing
        // loads and the list stays empty.
        new Handler().postDelayed(() -> {
            if (getArguments() != null) {
                // A missing "AUDIO" key reads as false, so the document branch runs.
                if (getArguments().getBoolean("AUDIO")) {
                    setTitleText(requireContext().getString(R.string.audios));
                    MediaViewModel viewModel = this.viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    MediaLoader mediaLoader = viewModel.loader;
                    // Loading runs on the io scheduler and delivers on the main thread. The view
                    // model shows its loading state on subscribe and hides it after success or
                    // error, and only a success publishes the list to audioFiles.
                    disposables.add(Single.create(mediaLoader::loadAudioFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> viewModel.showLoadingAudio(disposable))
                            .doAfterTerminate(() -> viewModel.hideLoadingAudio())
                            .subscribe(files -> viewModel.publishAudioFiles(files)));
                    // Returning here keeps the document load below from also running.
                    return;
                }
                setTitleText(requireContext().getString(R.string.document));
                MediaViewModel viewModel = this.viewModel;
                CompositeDisposable disposables = viewModel.disposables;
                MediaLoader mediaLoader = viewModel.loader;
                disposables.add(Single.create(mediaLoader::loadRootFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> viewModel.showLoadingDocuments(disposable))
                        .doAfterTerminate(() -> viewModel.hideLoadingDocuments())
                        .subscribe(files -> viewModel.publishDocumentFiles(files)));
            }
        }, 200);
    }


    @Override
    public void setupViews() {
        setHasOptionsMenu(true);
        // When the dialog reports success, the screen navigates back after a further 200 ms. A
        // false result leaves it open.
        this.progressDialog = new DialogProgress(requireContext(), success -> {
            if (success) {
                new Handler().postDelayed(() -> {
                    navigateBack();
                }, 200);
            }
        });
        this.adapter = new ItemFileAdapter(requireContext(), new ArrayList<>(), new ItemFileAdapter.FileActionListener() {
            @Override
            public void onSelectionChanged(int count, int total) {
                if (checkBox != null) {
                    // The box is checked exactly when every item is selected. For example, 3 of 3
                    // checks it and 2 of 3 clears it, while an empty list gives 0 of 0, which also
                    // checks it.
                    checkBox.setChecked(count == total);
                }
            }
        });
        this.rcv.setAdapter(this.adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_chosse_gallery, menu);
        final MenuItem item = menu.findItem(R.id.menu_checkbox);
        item.setActionView(R.layout.layout_menu_checkbox);
        this.checkBox = item.getActionView().findViewById(R.id.checkbox);
        this.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ItemFileAdapter adapter = this.adapter;
            if (isChecked) {
                // Checking rebuilds the selection from items, so each item appears in it once.
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.items);
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.notifyDataSetChanged();
            } else {
                // Unchecking clears the selection only when all items were selected. If the box
                // was cleared because one of 5 items was deselected, 4 differs from 5 and the
                // other four stay selected.
                if (adapter.selectedItems.size() != adapter.items.size()) {
                    return;
                }
                adapter.selectedItems.clear();
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
