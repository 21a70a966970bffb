package com.selrovan.photovault.ui.recycle;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.adapter.TrashFileAdapter;
import com.selrovan.photovault.ui.vault.dialog.ConfirmDeleteDialog;

import app.ui.base.BaseFragment;
import app.ui.recycle.RecycleBinViewModel;
import app.ui.recycle.UnhideRecycleCallback;
import app.media.model.MediaFile;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecycleBinFragment extends BaseFragment {
    public CheckBox selectAllCheckBox;
    public DialogProgress progressDialog;

    @Override
    public void onStart() {
        super.onStart();
        // The normal action bar is shown again on every start.
        setActionBarVisible(true);
    }



    @BindView(R.id.rcv_file)
    public RecyclerView rcvFile;
    @BindView(R.id.loading)
    public ProgressBar loading;
    @BindView(R.id.toolbar_frm)
    public Toolbar mToolbar;
    /**
     * Replaced wholesale by each fileList emission.
     */
    public List<MediaFile> trashFiles = new ArrayList<>();


    public RecycleBinViewModel viewModel;
    public TrashFileAdapter adapter;

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(RecycleBinViewModel.class);
        // Each emission replaces the adapter's items and creates the list first if it is null.
        viewModel.fileList.observe(getViewLifecycleOwner(), files -> {
            trashFiles = files;
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            adapter.items.clear();
            adapter.items.addAll(files);
            adapter.notifyDataSetChanged();
        });

        // The spinner may not be bound yet, hence the null check.
        viewModel.loadingState.observe(getViewLifecycleOwner(), isLoading -> {
            if (loading != null) {
                loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });

    }

    /** The adapter's listener; the adapter reaches this fragment through it. */
    public abstract static class SelectionAdapterListener implements TrashFileAdapter.SelectionListener {
        public final RecycleBinFragment fragment;

        public SelectionAdapterListener(RecycleBinFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Static helper that only forwards to setActionMode.
     */
    public static void applyActionMode(RecycleBinFragment fragment, boolean enable) {
        fragment.setActionMode(enable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycle;
    }

    @Override
    public void setupListeners() {

        // Updates the toolbar title only while the toolbar is visible. Example: selecting 2 of 5
        // shows "2/5" and unticks select-all. Selecting 5 of 5 shows "5/5" and ticks it.
        adapter = new TrashFileAdapter(requireContext(), new SelectionAdapterListener(this) {
            @Override
            public void onSelectionChanged(int selectedCount, int totalCount) {
                if (mToolbar.isShown()) {
                    mToolbar.setTitle(selectedCount + "/" + totalCount);
                    if (selectAllCheckBox != null) {
                        selectAllCheckBox.setChecked(selectedCount == totalCount);
                    }
                }
            }
        });
        rcvFile.setAdapter(adapter);

        // The first load is requested 400 ms after the adapter is attached.
        new Handler().postDelayed(() -> viewModel.refreshRecycleBin(), 400);
    }

    @Override
    public void setupViews() {
        setHasOptionsMenu(true);
        setTitleText(getString(R.string.recycle_bin));
        mToolbar.inflateMenu(R.menu.menu_recycle_bin_action_mode);
        mToolbar.setTitle("0/0");
        // The restore button does nothing when no items are selected.
        mToolbar.findViewById(R.id.action_revert).setOnClickListener(view -> {
            if (adapter.selectedItems.size() > 0) {
                Context context = requireContext();
                FileUtils fileUtils = new FileUtils(context);

                List<Pair<File, File>> recycleFile = new ArrayList<>();

                for (int i = 0; i < adapter.selectedItems.size(); i++) {

                    String path = adapter.selectedItems.get(i).filePath;
                    File fileRecycle = new File(path);
                    // The record file is named after the trashed file plus ".txt"; for example,
                    // "a.jpg" uses "a.jpg.txt".
                    String fileKey = fileRecycle.getName();
                    String nameRecycleFile = fileKey + ".txt";
                    File fileTxt = new File(VaultSettings.oldPathTrashDir, nameRecycleFile);
                    String oldPath = "";
                    StringBuilder content = new StringBuilder();
                    try {
                        FileReader fr = new FileReader(fileTxt);
                        BufferedReader br = new BufferedReader(fr);
                        String line;
                        // readLine drops line endings and the lines are appended without a
                        // separator, so the whole record becomes one path string.
                        while ((line = br.readLine()) != null) {
                            content.append(line);
                        }
                        br.close();
                        oldPath = content.toString().replaceAll("\n", "");
                    } catch (IOException ignored) {

                    }


                    // If the record could not be read, oldPath keeps its empty initial value here.
                    File fileDesti = new File(oldPath);

                    recycleFile.add(new Pair<>(fileRecycle, fileDesti));


                }

                // The callback is held in the fragment's activityDisposables, and
                // moveFilesToInternal runs on the I/O scheduler with results delivered on the main
                // thread.
                CompositeDisposable disposables = this.activityDisposables;
                Observable moveObservable = Observable.create(emitter -> fileUtils.moveFilesToInternal(recycleFile, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                UnhideRecycleCallback moveCallback = new UnhideRecycleCallback(RecycleBinFragment.this);
                moveObservable.subscribe(moveCallback);
                disposables.add(moveCallback);

                // The selection is cleared right away, so rows redraw as unselected while the move
                // runs. Action mode ends later in the progress dialog's success callback.
                progressDialog.show();
                List<MediaFile> list = adapter.selectedItems;
                if (list != null) {
                    list.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Delete removes each selected trash file straight from disk, clears the selection, leaves
        // action mode and reloads the bin after 400 ms.
        mToolbar.findViewById(R.id.action_delete).setOnClickListener(view -> {
            for (MediaFile file : adapter.selectedItems) {
                File trashFile = new File(file.filePath);
                trashFile.delete();
            }
            adapter.selectedItems.clear();
            new Handler().postDelayed(() -> viewModel.refreshRecycleBin(), 400);
            setActionMode(false);
        });

        // The select-all checkbox is the action view of a menu item in the selection toolbar.
        MenuItem checkboxItem = mToolbar.getMenu().findItem(R.id.menu_checkbox);
        checkboxItem.setActionView(R.layout.layout_menu_checkbox);
        selectAllCheckBox = checkboxItem.getActionView().findViewById(R.id.checkbox);
        // Ticking selects every item and reports the new count to the adapter listener.
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.items);
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.notifyDataSetChanged();
            } else if (adapter.selectedItems.size() == adapter.items.size()) {

                adapter.selectedItems.clear();

                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());

                adapter.notifyDataSetChanged();

            }
        });


        // The toolbar's navigation button leaves action mode and drops the selection.
        mToolbar.setNavigationOnClickListener(view -> {
            setActionMode(false);
            List<MediaFile> list = adapter.selectedItems;
            if (list != null) {
                list.clear();
            }
            adapter.notifyDataSetChanged();

        });

        // Reloads the bin and leaves action mode only after a successful restore.
        progressDialog = new DialogProgress(requireContext(), success -> {
            if (success) {
                viewModel.refreshRecycleBin();
                setActionMode(false);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_recyclebin, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete opens a confirmation that reloads the bin once confirmed, and edit enters action
        // mode. Any other item returns false so other handlers can take it.
        switch (item.getItemId()) {
            case R.id.action_delete:
                ConfirmDeleteDialog.DeleteParams params = new ConfirmDeleteDialog.DeleteParams();
                params.listener = new DeleteConfirmListener(this);
                FragmentActivity activity = getActivity();
                new ConfirmDeleteDialog(activity, R.style.Theme_Dialog, params).show();
                return true;
            case R.id.action_edit:
                setActionMode(true);
                return true;


        }
        return false;

    }

    /**
     * Entering action mode shows the selection toolbar, calls setActionBarVisible(false) and locks
     * the drawer. Leaving action mode reverses all three.
     */
    public final void setActionMode(boolean enable) {
        setActionBarVisible(!enable);
        mToolbar.setVisibility(enable ? View.VISIBLE : View.GONE);
        setDrawerLocked(enable);
    }
}
