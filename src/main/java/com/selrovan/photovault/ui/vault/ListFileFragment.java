package com.selrovan.photovault.ui.vault;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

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

import f.a.a.b.m;
import f.a.a.b.p;
import f.a.a.c.a_2;
import f.a.a.c.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists audio or document files, picked by the AUDIO argument, so that they can be selected and
 * moved into the current vault folder.
 */
public class ListFileFragment extends BaseFragment {

    @BindView
    public ProgressBar loading;
    @BindView
    public RecyclerView rcv;
    public DialogProgress progressDialog;
    public ItemFileAdapter adapter;
    public CheckBox checkBox;
    public MediaViewModel viewModel;
    /**
     * The move observer created in ListFileFragment_ViewBinding is handed to this object.
     */
    public a_2 disposables = new a_2();

    @Override
    public void J() {
        this.P = true;
        setProgressVisible(true);
    }

    @Override
    public void K() {
        this.P = true;
    }

    @Override
    public void setupData() {
        this.viewModel = (MediaViewModel) new b.r.b0(this).a(MediaViewModel.class);
        // Both results replace the adapter's whole list with the list object they receive. The
        // earlier list is dropped, not merged.
        this.viewModel.videoFiles.a(A(), this::showFiles);
        this.viewModel.imageFiles.a(A(), list -> {
            ItemFileAdapter adapter = ListFileFragment.this.adapter;
            adapter.items = list;
            adapter.k_2.b();
        });
        // loading can still be null here, so updates are skipped until it is bound.
        this.viewModel.loading.a(A(), isLoading -> {
            if (ListFileFragment.this.loading != null) {
                if (isLoading) {
                    ListFileFragment.this.loading.setVisibility(View.VISIBLE);
                } else {
                    ListFileFragment.this.loading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets the given list object as the adapter's items, then refreshes the adapter.
     */
    public final void showFiles(List<MediaFile> list) {
        ItemFileAdapter adapter = this.adapter;
        adapter.items = list;
        adapter.k_2.b();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_file;
    }

    @Override
    public void setupListeners() {
        // The counter reads 0/0 until a selection changes it.
        setSearchText("0/0");
        // Loading waits 200 ms. If there are no arguments, nothing loads and the title stays
        // unset.
        new Handler().postDelayed(() -> {
            if (ListFileFragment.this.q != null) {
                // Anything other than true for AUDIO takes the document branch.
                if (ListFileFragment.this.q.getBoolean("AUDIO")) {
                    ListFileFragment.this.setTitleText(ListFileFragment.this.w().getString(R.string.audios));
                    MediaViewModel viewModel = ListFileFragment.this.viewModel;
                    a_2 disposables = viewModel.disposables;
                    MediaLoader mediaLoader = viewModel.mediaLoader;
                    // The load is tied to the view model's start, end and result callbacks, and it
                    // is handed to the view model's disposables rather than this fragment's.
                    disposables.c(m.a((p<Object>) emitter -> mediaLoader.loadAudios(emitter)).b(f.a.a.h.a_2.b).a(f.a.a.a.a.a_2.b())
                            .a((f.a.a.e.b_2<c_2>) disposable -> viewModel.onAudiosLoadStart(disposable))
                            .a((f.a.a.e.a_2) () -> viewModel.onAudiosLoadEnd())
                            .b((f.a.a.e.b_2<List>) files -> viewModel.onAudiosLoaded(files)));
                    return;
                }
                ListFileFragment.this.setTitleText(ListFileFragment.this.w().getString(R.string.document));
                MediaViewModel viewModel = ListFileFragment.this.viewModel;
                a_2 disposables = viewModel.disposables;
                MediaLoader mediaLoader = viewModel.mediaLoader;
                disposables.c(m.a((p<Object>) emitter -> mediaLoader.loadDocuments(emitter)).b(f.a.a.h.a_2.b).a(f.a.a.a.a.a_2.b())
                        .a((f.a.a.e.b_2<c_2>) disposable -> viewModel.onDocumentsLoadStart(disposable))
                        .a((f.a.a.e.a_2) () -> viewModel.onDocumentsLoadEnd())
                        .b((f.a.a.e.b_2<List>) files -> viewModel.onDocumentsLoaded(files)));
            }
        }, 200);
    }


    @Override
    public void setupViews() {
        c(true);
        // When the dialog reports true, the fragment navigates back after a 200 ms delay.
        this.progressDialog = new DialogProgress(k(), z -> {
            if (z) {
                new Handler().postDelayed(() -> {
                    ((MainActivity) ListFileFragment.this.h()).navigateBack();
                }, 200);
            }
        });
        // The header checkbox stays checked only while every item is selected.
        this.adapter = new ItemFileAdapter(k(), new ArrayList<>(), new ItemFileAdapter.FileActionListener() {
            @Override
            public void onSelectionChanged(int count, int total) {
                // checkBox is null until the options menu has been created.
                if (ListFileFragment.this.checkBox != null) {
                    ListFileFragment.this.checkBox.setChecked(count == total);
                }
            }
        });
        this.rcv.setAdapter(this.adapter);
    }

    @Override
    public void a(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_chosse_gallery, menu);
        final MenuItem item = menu.findItem(R.id.menu_checkbox);
        item.setActionView(R.layout.layout_menu_checkbox);
        this.checkBox = (CheckBox) item.getActionView().findViewById(R.id.checkbox);
        // Checking the box selects all items. Unchecking clears the selection only if it was full.
        // Without that guard, the uncheck triggered by deselecting one item would wipe every other
        // selection.
        this.checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
            ItemFileAdapter adapter = ListFileFragment.this.adapter;
            if (z) {
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.items);
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.k_2.b();
            } else {
                if (adapter.selectedItems.size() != adapter.items.size()) {
                    return;
                }
                adapter.selectedItems.clear();
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.k_2.b();
            }
        });
    }
}
