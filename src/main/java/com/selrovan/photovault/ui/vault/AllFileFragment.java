/*
 * Browses device storage from VaultSettings.externalStorageRoot and lets the user tick files to
 * move. The activity-scoped FileBrowserViewModel holds currentPath, files and loading. Setting
 * currentPath runs loadDirectory, and the loaded files refill the adapter. Here the loading flag
 * marks selection mode: it turns true when something is selected, shows the selection toolbar and
 * hides the action bar. setupData must run before setupListeners, and setupViews and
 * setupListeners before registerBackHandler, because each step uses fields the earlier ones set.
 */
package com.selrovan.photovault.ui.vault;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.vault.adapter.AllFileAdapter;

import d.g.b.b.h.a.AppUtils;
import app.media.model.FileItem;
import app.ui.base.BaseFragment;
import app.media.viewmodel.FileBrowserViewModel;
import app.vault.VaultSettings;

import java.util.ArrayList;
import java.util.List;

public class AllFileFragment extends BaseFragment {

    @BindView(R.id.toolbar_frm)
    public Toolbar mToolbar;
    @BindView(R.id.rcv_all_file)
    public RecyclerView rcvFile;
    public AllFileAdapter adapter;
    public FileBrowserViewModel viewModel;
    public DialogProgress progressDialog;
    /**
     * The same list object is passed to AllFileAdapter and read by the move button, so it is
     * always cleared and filled in place, never reassigned.
     */
    public List<String> selectedPaths = new ArrayList<>();
    public ActionMenuItemView selectAllItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_file;
    }

    @Override
    public void setupViews() {
        setActionBarVisible(true);
        setHasOptionsMenu(true);
        mToolbar.inflateMenu(R.menu.menu_select_all_file);

        setTitleText(requireContext().getString(R.string.all_file));

        // The selection toolbar's navigation button leaves selection mode; the loading observer
        // then clears the selection.
        mToolbar.setNavigationOnClickListener(v -> viewModel.setLoading(false));
        selectAllItem = mToolbar.findViewById(R.id.action_select);
        // On a successful move, MainActivity.onFilesMoved runs 400 ms later. The cast assumes the
        // host activity is MainActivity.
        progressDialog = new DialogProgress(requireContext(), success -> {
            if (success) {
                new Handler().postDelayed(() -> ((MainActivity) getActivity()).onFilesMoved(), 400L);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
    }

    /**
     * In selection mode, back only leaves that mode. Otherwise, if the first listed item is a
     * folder, it navigates to that item's path. Both cases return false; the method returns true
     * only when it did neither.
     */
    @Override
    public boolean consumesBackPress() {
        List<FileItem> files = viewModel.files.getValue();
        if (viewModel.loading.getValue()) {
            viewModel.setLoading(false);
        } else {
            if (files != null && files.size() != 0) {
                FileItem first = files.get(0);
                if (first.folder) {
                    viewModel.currentPath.setValue(first.path);
                    // "0" is the name of the internal storage root
                    setSearchText("0".equals(first.name) ? getString(R.string.internal_storage) : first.name);
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflate) {
        inflate.inflate(R.menu.menu_all_folder, menu);
        // The stored "show file hidden" flag (default false) picks the title naming the opposite
        // action.
        boolean isHidden = AppUtils.get("show file hidden", false);
        menu.findItem(R.id.action_show_hide_file).setTitle(getString(isHidden ? R.string.stop_show_hide_file : R.string.show_hide_file));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_show_hide_file) {
            boolean isHidden = AppUtils.get("show file hidden", false);
            // The title and the stored flag both flip, then the current directory reloads so the
            // change shows. A failing reload is swallowed and leaves the list as it was.
            item.setTitle(getString(isHidden ? R.string.show_hide_file : R.string.stop_show_hide_file));
            AppUtils.put("show file hidden", !isHidden);
            try {
                viewModel.loadDirectory(viewModel.currentPath.getValue());
            } catch (Exception e) {
                // ignore
            }
            return true;
        }
        return false;
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);

        // If fewer paths are selected than getFileCount, the selection is rebuilt from every
        // non-folder item in adapter.files; otherwise it is emptied. Example: with getFileCount 3
        // and 1 path selected, 1 < 3, so every non-folder path is added.
        selectAllItem.setOnClickListener(view -> {
            boolean selectAll;
            if (selectedPaths.size() < adapter.getFileCount()) {
                selectedPaths.clear();
                for (FileItem file : adapter.files) {
                    if (!file.folder) {
                        selectedPaths.add(file.path);
                    }
                }
                selectAll = true;
            } else {
                selectedPaths.clear();
                selectAll = false;
            }
            updateSelectAllIcon(selectAll);
            mToolbar.setTitle(selectedPaths.size() + "/" + adapter.getFileCount());

            adapter.refreshAll();
        });
    }

    @SuppressLint("RestrictedApi")
    public final void updateSelectAllIcon(boolean selectAll) {
        selectAllItem.setIcon(requireContext().getDrawable(selectAll ? R.drawable.ic_dark_menu_radio_checked : R.drawable.ic_dark_menu_radio_uncheck));
    }

    @Override
    public void setupListeners() {
        adapter = new AllFileAdapter(new ArrayList<>(), selectedPaths, new AllFileAdapter.FolderClickListener() {
            @SuppressLint("RestrictedApi")
            public void handleFolderClick(FileItem file, int position) {
                // An item with checked set opens as a directory only outside selection mode, and
                // any selection is dropped first.
                if (file.checked && !viewModel.loading.getValue()) {
                    selectedPaths.clear();

                    viewModel.currentPath.setValue(file.path);
                    setSearchText("0".equals(file.name) ? getString(R.string.internal_storage) : file.name);

                } else if (!file.folder) {
                    // Linear scan of selectedPaths. remove then deletes the first entry equal to
                    // the path.
                    boolean isSelected = false;
                    if (!selectedPaths.isEmpty()) {
                        for (String path : selectedPaths) {
                            if (path.equals(file.path)) {
                                isSelected = true;
                                break;
                            }
                        }
                    }

                    if (isSelected) {
                        selectedPaths.remove(file.path);
                    } else {
                        selectedPaths.add(file.path);
                    }

                    mToolbar.setTitle(selectedPaths.size() + "/" + adapter.getFileCount());

                    // Selection mode follows whether anything is selected. Emptying the list turns
                    // it off, and the loading observer then resets the icon and redraws the rows.
                    viewModel.setLoading(!selectedPaths.isEmpty());
                    // The select-all icon is checked only when the count of selected paths equals
                    // getFileCount exactly.
                    if (selectedPaths.size() == adapter.getFileCount()) {
                        updateSelectAllIcon(true);
                    } else {
                        updateSelectAllIcon(false);
                    }

                    // Only the clicked row is redrawn.
                    adapter.notifyItemRangeChanged(position, 1);
                }
            }

            @Override
            public void onItemClick(FileItem file, int position) {
                handleFolderClick(file, position);
            }

            @Override
            public void onItemLongClick(FileItem file, int position) {
            }
        });
        rcvFile.setAdapter(adapter);

        // Setting the start path triggers the currentPath observer added in setupData, which loads
        // the first listing.
        viewModel.currentPath.setValue(VaultSettings.externalStorageRoot);
    }

    @Override
    public void setupData() {
        FragmentActivity activity = getActivity();
        // Scoped to the activity, so the browsing state outlives this fragment's view and is
        // shared with other fragments of the same activity.
        viewModel = new ViewModelProvider(activity).get(FileBrowserViewModel.class);
        viewModel.currentPath.observe(getViewLifecycleOwner(), path -> {
            try {
                viewModel.loadDirectory(path);
            } catch (Exception e) {
                // ignore
            }
        });
        viewModel.files.observe(getViewLifecycleOwner(),
                files -> {
                    AllFileAdapter fileAdapter = adapter;
                    // The adapter's own list is cleared and refilled in place. A null value leaves
                    // it empty without a notify call.
                    fileAdapter.files.clear();
                    if (files != null) {
                        fileAdapter.files.addAll(files);
                        fileAdapter.notifyDataSetChanged();
                    }
                });
        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            // The action bar and the selection toolbar swap visibility. Leaving selection mode
            // also clears selectedPaths and redraws every row.
            setActionBarVisible(!isLoading);
            mToolbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            if (!isLoading) {
                selectedPaths.clear();
                updateSelectAllIcon(false);
                adapter.refreshAll();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
