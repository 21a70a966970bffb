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

/**
 * Shows the images or videos of one gallery, chosen by the GALLERY and ID arguments, and moves the
 * selected ones into the current vault folder.
 */
public class ListGalleryFragment extends BaseFragment {

    @BindView(R.id.loading)
    public ProgressBar loading;
    public AppCompatButton moveButton;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    public DialogProgress progressDialog;
    public ItemGalleryAdapter adapter;
    public CheckBox checkBox;
    public MediaViewModel viewModel;
    /**
     * The move callback created in setupViews is handed to this object.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
        setProgressVisible(true);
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
        this.viewModel = (MediaViewModel) new ViewModelProvider(this).get(MediaViewModel.class);
        // Each result builds a new adapter instead of updating the old one, so any selection is
        // lost when new data arrives. The two branches differ only in listener type and in the
        // final 0 or 1.
        this.viewModel.imageFiles.observe(getViewLifecycleOwner(), images -> {
            ListGalleryFragment.this.adapter = new ItemGalleryAdapter(ListGalleryFragment.this.requireContext(), images, new GalleryCheckListener(ListGalleryFragment.this), 0);
            ListGalleryFragment.this.rcv.setAdapter(ListGalleryFragment.this.adapter);
        });
        this.viewModel.videoFiles.observe(getViewLifecycleOwner(), videos -> {
            ListGalleryFragment.this.adapter = new ItemGalleryAdapter(ListGalleryFragment.this.requireContext(), videos, new GalleryCheckBoxListener(ListGalleryFragment.this), 1);
            ListGalleryFragment.this.rcv.setAdapter(ListGalleryFragment.this.adapter);
        });
        // loading can still be null here, so updates are skipped until it is bound.
        this.viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (ListGalleryFragment.this.loading != null) {
                if (isLoading) {
                    ListGalleryFragment.this.loading.setVisibility(View.VISIBLE);
                } else {
                    ListGalleryFragment.this.loading.setVisibility(View.GONE);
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
        // Loading waits 200 ms, and with no arguments nothing loads. ID is passed unchanged to the
        // image or video loader.
        new Handler().postDelayed(() -> {
            if (ListGalleryFragment.this.getArguments() != null) {
                String string = ListGalleryFragment.this.getArguments().getString("ID");
                // GALLERY equal to 0 loads images. Every other value loads videos.
                if (ListGalleryFragment.this.getArguments().getInt("GALLERY") == 0) {
                    ListGalleryFragment.this.setTitleText(ListGalleryFragment.this.requireContext().getString(R.string.images));
                    MediaViewModel viewModel = ListGalleryFragment.this.viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    MediaLoader mediaLoader = viewModel.loader;
                    // The load is tied to the view model's start, end and result callbacks, and it
                    // is handed to the view model's disposables.
                    disposables.add(Single.<List<MediaFile>>create(emitter -> mediaLoader.loadImagesInBucket(string, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> viewModel.showLoadingImages(disposable))
                            .doAfterTerminate(() -> viewModel.hideLoadingImages())
                            .subscribe(files -> viewModel.publishImageFiles(files)));
                } else {
                    ListGalleryFragment.this.setTitleText(ListGalleryFragment.this.requireContext().getString(R.string.videos));
                    MediaViewModel viewModel = ListGalleryFragment.this.viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    MediaLoader mediaLoader = viewModel.loader;
                    disposables.add(Single.<List<MediaFile>>create(emitter -> mediaLoader.loadVideosInBucket(string, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
        this.progressDialog = new DialogProgress(requireContext(), z -> {
            if (z) {
                // When the dialog reports true, this goes to the detail vault screen rather than
                // simply going back.
                startLoader(R.id.action_listGalleryFragment_to_detailVaultFragment, null);
            }
        });

        // The move button is looked up through getActivity() instead of being bound with this layout.
        // Setting its listener replaces any earlier one on that button.
        moveButton = getActivity().findViewById(R.id.btn_move);
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the gallery has loaded there is nothing to move.
                if (ListGalleryFragment.this.adapter == null) {
                    return;
                }
                // With nothing selected, only a toast is shown and no move starts.
                if (ListGalleryFragment.this.adapter.selectedItems.isEmpty()) {
                    Toast.makeText(ListGalleryFragment.this.requireContext(), ListGalleryFragment.this.requireContext().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
                    return;
                }
                FileUtils fileUtils = new FileUtils(ListGalleryFragment.this.requireContext());
                // Without a current folder the click does nothing, even when items are selected.
                if (ListGalleryFragment.this.getSelectedFolder() != null) {
                    // Target path is vaultDir, then the separator, then the folder name.
                    String str = VaultSettings.vaultDir + File.separator + ListGalleryFragment.this.getSelectedFolder().path;
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (int i2 = 0; i2 < ListGalleryFragment.this.adapter.selectedItems.size(); i2++) {
                        File file = new File(ListGalleryFragment.this.adapter.selectedItems.get(i2).filePath);
                        file.length();
                        arrayList.add(file);
                    }
                    File file2 = new File(str);
                    CompositeDisposable compositeDisposable = ListGalleryFragment.this.disposables;
                    // The move counter is reset to 0 before every run.
                    fileUtils.processedCount = 0;
                    Observable observable = Observable.create(emitter -> fileUtils.moveFiles(arrayList, file2, emitter)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    ListGalleryFragment listGalleryFragment = ListGalleryFragment.this;
                    HideGalleryCallback callback = new HideGalleryCallback(listGalleryFragment);
                    observable.subscribe(callback);
                    // The callback is kept in the fragment's disposables. The dialog opens only
                    // once the move has been started.
                    compositeDisposable.add(callback);
                    ListGalleryFragment.this.progressDialog.show();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_chosse_gallery, menu);
        final MenuItem item = menu.findItem(R.id.menu_checkbox);
        item.setActionView(R.layout.layout_menu_checkbox);
        this.checkBox = (CheckBox) item.getActionView().findViewById(R.id.checkbox);
        // Checking the box selects all items. Unchecking clears the selection only if it was full,
        // so an uncheck triggered by deselecting one item keeps the rest selected.
        checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
            ItemGalleryAdapter adapter = ListGalleryFragment.this.adapter;
            // Before the gallery has loaded there is nothing to select, so the box stays clear.
            if (adapter == null) {
                compoundButton.setChecked(false);
                return;
            }
            if (z) {
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.items);
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.notifyDataSetChanged();
            } else {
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
