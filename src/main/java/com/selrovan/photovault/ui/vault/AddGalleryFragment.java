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

import f.a.a.b.m;
import f.a.a.b.p;
import f.a.a.c.a_2;
import f.a.a.c.c_2;

import java.util.List;

/**
 * Shows device image or video folders to pick from; the "GALLERY" value chooses which.
 */
public class AddGalleryFragment extends BaseFragment {

    @BindView
    public RecyclerView rcvGallery;
    @BindView
    public FrameLayout loading;

    /**
     * Created in setupData; the delayed load reads it when it runs.
     */
    public MediaViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_gallery;
    }

    @Override
    public void setupViews() {
        c(true);
    }

    @Override
    public void J() {
        P = true;
        setProgressVisible(true);
        setDrawerLocked(true);
        setSearchText(a(R.string.add_pictures));
    }

    @Override
    public void K() {
        P = true;
    }

    @Override
    public void a(Menu menu, MenuInflater inflate) {
        inflate.inflate(R.menu.menu_gallery, menu);
    }

    public GalleryAdapter galleryAdapter;

    @Override
    public void setupListeners() {
        if (q != null) {

            // The load starts 400 ms after this call, not at once.
            new Handler().postDelayed(() -> {
                int type = q.getInt("GALLERY");
                // 0 loads images; any other value loads videos.
                if (type == 0) {
                    setTitleText(w().getString(R.string.images));
                    MediaViewModel model = viewModel;
                    a_2 disposables = model.disposables;
                    MediaLoader loader = model.loader;
                    disposables.c(m.a((p<Object>) emitter -> loader.loadImages(emitter)).b(f.a.a.h.a_2.b).a(f.a.a.a.a.a_2.b())
                            .a((f.a.a.e.b_2<c_2>) disposable -> model.onImagesLoadStart(disposable))
                            .a((f.a.a.e.a_2) () -> model.onImagesLoadEnd())
                            .b((f.a.a.e.b_2<List>) list -> model.onImagesLoaded(list)));
                } else {
                    setTitleText(w().getString(R.string.videos));
                    MediaViewModel model = viewModel;
                    a_2 disposables = model.disposables;
                    MediaLoader loader = model.loader;
                    disposables.c(m.a((p<Object>) emitter -> loader.loadVideos(emitter)).b(f.a.a.h.a_2.b).a(f.a.a.a.a.a_2.b())
                            .a((f.a.a.e.b_2<c_2>) disposable -> model.onVideosLoadStart(disposable))
                            .a((f.a.a.e.a_2) () -> model.onVideosLoadEnd())
                            .b((f.a.a.e.b_2<List>) list -> model.onVideosLoaded(list)));
                }
            }, 400L);
        }
    }

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        // Both folder observers build a fresh adapter, so the list delivered last replaces
        // whatever is shown.
        viewModel.videoFolders.a(A(),
                folders -> {
                    galleryAdapter = new GalleryAdapter(k(), folders, new GalleryListener(this));
                    rcvGallery.setAdapter(galleryAdapter);
                });
        viewModel.imageFolders.a(A(),
                folders -> {
                    galleryAdapter = new GalleryAdapter(k(), folders, new GalleryListener(this));
                    rcvGallery.setAdapter(galleryAdapter);
                });
        viewModel.loading.a(A(), isLoading -> {
            // A value can arrive while the loading frame is null, so the update is skipped then.
            if (loading == null) return;
            loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
    }
}
