/*
 * Shows the images or videos of one media bucket and moves the selected ones into the currently
 * selected vault folder. After a 200 ms delay, setupListeners picks images or videos from the
 * "GALLERY" argument and loads the bucket named by "ID". The result arrives through LiveData in
 * setupData, where a new adapter is built for each list. The move button sits in the activity's
 * layout and is wired in setupViews, and once the move succeeds the progress dialog moves on to
 * the detail vault screen.
 */
package com.selrovan.photovault.ui.vault;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.adapter.ItemGalleryAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.GalleryCheckBoxListener;
import app.ui.vault.GalleryCheckListener;
import app.ui.vault.HideGalleryCallback;
import app.media.loader.MediaLoader;
import app.media.model.MediaFile;
import app.media.viewmodel.MediaViewModel;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListGalleryFragment extends BaseFragment {

    @BindView(R.id.loading)
    public ProgressBar loading;
    /**
     * Taken from the activity's view hierarchy in setupViews, not from this fragment's layout.
     */
    public AppCompatButton moveButton;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    public DialogProgress progressDialog;
    public ItemGalleryAdapter adapter;
    public CheckBox checkBox;
    public MediaViewModel viewModel;
    /**
     * Only move callbacks are added here; load subscriptions belong to the view model.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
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
        // Every emission builds a new adapter, so any selection made on the previous one is
        // dropped. The trailing 0 and GalleryCheckListener distinguish it from the video adapter
        // below.
        this.viewModel.imageFiles.observe(getViewLifecycleOwner(), images -> {
            adapter = new ItemGalleryAdapter(requireContext(), images, new GalleryCheckListener(ListGalleryFragment.this), 0);
            rcv.setAdapter(adapter);
        });
        this.viewModel.videoFiles.observe(getViewLifecycleOwner(), videos -> {
            // Videos get the same treatment, with 1 and GalleryCheckBoxListener.
            adapter = new ItemGalleryAdapter(requireContext(), videos, new GalleryCheckBoxListener(ListGalleryFragment.this), 1);
            rcv.setAdapter(adapter);
        });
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_gallery;
    }

    @Override
    public void setupListeners() {
        new Handler().postDelayed(() -> {
            if (getArguments() != null) {
                // The bucket id is passed unchanged to whichever loader runs; a missing key gives
                // null.
                String bucketId = getArguments().getString("ID");
                // getInt returns 0 for a missing key, so without a "GALLERY" argument the images
                // branch runs. Any nonzero value loads videos.
                if (getArguments().getInt("GALLERY") == 0) {
                    setTitleText(requireContext().getString(R.string.images));
                    MediaViewModel viewModel = this.viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    MediaLoader mediaLoader = viewModel.loader;
                    // The loader fills the emitter on the io scheduler and the list is published
                    // on the main thread. The loading state is hidden after either success or
                    // error.
                    disposables.add(Single.<List<MediaFile>>create(emitter -> mediaLoader.loadImagesInBucket(bucketId, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> viewModel.showLoadingImages(disposable))
                            .doAfterTerminate(() -> viewModel.hideLoadingImages())
                            .subscribe(files -> viewModel.publishImageFiles(files)));
                } else {
                    setTitleText(requireContext().getString(R.string.videos));
                    MediaViewModel viewModel = this.viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    MediaLoader mediaLoader = viewModel.loader;
                    disposables.add(Single.<List<MediaFile>>create(emitter -> mediaLoader.loadVideosInBucket(bucketId, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> viewModel.showLoadingVideos(disposable))
                            .doAfterTerminate(() -> viewModel.hideLoadingVideos())
                            .subscribe(files -> viewModel.publishVideoFiles(files)));
                }
            }
        }, 200);
    }

    @Override
    public void setupViews() {
        setHasOptionsMenu(true);
        // A successful move opens the detail vault screen with no arguments; a failure leaves the
        // gallery open.
        this.progressDialog = new DialogProgress(requireContext(), success -> {
            if (success) {
                navigate(R.id.action_listGalleryFragment_to_detailVaultFragment, null);
            }
        });

        // The move button is looked up through getActivity() instead of being bound with this layout.
        // Setting its listener replaces any earlier one on that button.
        moveButton = getActivity().findViewById(R.id.btn_move);
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the gallery has loaded there is nothing to move.
                if (adapter == null) {
                    return;
                }
                if (adapter.selectedItems.isEmpty()) {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
                    return;
                }
                FileUtils fileUtils = new FileUtils(requireContext());
                // With no selected folder the click ends quietly: no toast, no dialog, and the
                // selection is kept.
                if (getSelectedFolder() != null) {
                    String folderPath = VaultSettings.vaultDir + File.separator + getSelectedFolder().path;
                    ArrayList<File> files = new ArrayList<>();
                    for (int i = 0; i < adapter.selectedItems.size(); i++) {
                        File file = new File(adapter.selectedItems.get(i).filePath);
                        files.add(file);
                    }
                    File folder = new File(folderPath);
                    fileUtils.processedCount = 0;
                    // Each selected item's filePath becomes a File, so two selected images give a
                    // two-element list passed to one moveFiles call on the io scheduler.
                    Observable observable = Observable.create(emitter -> fileUtils.moveFiles(files, folder, emitter)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    HideGalleryCallback callback = new HideGalleryCallback(ListGalleryFragment.this);
                    observable.subscribe(callback);
                    // Kept here so the fragment's onDestroy disposes it.
                    disposables.add(callback);
                    progressDialog.show();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_chosse_gallery, menu);
        final MenuItem item = menu.findItem(R.id.menu_checkbox);
        item.setActionView(R.layout.layout_menu_checkbox);
        this.checkBox = item.getActionView().findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ItemGalleryAdapter adapter = this.adapter;
            // Before the gallery has loaded there is nothing to select, so the box stays clear.
            if (adapter == null) {
                compoundButton.setChecked(false);
                return;
            }
            // Checking replaces the selection with every item, reports the full count and redraws.
            if (isChecked) {
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.items);
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.notifyDataSetChanged();
            } else {
                // An uncheck caused by deselecting one item, for example with 9 of 10 still
                // selected, keeps those nine. Only an uncheck from a fully selected list clears
                // everything.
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
