/*
 * Shows the files of one vault folder and runs the actions on them: adding photos, gallery items
 * or other files, switching between grid and list layouts, and moving, deleting, unhiding,
 * sharing, renaming or opening selected files. onViewCreated wires things in order: setupData
 * creates MediaViewModel and observes its folder files, folder list and loading flag; setupViews
 * builds the adapter and layout; setupListeners picks the folder and schedules the first load.
 * Menu items put the screen into selection mode and store a FileAction in action, which a tap on
 * the action button later dispatches on. File moves run on an io thread through FileUtils and
 * report progress back on the main thread to observers and a DialogProgress.
 */
package com.selrovan.photovault.ui.vault;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.Xml;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;
import com.selrovan.photovault.dialog.DialogProgress;
import com.selrovan.photovault.ui.BaseActivity;
import com.selrovan.photovault.ui.vault.adapter.FileAdapter;
import com.selrovan.photovault.ui.vault.dialog.CreateFolderDialog;
import com.selrovan.photovault.ui.vault.dialog.MoveFileDialog;
import com.selrovan.photovault.ui.vault.dialog.NewConfirmDeleteDialog;

import d.a.a.AdManager;
import d.g.b.b.h.a.AppUtils;

import app.ui.base.BaseFragment;
import app.ui.vault.VaultFileClickListener;
import app.ui.vault.HideProgressObserver;
import app.ui.vault.UnhideProgressObserver;
import app.ui.vault.MoveConfirmListener;
import app.ui.vault.DeleteConfirmListener;
import app.ui.vault.RenameFileListener;
import app.media.viewmodel.MediaViewModel;
import app.media.model.MediaFile;
import app.media.model.AlbumInfo;
import app.vault.VaultSettings;
import app.vault.FileUtils;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class DetailVaultFragment extends BaseFragment {
    @BindView(R.id.rcv_file)
    public RecyclerView rcvFile;
    /**
     * Created in setupViews; its showCheckbox flag marks selection mode and its selectedFiles list
     * is the input to the file actions here.
     */
    public FileAdapter fileAdapter;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.ln_options)
    public LinearLayout lnOptions;
    @BindView(R.id.center_item)
    public ImageView centerItem;
    @BindView(R.id.imv_list)
    public ImageView imvList;
    @BindView(R.id.imv_grid)
    public ImageView imvGrid;
    @BindView(R.id.action_button)
    public ConstraintLayout buttonAction;
    @BindView(R.id.tv_move)
    public TextView tvMove;
    @BindView(R.id.tv_sl)
    public TextView tvSL;
    public MediaViewModel viewModel;
    @BindView(R.id.loading)
    public ProgressBar loading;
    @BindView(R.id.view_options)
    public View viewOptions;
    /**
     * Latest list delivered by folderFiles; onCreateOptionsMenu reads it to decide whether
     * set-cover is offered, so it starts as an empty list rather than null.
     */
    public List<MediaFile> files = new ArrayList<>();

    /**
     * Absolute path of the file the camera is asked to write into; set just before launching the
     * camera, read back when request code 1 returns, and carried through onSaveInstanceState.
     */
    public String imagePath;
    /**
     * Replaced by each unhide or import operation with a dialog whose finish callback reloads the
     * folder.
     */
    public DialogProgress progressDialog;

    /**
     * Set by the move, delete, unlock and share menu items and read by the action button click to
     * pick which operation runs on the selection.
     */
    public VaultSettings.FileAction action;

    /**
     * Leaves selection mode: restores the FAB, hides the action bar, drops the checkboxes and
     * reloads the folder before clearing the selection. It works only through the given fragment's
     * fields, so that fragment's views must be bound and its fileAdapter and viewModel already
     * created.
     */
    public static void exitSelectionMode(DetailVaultFragment detailVaultFragment) {
        detailVaultFragment.fab.setVisibility(View.VISIBLE);
        detailVaultFragment.buttonAction.setVisibility(View.GONE);
        detailVaultFragment.fileAdapter.setShowCheckbox(false);
        detailVaultFragment.viewModel.loadFolderFiles();
        detailVaultFragment.fileAdapter.clearSelection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_vault;
    }

    @Override
    public void setupData() {
        // viewModel must exist before setupListeners runs, because that method writes the selected
        // folder into it. The observers below use fileAdapter, which setupViews creates
        // afterwards; LiveData delivers values only once the view lifecycle is started, after
        // onViewCreated has finished both steps.
        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        viewModel.folderFiles.observe(getViewLifecycleOwner(), folderFiles -> {
            this.files = folderFiles;
            int countImages = 0;
            int countVideos = 0;
            int countOthers = 0;
            // Each file counts once, with images checked before videos; for instance two photos,
            // one clip and one PDF give 2, 1 and 1, passed to the count string as text.
            for (int i = 0; i < folderFiles.size(); i++) {
                if (folderFiles.get(i).isImage()) {
                    countImages++;
                } else if (folderFiles.get(i).isVideo()) {
                    countVideos++;
                } else {
                    countOthers++;
                }
            }
            tvCount.setText(requireContext().getString(R.string.count_file, countImages + "", countVideos + "", countOthers + ""));
            fileAdapter.setFiles(folderFiles);
            // Rebuilds the options menu so the set-cover item follows the new, possibly empty,
            // list.
            requireActivity().invalidateOptionsMenu();
        });
        // Each emission opens a new move dialog listing the folders' paths. Emissions come from
        // viewModel.loadFolders, which the action button triggers for the REMOVE action, so a
        // folder list arriving here is the second half of a move.
        viewModel.folders.observe(getViewLifecycleOwner(), folders -> {
            ArrayList<String> names = new ArrayList<>();
            for (AlbumInfo folder : folders) {
                names.add(folder.path);
            }
            MoveFileDialog moveDialog = new MoveFileDialog(this.requireContext(), R.style.Theme_Dialog);
            moveDialog.show();
            // The listener receives the dialog itself alongside this fragment.
            moveDialog.listener = new MoveConfirmListener(this, moveDialog);
            moveDialog.setFiles(names);

        });

        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (loading != null) {
                loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setupListeners() {
        // Cleared first so a screen opened without a selected folder shows no stale title.
        setTitleText("");
        if (getSelectedFolder() != null) {
            setTitleText(getSelectedFolder().path);
            // The folder is stored on the view model before the delayed load is posted, so it is
            // in place when loadFolderFiles runs.
            viewModel.selectedFolder = getSelectedFolder();
            Handler mHandler = new Handler();
            // A no-argument Handler uses the current thread's looper, so the load is queued on the
            // main thread and starts 400 ms later; without a selected folder nothing is loaded
            // here.
            mHandler.postDelayed(() -> viewModel.loadFolderFiles(), 400);
        }
    }

    @Override
    public void setupViews() {
        fileAdapter = new FileAdapter(this.requireContext(), true, new VaultFileClickListener(this));
        // The stored preference uses 0 for grid and 1 for list. setGridMode also notifies
        // fileAdapter, so the adapter has to be created just above.
        setGridMode(AppUtils.get("grid_vault", 0) == 0);

        rcvFile.setAdapter(fileAdapter);
        // Lets onCreateOptionsMenu and onOptionsItemSelected below take part in the toolbar menu.
        setHasOptionsMenu(true);

        // Inflate the platform "move" transition from its XML resource
        Context context = requireContext();
        Transition transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
        setSharedElementEnterTransition(transition);
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        setBackHandler(this::consumesBackPress);
    }

    /**
     * Undoes one layer per press: an open options panel closes first, and only a later press
     * leaves selection mode and restores the folder title. It returns false when one of these was
     * undone and true only when neither was active.
     */
    @Override
    public boolean consumesBackPress() {
        AlbumInfo selectedFolder;
        if (lnOptions.isShown()) {
            toggleOptions(false);
            return false;
        } else if (fileAdapter.showCheckbox) {
            fileAdapter.clearSelection();
            fileAdapter.setShowCheckbox(false);
            fab.setVisibility(View.VISIBLE);
            buttonAction.setVisibility(View.GONE);
            selectedFolder = getSelectedFolder();
            if (selectedFolder != null) {
                setTitleText(selectedFolder.path);
            }
            return false;
        }
        return true;
    }

    /**
     * Animates the add-options panel and its backdrop together for 200 ms while the FAB rotates
     * and swaps colours.
     */
    public final void toggleOptions(boolean isShowOptions) {
        Techniques viewAnimation = isShowOptions ? Techniques.SlideInUp : Techniques.SlideOutDown;
        YoYo.with(viewAnimation).duration(200).onStart(animator -> {
            // Made visible at animation start so the slide-in can be seen; when hiding, the view
            // stays visible until onEnd so the slide-out is seen too.
            if (isShowOptions) lnOptions.setVisibility(View.VISIBLE);
        }).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                if (!isShowOptions) lnOptions.setVisibility(View.GONE);
            }
        }).playOn(lnOptions);

        YoYo.with(isShowOptions ? Techniques.FadeIn : Techniques.FadeOut).duration(200).onStart(animator -> {
            if (isShowOptions) viewOptions.setVisibility(View.VISIBLE);
        }).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                if (!isShowOptions) viewOptions.setVisibility(View.GONE);
            }
        }).playOn(viewOptions);

        // Each call rotates from 0, so opening turns the FAB by 180 degrees and closing by -180.
        ObjectAnimator animation = ObjectAnimator.ofFloat(fab, "rotation", 0, isShowOptions ? 180 : -180);
        animation.setDuration(200);
        animation.start();
        // The open state inverts the colours: a white button with a dark icon, against the orange
        // button with a white icon when closed.
        fab.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(isShowOptions ? R.color.white : R.color.color_FE792D)));
        fab.setColorFilter(requireContext().getColor((isShowOptions ? R.color.color_333333 : R.color.white)));
    }

    @OnClick({R.id.fab, R.id.view_options, R.id.center_item, R.id.imv_list, R.id.imv_grid,
            R.id.container_pictures, R.id.container_videos, R.id.container_all_file,
            R.id.container_audios, R.id.container_document, R.id.action_button})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fab:
                // Toggles against the panel's current visibility, so a second tap closes what the
                // first opened.
                toggleOptions(!lnOptions.isShown());
                break;

            // Tapping the backdrop behind the panel closes it.
            case R.id.view_options:
                toggleOptions(false);
                break;
            case R.id.center_item:
                // The capture runs only from the permission callback; any exception from the cast
                // or the request is printed and swallowed.
                try {
                    ((BaseActivity) getActivity()).requestCameraPermission(() -> {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Ensure that there's a camera activity to handle the intent
                        if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                            // Create the File where the photo should go
                            File photoFile = null;
                            try {
                                // The path is kept because with EXTRA_OUTPUT the camera writes to
                                // the given URI and the result intent does not carry the image
                                // location.
                                photoFile = FileUtils.createImageFile(requireContext());
                                imagePath = photoFile.getAbsolutePath();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                            }
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                // The authority is the package name plus ".provider", which has to
                                // match a FileProvider declared in the manifest, or getUriForFile
                                // throws.
                                Uri photoURI = FileProvider.getUriForFile(requireContext(),
                                        requireContext().getPackageName() + ".provider",
                                        photoFile);


                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                MainActivity activity = (MainActivity) getActivity();
                                activity.launchedCalculator = true;

                                // Request code 1 selects the camera branch in onActivityResult.
                                startActivityForResult(takePictureIntent, 1);
                            }
                        }
                        return null;
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case R.id.imv_list:
                setGridMode(false);
                break;
            case R.id.imv_grid:
                setGridMode(true);
                break;


            case R.id.container_pictures:
                // GALLERY 0 opens the add-gallery screen for pictures; the videos case below
                // passes 1 to the same destination.
                bundle.putInt("GALLERY", 0);
                navigate(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle);
                break;

            case R.id.container_videos:
                bundle.putInt("GALLERY", 1);
                navigate(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle);
                break;


            case R.id.container_all_file:
                // Navigation happens only inside the storage-permission callback, with an empty
                // bundle.
                try {
                    ((BaseActivity) getActivity()).requestStoragePermission(() -> {
                        navigate(R.id.action_detailVaultFragment_to_all_folder, bundle);
                        return null;
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.container_audios:
                // Audio and document lists share one destination and differ only in the AUDIO
                // flag.
                bundle.putBoolean("AUDIO", true);
                navigate(R.id.action_detailVaultFragment_to_listFileFragment, bundle);
                break;

            case R.id.container_document:
                bundle.putBoolean("AUDIO", false);
                navigate(R.id.action_detailVaultFragment_to_listFileFragment, bundle);
                break;

            case R.id.action_button:
                // A fresh FileUtils per tap, shared by whichever branch below runs.
                FileUtils fileUtils = new FileUtils(requireContext());
                // The action stored by the last selection-mode menu item decides the operation.
                switch (action) {
                    case DELETE:
                        NewConfirmDeleteDialog.ConfirmDeleteContent deleteContent = new NewConfirmDeleteDialog.ConfirmDeleteContent();
                        deleteContent.message = requireContext().getString(R.string.text_confirm_delete_new);
                        // Deletion waits for the user to confirm; DeleteConfirmListener gets this
                        // fragment and the same FileUtils.
                        deleteContent.callback = new DeleteConfirmListener(this, fileUtils);
                        FragmentActivity activity = getActivity();
                        NewConfirmDeleteDialog deleteDialog = new NewConfirmDeleteDialog(activity, R.style.Theme_Dialog, deleteContent);
                        deleteDialog.show();
                        break;

                    case REMOVE:
                        // Only asks for the folder list here; the move dialog is opened by the
                        // folders observer in setupData when the list arrives.
                        viewModel.loadFolders();

                        break;
                    case UNHIDE:

                        // When the move finishes, the selection is cleared and the folder
                        // reloaded.
                        progressDialog = new DialogProgress(this.requireContext(), finished -> {
                            if (finished) {
                                fileAdapter.clearSelection();
                                viewModel.loadFolderFiles();
                            }

                        });
                        List pairList = new ArrayList<Pair<File, File>>();
                        for (int i = 0; i < fileAdapter.selectedFiles.size(); i++) {
                            File vaultFile = new File(fileAdapter.selectedFiles.get(i).filePath);
                            // The destination is the path stored under the vault file's name, so
                            // each pair maps a hidden file back to where it came from.
                            File destination = new File(fileUtils.readStoredText(vaultFile.getName()));
                            pairList.add(new Pair<>(vaultFile, destination));
                            // If a file being unhidden is the folder's cover, the cover is set to
                            // an empty path.
                            if (fileAdapter.selectedFiles.get(i).filePath.equals(FileUtils.readCover(getSelectedFolder().path))) {
                                FileUtils.writeCover(getSelectedFolder().path, "");
                            }
                        }

                        fileUtils.processedCount = 0;
                        // Runs moveFilesToExternal on an io thread and delivers its emissions on
                        // the main thread; the observer goes into activityDisposables so it is
                        // kept with the activity's other subscriptions.
                        Observable observable = Observable.create(emitter -> fileUtils.moveFilesToExternal(pairList, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        UnhideProgressObserver observer = new UnhideProgressObserver(this);
                        observable.subscribe(observer);
                        activityDisposables.add(observer);
                        progressDialog.show();

                        break;
                    case SHARE:
                        // Sharing works on exactly one selected file; zero or several files show a
                        // toast instead.
                        if (fileAdapter.selectedFiles.size() == 1) {
                            File file = new File(fileAdapter.selectedFiles.get(0).filePath);
                            try {
                              FileUtils.shareFile(getActivity(), file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(requireContext().getResources().getString(R.string.please_chosse_one));
                        }


                }
                break;
        }
    }

    /**
     * Saves the layout choice (0 grid, 1 list), swaps the layout manager, highlights the chosen
     * icon in orange and greys the other.
     */
    public final void setGridMode(Boolean isGrid) {
        if (isGrid) {
            AppUtils.put("grid_vault", 0);
            // Three columns in grid mode.
            rcvFile.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            imvGrid.setColorFilter(requireContext().getColor(R.color.color_FE792D));
            imvList.setColorFilter(requireContext().getColor(R.color.color_828282));
        } else {
            AppUtils.put("grid_vault", 1);
            imvList.setColorFilter(requireContext().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(requireContext().getColor(R.color.color_828282));
            rcvFile.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Reads grid_vault back from AppUtils.prefs into the adapter's viewType, then rebinds
        // every row for the new layout.
        fileAdapter.viewType = AppUtils.prefs.getInt("grid_vault", 0);
        fileAdapter.notifyDataSetChanged();


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts: the action bar is shown and the drawer locked.
        setActionBarVisible(true);
        setDrawerLocked(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Simulates a FAB tap, which toggles the options panel through onClick; this happens for
        // every result, including a cancelled one.
        fab.performClick();

        if (resultCode == Activity.RESULT_OK) {
            FileUtils fileUtils = new FileUtils(this.requireContext());
            // Target directory is the vault root joined with the selected folder's path, for
            // example the vault root plus "/Trips" for a folder whose path is "Trips"; without a
            // folder the path ends in a bare separator.
            String path = VaultSettings.vaultDir + File.separator + (viewModel.selectedFolder == null ? "" : viewModel.selectedFolder.path);
            File folderTo = new File(path);
            // 1: photo taken with the camera, 2: file returned by a picker
            switch (requestCode) {
                case 1:

                    // Finishing here also ends selection mode, besides reloading the folder.
                    progressDialog = new DialogProgress(this.requireContext(), finished -> {
                        if (finished) {

                            viewModel.loadFolderFiles();
                            fab.setVisibility(View.VISIBLE);
                            buttonAction.setVisibility(View.GONE);
                            fileAdapter.setShowCheckbox(false);
                        }

                    });

                    BitmapFactory.decodeFile(imagePath);

                    // Broadcasts a media scan for the new photo's file URI.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(new File(imagePath));
                    mediaScanIntent.setData(contentUri);
                    getActivity().sendBroadcast(mediaScanIntent);

                    // Without a folder the photo is left where the camera wrote it and nothing is
                    // moved.
                    if (viewModel.selectedFolder == null) {
                        return;
                    }

                    List filesToHide = new ArrayList<File>();
                    File file = new File(imagePath);

                    filesToHide.add(file);


                    fileUtils.processedCount = 0;
                    // The single photo is moved into folderTo on an io thread;
                    // HideProgressObserver receives progress on the main thread and is kept in
                    // activityDisposables.
                    Observable observable = Observable.create(emitter -> fileUtils.moveFiles(filesToHide, folderTo, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    HideProgressObserver observer = new HideProgressObserver(this);
                    observable.subscribe(observer);
                    activityDisposables.add(observer);
                    progressDialog.show();
                    break;

                case 2:
                    progressDialog = new DialogProgress(this.requireContext(), finished -> {
                        if (finished) {
                            viewModel.loadFolderFiles();
                        }

                    });
                    try {
                        // The returned URI is resolved to a file path first; a missing intent or
                        // an unresolvable URI throws inside the try and is only printed.
                        Uri selectedImageUri = data.getData();

                        String selectedImagePath = FileUtils.getPathFromUri(getActivity(), selectedImageUri);
                        File pickedFile = new File(selectedImagePath);
                        if (viewModel.selectedFolder == null) {
                            return;
                        }

                        List pickedFiles = new ArrayList<File>();


                        pickedFiles.add(pickedFile);


                        fileUtils.processedCount = 0;
                        // Same move as the camera branch, with the picked file as the only entry.
                        Observable pickedObservable = Observable.create(emitter -> fileUtils.moveFiles(pickedFiles, folderTo, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        HideProgressObserver pickedObserver = new HideProgressObserver(this);
                        pickedObservable.subscribe(pickedObserver);
                        activityDisposables.add(pickedObserver);
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may answer a new instance of this screen, which needs the photo's path.
        outState.putString("image path", imagePath);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // imagePath is restored before setup, so a fragment recreated while the camera was open
        // can still find the photo when the result arrives.
        if (savedInstanceState != null) imagePath = savedInstanceState.getString("image path");
        // setupData comes before setupListeners, which writes the selected folder into the
        // viewModel created here.
        setupData();
        setupViews();
        setupListeners();
        registerBackHandler();
        // The banner is attached to the newly created view.
        AdManager.getInstance().showBanner(getActivity(), view);

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_detail_vault_more_option, menu);
        MenuItem menuItemDelete;
        menuItemDelete = menu.findItem(R.id.action_delete);
        SpannableString spanString = new SpannableString(requireContext().getString(R.string.delete));
        // The delete title is drawn in red by a span over its full length.
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
        menuItemDelete.setTitle(spanString);
        // Set as cover picks one of the folder's files, so it shows only while there are some.
        menu.findItem(R.id.action_set_cover).setVisible(!files.isEmpty());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items that start selection mode break out and return false, as do open-with and rename;
        // home and set-cover return true.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home leaves selection mode when it is active and only otherwise navigates back.
                if (fileAdapter.showCheckbox) {

                    fileAdapter.clearSelection();
                    fileAdapter.setShowCheckbox(false);
                    fab.setVisibility(View.VISIBLE);
                    buttonAction.setVisibility(View.GONE);
                    setTitleText(getSelectedFolder().path);
                } else {
                    navigateBack();
                }
                return true;

            case R.id.action_open_with:
                // Opening needs exactly one selected file; otherwise a toast asks for one.
                if (fileAdapter.selectedFiles.size() == 1) {
                    File file = new File(fileAdapter.selectedFiles.get(0).filePath);

                    try {
                        FileUtils.openFile(this.requireContext(), file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast(requireContext().getResources().getString(R.string.please_chosse_one));
                }

                return false;
            case R.id.action_move:
                // Each of the four selection items here shows the action bar and checkboxes, hides
                // the FAB, puts its name in the title and button, shows the current selection
                // count and stores the FileAction the action button will run; move stores REMOVE.
                buttonAction.setVisibility(View.VISIBLE);
                fileAdapter.setShowCheckbox(true);
                fab.setVisibility(View.GONE);
                setTitleText(requireContext().getString(R.string.move));
                tvMove.setText(requireContext().getString(R.string.move));
                tvSL.setText(requireContext().getString(R.string.item_slected, "" + fileAdapter.selectedFiles.size()));
                action = VaultSettings.FileAction.REMOVE;
                break;
            case R.id.action_delete:
                buttonAction.setVisibility(View.VISIBLE);
                fileAdapter.setShowCheckbox(true);
                fab.setVisibility(View.GONE);
                setTitleText(requireContext().getString(R.string.delete));
                tvMove.setText(requireContext().getString(R.string.delete));
                tvSL.setText(requireContext().getString(R.string.item_slected, "" + fileAdapter.selectedFiles.size()));
                action = VaultSettings.FileAction.DELETE;
                break;
            case R.id.action_unlock:
                buttonAction.setVisibility(View.VISIBLE);
                fileAdapter.setShowCheckbox(true);
                fab.setVisibility(View.GONE);
                setTitleText(requireContext().getString(R.string.unhide));
                tvMove.setText(requireContext().getString(R.string.unhide));
                tvSL.setText(requireContext().getString(R.string.item_slected, "" + fileAdapter.selectedFiles.size()));
                action = VaultSettings.FileAction.UNHIDE;
                break;
            case R.id.action_share:
                buttonAction.setVisibility(View.VISIBLE);

                fab.setVisibility(View.GONE);
                fileAdapter.setShowCheckbox(true);
                setTitleText(requireContext().getString(R.string.share));
                tvMove.setText(requireContext().getString(R.string.share));
                tvSL.setText(requireContext().getString(R.string.item_slected, "" + fileAdapter.selectedFiles.size()));
                action = VaultSettings.FileAction.SHARE;


                break;
            case R.id.action_set_cover:
                // Navigates without arguments.
                navigate(R.id.action_detailVaultFragment_to_setCoverFragment, null);
                return true;
            case R.id.action_rename:

                // Rename needs exactly one selected file; otherwise a toast asks for one.
                if (fileAdapter.selectedFiles.size() == 1) {
                   String fileName = fileAdapter.selectedFiles.get(0).fileName;
                   int lastIndex = fileName.lastIndexOf(".");
                    Pair<String, String> nameAndExtension;
                    // Splits at the last dot only when it is not the first character: "photo.jpg"
                    // gives "photo" and ".jpg", "a.tar.gz" gives "a.tar" and ".gz", while
                    // ".nomedia" or "notes" keep the whole name with an empty extension.
                    if(lastIndex >= 1) {
                        nameAndExtension = new Pair(fileName.substring(0, lastIndex), fileName.substring(lastIndex));
                    }else {
                        nameAndExtension = new Pair(fileName,"");
                    }

                    CreateFolderDialog.CreateFolderParams params = new CreateFolderDialog.CreateFolderParams();
                    params.title = getString(R.string.edit_name);
                    // The dialog shows only the base name; RenameFileListener receives the whole
                    // pair, extension included.
                    params.text = nameAndExtension.first;
                    params.listener = new RenameFileListener(this, nameAndExtension);
                    params.createDialog(getActivity()).show();

                } else {
                    showToast(requireContext().getResources().getString(R.string.please_chosse_one));
                }

                return false;

        }
        return false;
    }
}
