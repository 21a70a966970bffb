/*
 * Shows the vault's folders in a RecyclerView that switches between a one-column list and a
 * two-column grid, and gives toolbar icons to create a folder, rate, share, and open the settings
 * and about screens. onViewCreated runs setupData before setupViews, so the MediaViewModel and its
 * observers exist before the storage-permission callback calls loadFolders. Each emission of the
 * folders LiveData refills the folders field and builds a new FolderAdapter, with the "is_grid"
 * key choosing the layout there and in applyLayoutMode. While the "firt install" flag is true, the
 * permission callback first creates a fixed set of subfolders under VaultSettings.vaultDir.
 */
package com.selrovan.photovault.ui.vault;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrovan.photovault.App;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.activities.AboutsActivity;
import com.selrovan.photovault.ui.activities.SettingsActivity;
import com.selrovan.photovault.ui.vault.adapter.FolderAdapter;
import com.selrovan.photovault.ui.vault.dialog.CreateFolderDialog;
import com.selrovan.photovault.ui.vault.dialog.EditFolderDialog;

import app.media.model.AlbumInfo;
import app.ui.base.BaseFragment;
import app.ui.vault.FolderAdapterListener;
import app.ui.vault.NewFolderListener;
import app.media.viewmodel.MediaViewModel;
import app.vault.VaultSettings;

import d.a.a.AdManager;
import d.g.b.b.h.a.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VaultFragment extends BaseFragment {

    @BindView(R.id.rcv_folder)
    public RecyclerView rcvFolder;
    @BindView(R.id.loading)
    public ProgressBar loading;
    @BindView(R.id.imv_create)
    public ImageView imvCreate;
    @BindView(R.id.imv_list)
    public ImageView imvList;
    @BindView(R.id.imv_grid)
    public ImageView imvGrid;
    @BindView(R.id.img_rate)
    public ImageView imgRate;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.img_infor)
    public ImageView imgInfor;
    @BindView(R.id.img_settings)
    public ImageView imgSettings;

    /**
     * Created in setupData; the lambdas in setupViews and onResume call loadFolders on it, so it
     * must exist before either runs.
     */
    public MediaViewModel viewModel;
    /**
     * Null until the first folders emission and replaced by a new instance on every later one;
     * applyLayoutMode checks it for null.
     */
    public FolderAdapter folderAdapter;

    /**
     * Assigned only when the create icon is tapped; until then the folderCreated observer ignores
     * every result.
     */
    public CreateFolderDialog createFolderDialog;
    public EditFolderDialog editFolderDialog;

    /**
     * Built in setupViews; its callback reloads the folder list only when it reports success.
     */
    public DialogProgress progressDialog;

    /**
     * The same list object throughout, cleared and refilled on each folders emission.
     */
    public List<AlbumInfo> folders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vault;
    }

    @Override
    public void registerBackHandler() {
    }

    @Override
    public void setupViews() {
        setHasOptionsMenu(true);
        setTitleText(requireContext().getString(R.string.vault));
        // The active layout icon gets color_FE792D and the other color_828282; when "is_grid" is
        // missing the default false highlights the list icon.
        if (AppUtils.prefs.getBoolean("is_grid", false)) {
            imvGrid.setColorFilter(requireContext().getColor(R.color.color_FE792D));
            imvList.setColorFilter(requireContext().getColor(R.color.color_828282));
        } else {
            imvList.setColorFilter(requireContext().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(requireContext().getColor(R.color.color_828282));
        }
        progressDialog = new DialogProgress(requireContext(), success -> {
            if (success) {
                viewModel.loadFolders();
            }
        });
        // launchedCalculator is set true before the permission request and set back to false when
        // the callback passed to requestStoragePermission runs.
        try {
            ((MainActivity) getActivity()).launchedCalculator = true;
            ((BaseActivity) getActivity()).requestStoragePermission(() -> {
                ((MainActivity) getActivity()).launchedCalculator = false;
                // Create the vault's folder layout on first launch only
                if (AppUtils.get("firt install", true)) {
                    // All eight directories sit directly under VaultSettings.vaultDir, and mkdirs
                    // also creates vaultDir itself if it is absent.
                    File folderVault = new File(VaultSettings.vaultDir);
                    File folderImage = new File(folderVault, "Images");
                    File folderVideo = new File(folderVault, "Videos");
                    File folderOtherFile = new File(folderVault, "Files");
                    File folderTrash = new File(folderVault, "Trash");
                    File path = new File(folderVault, "old_path");
                    File folderCover = new File(folderVault, "Cover");
                    File trashPath = new File(folderVault, "old_path_trash");
                    File folderSort = new File(folderVault, "Sort");


                    if (!folderImage.exists()) {
                        folderImage.mkdirs();
                    }
                    if (!folderVideo.exists()) {
                        folderVideo.mkdirs();
                    }
                    if (!folderOtherFile.exists()) {
                        folderOtherFile.mkdirs();
                    }
                    if (!folderTrash.exists()) {
                        folderTrash.mkdirs();
                    }
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    if (!folderCover.exists()) {
                        folderCover.mkdirs();
                    }
                    if (!trashPath.exists()) {
                        trashPath.mkdirs();
                    }
                    if (!folderSort.exists()) {
                        folderSort.mkdirs();
                    }
                    // Set false whatever the mkdirs calls returned, so this block runs once.
                    AppUtils.put("firt install", false);
                }
                // Runs on every invocation of the callback, not only on first install, and gives
                // the fragment its initial folder load.
                viewModel.loadFolders();
                return null;
            });

        } catch (Exception e) {
            // If the cast of getActivity() to MainActivity or BaseActivity fails, the error is only logged
            // and this initial load is skipped.
            e.printStackTrace();
        }

    }

    @Override
    public void setupData() {
        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes while the fragment lives.
        viewModel = new ViewModelProvider(this)
                .get(MediaViewModel.class);

        // Bind data observers
        viewModel.folders.observe(getViewLifecycleOwner(), list -> {
            // Observed with the view lifecycle owner, so updates stop once the view is destroyed;
            // the emitted list is copied into folders and also passed directly to the new adapter.
            folders.clear();
            folders.addAll(list);
            folderAdapter = new FolderAdapter(requireContext(), list, new FolderAdapterListener(this));
            // Grid vs List
            boolean gridByDefault = AppUtils.prefs.getBoolean("is_grid", false);
            // The layout manager is rebuilt from "is_grid" on every emission, so a reload keeps
            // the mode chosen last; for example true gives a GridLayoutManager with 2 spans.
            if (gridByDefault) {
                rcvFolder.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            } else {
                rcvFolder.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            }
            // Set together with the layout manager so the adapter's mode matches the manager it is
            // shown in.
            folderAdapter.gridMode = gridByDefault;
            rcvFolder.setAdapter(folderAdapter);
        });

        // Result of a create request: true reloads the folders, false shows the folder_name_exists
        // toast.
        viewModel.folderCreated.observe(getViewLifecycleOwner(), isFolderCreatable -> {
            if (createFolderDialog != null) {
                if (isFolderCreatable) {
                    viewModel.loadFolders();
                } else {
                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.folder_name_exists), Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (loading != null) {
                // GONE rather than INVISIBLE, so the bar takes no space when hidden.
                loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
    }



    /**
     * Switches the RecyclerView's layout manager, swaps the icon highlight, updates the adapter
     * and stores the choice under "is_grid". Example: with "is_grid" already true, tapping the
     * grid icon returns at once; tapping the list icon while in list mode still runs in full,
     * building a new LinearLayoutManager and writing false again.
     */
    public final void applyLayoutMode(Boolean isGrid) {
        // AppUtils.get reads "is_grid" with a default of false, so the early return needs a stored
        // true.
        if (isGrid && AppUtils.get("is_grid", false)){
            return;
        }
        if (isGrid) {
            rcvFolder.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            imvGrid.setColorFilter(requireContext().getColor(R.color.color_FE792D));
            imvList.setColorFilter(requireContext().getColor(R.color.color_828282));
        } else {
            rcvFolder.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            imvList.setColorFilter(requireContext().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(requireContext().getColor(R.color.color_828282));
        }

        // Before the first folders emission the adapter is null, and only the layout manager,
        // icons and stored key change.
        if (folderAdapter != null) {
            folderAdapter.gridMode = isGrid;
            // notifyDataSetChanged rebinds every item so rows already on screen are redrawn for
            // the new gridMode.
            folderAdapter.notifyDataSetChanged();
        }
        AppUtils.put("is_grid", isGrid.booleanValue());
    }

    @OnClick
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the binding class forwards all seven toolbar icons
        // to this method.
        switch (view.getId()) {
            case R.id.imv_create:
                CreateFolderDialog.CreateFolderParams params = new CreateFolderDialog.CreateFolderParams();
                params.title = getString(R.string.new_folder);
                params.listener = new NewFolderListener(this);
                // The dialog reference is kept so the folderCreated observer acts on the results
                // of this request.
                createFolderDialog = params.createDialog(getActivity());
                createFolderDialog.show();
                break;
            case R.id.imv_list:
                applyLayoutMode(false);
                break;
            case R.id.img_rate:
                // The market: URI is tried first; if no activity can handle it,
                // ActivityNotFoundException triggers the fallback to an http URL for the same
                // package name.
                Uri uri = Uri.parse("market://details?id="+getActivity().getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW,uri);
                // NO_HISTORY keeps the opened screen out of the history stack once the user leaves
                // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                break;
            case R.id.img_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.imv_grid:
                applyLayoutMode(true);
                break;
            case R.id.img_infor:
                startActivity(new Intent(getActivity(), AboutsActivity.class));
                break;
            case R.id.img_share:
                try {
                    // The subject is the app_name string and the body is a store link built from a
                    // fixed package id rather than getPackageName; any exception here is swallowed
                    // and the tap does nothing.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.selrovan.photovault" + "\n\n";
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                }catch (Exception e){
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Runs whenever this fragment leaves the foreground, so the action bar is shown and the
        // drawer unlocked.
        setActionBarVisible(true);
        setDrawerLocked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the App-wide adShown flag is set, the folders are reloaded once and the flag is
        // cleared, so later resumes do not reload; viewModel is already set because onViewCreated
        // runs before onResume.
        if (App.getInstance().adShown) {
            viewModel.loadFolders();
            App.getInstance().adShown = false;
        }

    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupData must precede setupViews because the permission callback and the progress
        // dialog callback use viewModel; the banner is shown after both.
        setupData();
        setupViews();
        setupListeners();
        AdManager.getInstance().showBanner(getActivity(), view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_vault, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sort item navigates to the sort-folder screen; action_like is consumed with no
        // action, and any other id returns false.
        if (item.getItemId() == R.id.action_sort_folder) {
            navigate(R.id.action_nav_vault_to_sortFolderFragment, null);
            return true;
        }
        return item.getItemId() == R.id.action_like;
    }

}
