package app.media.viewmodel;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovan.photovault.App;

import d.g.b.b.h.a.AppUtils;
import app.media.model.FileItem;
import app.vault.VaultSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileBrowserViewModel extends ViewModel {

    public MutableLiveData<String> currentPath = new MutableLiveData<>();
    public MutableLiveData<List<FileItem>> files = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * Recursively collects file paths under rootPath; directories themselves are not listed. A
     * missing path gives an empty list; an existing path that cannot be listed, such as a plain
     * file, is returned as the only entry.
     */
    public static List<String> listFilePaths(String rootPath) {
        List<String> result = new ArrayList<>();
        File root = new File(rootPath);
        if (!root.exists()) {
            return result;
        } else if (root.listFiles() == null) {
            result.add(root.getPath());
        } else {
            for (File f : root.listFiles()) {
                if (f.isDirectory()) {
                    result.addAll(listFilePaths(f.getPath()));
                } else {
                    result.add(f.getPath());
                }
            }
        }
        return result;
    }

    public void setLoading(boolean value) {
        loading.setValue(value);
    }

    public void loadDirectory(String path) {
        List<FileItem> items = new ArrayList<>();

        File dir = new File(path);
        if (dir.exists() && dir.listFiles() != null) {

            // Lists one directory level; a missing or unreadable path adds nothing, and the empty
            // list is still published.
            for (File f : dir.listFiles()) {
                FileItem item = new FileItem();
                item.path = f.getPath();
                item.name = f.getName();
                item.size = f.length();
                item.modifiedTime = f.lastModified();
                //use the available properties to check
                // whether selected path leads to a directory
                item.checked = f.isDirectory();
                // For directories, checked is true and type holds the child count; type keeps its
                // default when the child listing fails.
                if (f.isDirectory()) {
                    // its a folder, try to set the count of the folder
                    // this can be obtained using list files.

                    File folder = new File(item.path);
                    if (dir.exists()) {
                        File[] children = folder.listFiles();
                        if (children != null) {
                            item.type = children.length;
                        }
                    }
                }

                Cursor cursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(App.getInstance().getContentResolver(),
                        Uri.parse(path),
                        MediaStore.Images.Thumbnails.MINI_KIND, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                }
                if (cursor != null) {
                    cursor.close();
                }
                //check whether to show hidden files (system files) or not
                boolean showHidden = AppUtils.get("show file hidden", false);
                // Entries with File.isHidden() are dropped unless showHidden is true.
                if (!showHidden) {
                    //hide hidden files !
                    if (!f.isHidden()) {
                        items.add(item);
                    }
                } else {
                    //add all available files
                    items.add(item);
                }


            }

        }
        //sort the files and folders, then emit the data to the live data
        Collections.sort(items, (fileItem, fileItem2) -> fileItem.name.compareTo(fileItem2.name));

        //show back(go to parent) for sub directories
        if (!path.equals(VaultSettings.externalStorageRoot)) {
            // The parent entry is inserted after sorting so it always stays first, and it is left
            // out only at externalStorageRoot, matched by exact string. The sort uses
            // String.compareTo, which is case-sensitive, so "Zoo" comes before "apple".
            File parent = dir.getParentFile();
            if (parent != null && parent.exists()) {
                FileItem parentItem = new FileItem(parent.getName(), parent.getPath(), true);
                items.add(0, parentItem);
            }
        }

        //push the fetched files into the live data memory
        files.setValue(items);

    }

}
