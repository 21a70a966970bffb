/*
 * Lets the user pick which file of the selected folder becomes that folder's cover, writing the
 * choice through FileUtils.writeCover. setupListeners builds the adapter and, 400 ms later, asks
 * the view model to load the folder's files. setupData's observer then fills items, marks the
 * current cover and sets the switch, which stays on only when no file matches the stored cover.
 * Tapping a file writes that file's path, while a touched switch writes an empty cover.
 */
package com.selrovan.photovault.ui.vault;

import android.os.Handler;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selrovan.photovault.R;
import com.selrovan.photovault.ui.vault.adapter.FileAdapter;

import app.media.model.MediaFile;
import app.ui.base.BaseFragment;
import app.media.viewmodel.MediaViewModel;
import app.vault.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SetCoverFragment extends BaseFragment {

    @BindView(R.id.rcv_image)
    public RecyclerView rcvImage;
    @BindView(R.id.sw_check)
    public SwitchCompat swCheck;
    // set once the user touches the switch, so programmatic changes are ignored
    public Boolean touched = false;
    public MediaViewModel viewModel;
    public List<MediaFile> items = new ArrayList<>();
    public FileAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setDrawerLocked(false);
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);

        // Returning false lets the switch still handle the touch, so touched is already set when
        // the toggle happens.
        this.swCheck.setOnTouchListener((view, motionEvent) -> {
            touched = true;
            return false;
        });
        // Either switch direction writes an empty cover and selects the first file. items.get(0)
        // throws if the list is empty.
        this.swCheck.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (touched) {
                String folderPath = getSelectedFolder().path;
                FileUtils.writeCover(folderPath, "");
                adapter.selectItem(items.get(0), 0);
            }
        });
    }

    @Override
    public void setupListeners() {

        viewModel.selectedFolder = getSelectedFolder();
        // The adapter below is assigned before this posted load can run, so the folderFiles
        // observer finds it set. viewModel must already exist from setupData.
        new Handler().postDelayed(() -> {
            viewModel.loadFolderFiles();
        }, 400);

        this.adapter = new FileAdapter(requireContext(), false, new FileAdapter.FileActionListener() {
            @Override
            public void onItemClick(MediaFile fileItem, int position) {
                // The switch is turned off first, so if that change runs the switch handler, the
                // empty cover it writes is overwritten by this item's path.
                swCheck.setChecked(false);
                adapter.selectItem(fileItem, position);
                String filePath = fileItem.filePath;
                // Files that are neither image nor video use a resource URI of their default icon
                // as the cover.
                if (!fileItem.isImage() && !fileItem.isVideo()) {
                    filePath = FileUtils.getResourceUri(fileItem.defaultIcon.intValue());
                }
                FileUtils.writeCover(getSelectedFolder().path, filePath);
            }

            @Override
            public void onLongPress() {}

            @Override
            public void onSelectionChanged(int selectedCount, int totalCount) {}
        });
        this.rcvImage.setAdapter(this.adapter);
    }

    @Override
    public void setupData() {
        viewModel = new ViewModelProvider(this).get(MediaViewModel.class);
        viewModel.folderFiles.observe(getViewLifecycleOwner(), list -> {
            items.clear();
            items.addAll(list);
            adapter.setFiles(items);
            swCheck.setChecked(true);
            adapter.selectItem(items.get(0), 0);
            // readCover is compared with each path in turn, and a match turns the switch off and
            // selects that file. A cover equal to the third file's path leaves index 2 selected;
            // with no match, index 0 stays selected with the switch on.
            for (int i = 0; i < items.size(); i++) {
                if (FileUtils.readCover(getSelectedFolder().path).equals(items.get(i).filePath)) {
                    swCheck.setChecked(false);
                    adapter.selectItem(items.get(i), i);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setcover;
    }

    @Override
    public void setupViews() {

    }
}
