/*
 * Lists media folders so pictures or videos can be picked. The "GALLERY" argument chooses the
 * kind: 0 means images, and any other value means videos. setupData creates the MediaViewModel and
 * observes its folder lists and loading flag. setupListeners waits 400 ms, then loads the chosen
 * folders on an io thread and publishes them to the view model, whose observers build a new
 * GalleryAdapter. The delayed task reads viewModel, so setupData must have set it before the task
 * fires.
 */
package com.selrovan.photovault.ui.vault;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.adapter.GalleryAdapter;

import app.ui.base.BaseFragment;
import app.ui.vault.GalleryListener;
import app.media.loader.MediaLoader;
import app.media.viewmodel.MediaViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AddGalleryFragment extends BaseFragment {

    @BindView(R.id.rcv_gallery)
    public RecyclerView rcvGallery;
    @BindView(R.id.loading)
    public FrameLayout loading;

    public MediaViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_gallery;
    }

    @Override
    public void setupViews() {
        // Without this, onCreateOptionsMenu is not called and menu_gallery never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        setActionBarVisible(true);
        setDrawerLocked(true);
        setSearchText(getString(R.string.add_pictures));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflate) {
        inflate.inflate(R.menu.menu_gallery, menu);
    }

    public GalleryAdapter galleryAdapter;

    @Override
    public void setupListeners() {
        if (getArguments() != null) {

            // The no-argument Handler posts to the current thread's looper, so the task runs on
            // the main thread. It reads getArguments again when it fires.
            new Handler().postDelayed(() -> {
                int type = getArguments().getInt("GALLERY");
                if (type == 0) {
                    setTitleText(requireContext().getString(R.string.images));
                    MediaViewModel model = viewModel;
                    CompositeDisposable disposables = model.disposables;
                    MediaLoader loader = model.loader;
                    // Single.create hands its emitter to loadImageFolders, which runs on the io
                    // scheduler; results come back on the main thread. doOnSubscribe shows the
                    // loader and doAfterTerminate hides it on success or error. The disposable is
                    // held by the view model's CompositeDisposable.
                    disposables.add(Single.create(loader::loadImageFolders).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> model.showLoadingImageFolders(disposable))
                            .doAfterTerminate(() -> model.hideLoadingImageFolders())
                            .subscribe(list -> model.publishImageFolders(list)));
                } else {
                    setTitleText(requireContext().getString(R.string.videos));
                    MediaViewModel model = viewModel;
                    CompositeDisposable disposables = model.disposables;
                    MediaLoader loader = model.loader;
                    disposables.add(Single.create(loader::loadVideoFolders).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> model.showLoadingVideoFolders(disposable))
                            .doAfterTerminate(() -> model.hideLoadingVideoFolders())
                            .subscribe(list -> model.publishVideoFolders(list)));
                }
            }, 400L);
        }
    }

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        // Both folder observers are registered whatever the argument, and each emission replaces
        // the adapter, so the list published last is the one shown.
        viewModel.videoFolders.observe(getViewLifecycleOwner(),
                folders -> {
                    galleryAdapter = new GalleryAdapter(requireContext(), folders, new GalleryListener(this));
                    rcvGallery.setAdapter(galleryAdapter);
                });
        viewModel.imageFolders.observe(getViewLifecycleOwner(),
                folders -> {
                    galleryAdapter = new GalleryAdapter(requireContext(), folders, new GalleryListener(this));
                    rcvGallery.setAdapter(galleryAdapter);
                });
        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            // Guards against an update arriving while loading is unset, so setVisibility is never
            // called on null.
            if (loading == null) return;
            loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
    }
}
