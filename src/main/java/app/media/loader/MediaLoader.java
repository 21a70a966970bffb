package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.selrovan.photovault.R;

import app.util.StringUtils;
import d.g.b.b.h.a.AppUtils;
import app.media.model.AlbumInfo;
import app.media.model.MediaFile;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Builds media and album lists from MediaStore queries and from the vault directory tree. Each
 * load method calls emitter.onSuccess once with its result, except loadStorageFolders when the vault
 * directory cannot be listed.
 */
public class MediaLoader {

    public Context context;

    public MediaLoader(Context context) {
        this.context = context;
    }

    /**
     * Recursive walk from root collecting document-like files. A missing, unreadable or empty root
     * gives an empty list, never null.
     */
    public List<MediaFile> listDocuments(String root) {
        List<MediaFile> result = new ArrayList<>();
        File file = new File(root);
        if (file.exists() && file.listFiles() != null && file.listFiles().length > 0) {
            for (File listFile : file.listFiles()) {
                // Substring test on the absolute path, so anything under the vault directory, or
                // any path that merely contains its string, is left out; hidden files are not
                // listed back as device documents.
                if (listFile.getAbsolutePath().contains(VaultSettings.vaultDir)) {
                    //skip vault dir when searching in the whole device storage
                    continue;
                }
                if (listFile.isDirectory()) {
                    //recursively find all docs
                    result.addAll(listDocuments(listFile.getPath()));
                } else {
                    String mimeType = FileUtils.getMimeType(listFile.getAbsolutePath());
                    // With no known type, a file is kept only if its full absolute path contains
                    // one of the fragments below; the test does not look at the extension alone.
                    if (mimeType == null) {
                        //no mime type known, so check the path instead
                        if (listFile.getAbsolutePath().contains(".doc") ||
                                listFile.getAbsolutePath().contains(".docx") ||
                                listFile.getAbsolutePath().contains("ppt") ||
                                listFile.getAbsolutePath().contains("pptx")) {
                            MediaFile mediaFile = new MediaFile();
                            mediaFile.filePath = listFile.getPath();
                            mediaFile.fileName = listFile.getName();
                            mediaFile.fileSize = listFile.length();
                            mediaFile.dateAdded = listFile.lastModified();
                            mediaFile.mimeType = FileUtils.getMimeType(listFile.getPath());
                            mediaFile.defaultIcon = mediaFile.getIconResource();
                            result.add(mediaFile);
                        }
                        // Files with no known type never reach the type test below.
                        continue;
                    }
                    // Substring tests on the type string; for example "application/vnd.ms-excel"
                    // passes through "-excel" and "text/plain" through "plain".
                    if (mimeType.contains("pdf") ||
                            mimeType.contains("msword") ||
                            mimeType.contains("-excel") ||
                            mimeType.contains("-powerpoint") ||
                            mimeType.contains("spreadsheetml") ||
                            mimeType.contains("plain")) {
                        MediaFile mediaFile = new MediaFile();
                        mediaFile.filePath = listFile.getPath();
                        mediaFile.fileName = listFile.getName();
                        mediaFile.fileSize = listFile.length();
                        mediaFile.dateAdded = listFile.lastModified();
                        mediaFile.mimeType = FileUtils.getMimeType(listFile.getPath());
                        mediaFile.defaultIcon = mediaFile.getIconResource();
                        result.add(mediaFile);
                    }
                }
            }
        }
        return result;
    }

    /**
     * @param bucketId this is a specific id for each folder
     */
    public void loadVideosInBucket(String bucketId, SingleEmitter<List<MediaFile>> emitter) {
        //This method will only return videos that are already in the storage disk
        // it will not include hidden videos in vault directory
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Rows are limited to this BUCKET_ID and come newest first by DATE_ADDED.
        String columns[] = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE};
        String selection = MediaStore.Video.Media.BUCKET_ID + " =?";
        String[] selectionArgs = new String[]{bucketId};
        String orderBy = MediaStore.Video.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, orderBy);
        final List<MediaFile> mediaFiles = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {

                // Column indexes follow the columns array; a column left out of that array gives
                // getColumnIndex -1.
                String path = cursor.getString(cursor.getColumnIndex(columns[0]));
                String name = cursor.getString(cursor.getColumnIndex(columns[1]));
                String duration = cursor.getString(cursor.getColumnIndex(columns[2]));
                String mimeType = cursor.getString(cursor.getColumnIndex(columns[3]));
                MediaFile mediaFile = new MediaFile();
                mediaFile.filePath = path;
                // The DURATION value is carried in the extension field, the same field
                // loadStorageFolders fills from getVideoDuration.
                mediaFile.extension = duration;
                mediaFile.mimeType = mimeType;
                mediaFile.fileName = name;
                mediaFiles.add(mediaFile);

            }
            cursor.close();
        }
        //send back available video file
        emitter.onSuccess(mediaFiles);
    }

    /**
     * Builds one AlbumInfo per subdirectory of the vault directory. If the vault directory cannot
     * be listed the method returns before emitter.onSuccess is called.
     */
    public void loadStorageFolders(SingleEmitter<List<AlbumInfo>> emitter) {
        //this method will load all directory names stored inside the vault directory

        //list all folder entries under the vault-box directory
        File folder = new File(VaultSettings.vaultDir);
        File[] paths = folder.listFiles();

        //if no folder was found, end the job here
        if (paths == null) {
            return;
        }

        List<AlbumInfo> albumList = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            // These directory names are never listed as albums.
            if (paths[i].getName().equals("Trash")
                    || paths[i].getName().equals("old_path")
                    || paths[i].getName().equals("Cover")
                    || paths[i].getName().equals("Sort")
                    || paths[i].getName().equals("intruder_selfie")
                    || paths[i].getName().equals("old_path_trash")) {
                continue;
            }
            AlbumInfo info = new AlbumInfo();

            // path holds only the directory name, not a full path; listFolderContents joins it
            // back onto vaultDir.
            info.path = paths[i].getName();

            //find out the sort order assigned to this album
            // and set it as one of the properties for the album entity
            //we first refer to the vault-sort folder to check
            String sortOrderFileName = StringUtils.concat(paths[i].getName(), ".txt");
            // The sort order lives in sortDir as "<album>.txt"; for an album named Videos the file
            // is Videos.txt, and content "3" gives order 3.
            File sortOrderFile = new File(VaultSettings.sortDir, sortOrderFileName);
            //read from the txt file if available
            StringBuilder text = new StringBuilder();
            int sortOrder = 0;
            try {
                // A missing file makes FileReader throw FileNotFoundException, an IOException, so
                // the order stays 0.
                BufferedReader br = new BufferedReader(new FileReader(sortOrderFile));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();
                // readLine strips line breaks, so lines are joined; a file with "1" and "2" on two
                // lines is read as 12.
                sortOrder = Integer.parseInt(text.toString().replaceAll("\n", ""));
            } catch (IOException | NumberFormatException e) {
                //no readable sort order, keep the default
            }
            info.order = sortOrder;

            //now we count the available files this album contains
            final File storage = new File(folder, paths[i].getName());

            // A directory whose listing fails is skipped entirely, since albumList.add is inside
            // this block.
            if (storage.listFiles() != null) {
                File[] files = storage.listFiles();
                final List<MediaFile> mediaFiles = new ArrayList<>();
                // Walks the listing from last to first before the list goes through AppUtils.sortNewestFirst.
                for (int ii = files.length - 1; ii >= 0; ii--) {

                    MediaFile mediaFile = new MediaFile();
                    mediaFile.filePath = files[ii].getAbsolutePath();
                    mediaFile.fileSize = files[ii].length();
                    mediaFile.fileName = files[ii].getName();
                    mediaFile.extension = FileUtils.getVideoDuration(context, files[ii]);
                    mediaFile.mimeType = FileUtils.getMimeType(files[ii].getAbsolutePath());
                    mediaFile.defaultIcon = mediaFile.getIconResource();
                    mediaFile.dateAdded = files[ii].lastModified();
                    mediaFile.fileName = files[ii].getName();

                    mediaFiles.add(mediaFile);

                }

                AppUtils.sortNewestFirst(mediaFiles);

                //get the count of files in this folder
                info.count = Objects.requireNonNull(storage.listFiles()).length;

                //set the cover of the album
                if (storage.listFiles().length == 0) {
                    //generate cover for the empty directories
                    if (paths[i].getName().equals("Videos")) {
                        // Empty albums get a drawable chosen by directory name: Videos, Files, or
                        // the picture cover for any other name.
                        info.title = FileUtils.getResourceUri(R.drawable.ic_cover_video);
                    } else if (paths[i].getName().equals("Files")) {
                        info.title = FileUtils.getResourceUri(R.drawable.ic_cover_file);
                    } else {
                        info.title = FileUtils.getResourceUri(R.drawable.ic_cover_picture);
                    }
                } else {
                    // Index 0 is taken after AppUtils.sortNewestFirst has run on the list.
                    MediaFile first = mediaFiles.get(0);
                    // An empty saved cover always falls back to the first file; a non-empty one
                    // switches to the folder label below.
                    String saved = FileUtils.readCover(info.path);
                    if (saved.isEmpty()) {
                        //use the first file, or its icon when it is neither video nor image
                        if (first.isVideo() || first.isImage()) {
                            // Video and image files serve as their own cover; any other type sets
                            // coverRes to its icon and leaves title unset.
                            info.title = first.filePath;
                        } else {
                            info.coverRes = first.getIconResource();
                        }
                    } else {
                        //use the saved folder label if available, else the first file
                        if (!readFolderLabel(info.path).isEmpty()) {
                            info.title = readFolderLabel(info.path);
                        } else {
                            if (first.isVideo() || first.isImage()) {
                                info.title = first.filePath;
                            } else {
                                info.coverRes = first.getIconResource();
                            }
                        }
                    }

                }

                albumList.add(info);
            }

        }

        //sort folders before returning fetched list
        Collections.sort(albumList, AppUtils::compareByOrder);
        emitter.onSuccess(albumList);
    }

    /**
     * One AlbumInfo per distinct image BUCKET_ID, each filled by a second query over that bucket's
     * rows.
     */
    public void loadImageFolders(SingleEmitter<List<AlbumInfo>> emitter) {
        //0. MediaStore.Images.Media.DATA: Absolute path of the image
        //1. MediaStore.Images.Media.BUCKET_DISPLAY_NAME: Folder Name
        //2. MediaStore.Images.Media.DATE_ADDED: The time the picture was added, this is an integer expressed in seconds


        List<AlbumInfo> albumsList = new ArrayList<>();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String columns[] = {MediaStore.Images.Media.BUCKET_ID};
        List<String> visitBucketID = new ArrayList<>();

        Cursor bucketCursor = context.getContentResolver().query(uri, columns, null, null, null);

        if (bucketCursor != null) {

            while (bucketCursor.moveToNext()) {

                String bucketId = bucketCursor.getString(bucketCursor.getColumnIndex(columns[0]));

                // The first query returns one row per image, so a bucket repeats; visitBucketID
                // makes each bucket yield a single album.
                if (!visitBucketID.contains(bucketId)) {

                    visitBucketID.add(bucketId);

                    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    String imageColumns[] = {MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

                    String selection = MediaStore.Images.Media.BUCKET_ID + " =?";
                    String[] selectionArgs = new String[]{bucketId};

                    // Ascending DATE_ADDED means the loop leaves title at the newest image's path,
                    // which serves as the cover; count ends at the row count, so 3 images give
                    // count 3.
                    String orderBy = MediaStore.Images.Media.DATE_ADDED + " ASC";
                    Cursor imagesCursor = context.getContentResolver().query(imageUri, imageColumns, selection, selectionArgs, orderBy);
                    AlbumInfo info = new AlbumInfo();
                    if (imagesCursor != null) {
                        int count = 0;
                        while (imagesCursor.moveToNext()) {

                            String path = imagesCursor.getString(imagesCursor.getColumnIndex(imageColumns[0]));

                            String folderName = imagesCursor.getString(imagesCursor.getColumnIndex(imageColumns[1]));

                            // path receives the folder's display name, and date holds the bucket
                            // id, not a date.
                            info.path = folderName;
                            info.title = path;
                            info.date = bucketId;
                            count++;
                        }
                        info.count = count;
                        imagesCursor.close();
                    }
                    // The album is added even when the per-bucket query returns null, with count
                    // left at its default.
                    albumsList.add(info);

                }
            }
        }


        if (bucketCursor != null) {
            bucketCursor.close();
        }

        emitter.onSuccess(albumsList);

    }

    /**
     * Same scheme as loadImageFolders for videos: distinct buckets, title ends at the newest
     * video's path, date holds the bucket id.
     */
    public void loadVideoFolders(SingleEmitter<List<AlbumInfo>> emitter) {
        //0. MediaStore.Video.Media.DATA: Absolute path of the video
        //1. MediaStore.Video.Media.BUCKET_DISPLAY_NAME: Folder Name
        //2. MediaStore.Video.Media.DATE_ADDED: The time the video was added, this is an integer expressed in seconds
        List<AlbumInfo> albumsList = new ArrayList<>();

        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String columns[] = {MediaStore.Video.Media.BUCKET_ID};
        List<String> visitBucketID = new ArrayList<>();

        Cursor bucketCursor = context.getContentResolver().query(uri, columns, null, null, null);

        if (bucketCursor != null) {

            while (bucketCursor.moveToNext()) {

                String bucketId = bucketCursor.getString(bucketCursor.getColumnIndex(columns[0]));

                if (!visitBucketID.contains(bucketId)) {

                    visitBucketID.add(bucketId);

                    Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                    String videoColumns[] = {MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.BUCKET_DISPLAY_NAME};

                    String selection = MediaStore.Video.Media.BUCKET_ID + " =?";
                    String[] selectionArgs = new String[]{bucketId};

                    String orderBy = MediaStore.Video.Media.DATE_ADDED + " ASC";
                    Cursor videosCursor = context.getContentResolver().query(
                            videoUri, videoColumns, selection, selectionArgs, orderBy);
                    AlbumInfo info = new AlbumInfo();
                    if (videosCursor != null) {
                        int count = 0;
                        while (videosCursor.moveToNext()) {

                            String path = videosCursor.getString(videosCursor.getColumnIndex(videoColumns[0]));
                            info.path = videosCursor.getString(videosCursor.getColumnIndex(videoColumns[1]));
                            info.title = path;
                            info.date = bucketId;
                            count++;

                        }
                        info.count = count;
                        videosCursor.close();
                    }

                    albumsList.add(info);

                }
            }
        }


        if (bucketCursor != null) {
            bucketCursor.close();
        }

        emitter.onSuccess(albumsList);

    }

    /**
     * Loads the audio files from storage.
     */
    public void loadAudioFiles(SingleEmitter<List<MediaFile>> emitter) {


        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String columns[] = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_ADDED};

        String orderBy = null;
        List<MediaFile> audioList = new ArrayList<>();
        // orderBy is null, so rows come in the provider's default order.
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, orderBy);
        if (cursor != null) {
            while (cursor.moveToNext()) {

                String title = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));

                String size = cursor.getString(cursor.getColumnIndex(columns[2]));
                String date = cursor.getString(cursor.getColumnIndex(columns[3]));

                MediaFile audio = new MediaFile();
                audio.filePath = path;
                // DATE_ADDED is in seconds, whereas listDocuments and loadFileItems store
                // lastModified in milliseconds.
                audio.dateAdded = Long.parseLong(date);
                audio.fileSize = Long.parseLong(size);
                //drawable resource id of the default icon
                audio.defaultIcon = R.drawable.ic_music;
                audio.fileName = title;

                audioList.add(audio);
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        emitter.onSuccess(audioList);

    }

    /**
     * @param info the folder to be opened
     */
    public static void listFolderContents(AlbumInfo info, SingleEmitter<File[]> emitter) {

        // The album name from AlbumInfo.path is joined onto vaultDir; a missing or unreadable
        // folder yields an empty array, never null.
        final File storage = new File(VaultSettings.vaultDir + File.separator + info.path);
        File[] files = storage.listFiles();

        if (files != null) {
            emitter.onSuccess(files);
        } else {
            emitter.onSuccess(new File[]{});
        }

    }

    /**
     * @param bucketId this is a specific id for each folder
     */
    public void loadImagesInBucket(String bucketId, SingleEmitter<List<MediaFile>> emitter) {
        //this method will only return images that are already in the storage disk
        // it will not include hidden images in vault directory
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // No duration column here, unlike loadVideosInBucket, so extension stays unset.
        String columns[] = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE};
        String selection = MediaStore.Images.Media.BUCKET_ID + " =?";
        String[] selectionArgs = new String[]{bucketId};
        String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, orderBy);
        final List<MediaFile> mediaFiles = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {

                String path = cursor.getString(cursor.getColumnIndex(columns[0]));
                String name = cursor.getString(cursor.getColumnIndex(columns[1]));
                String mimeType = cursor.getString(cursor.getColumnIndex(columns[2]));

                MediaFile mediaFile = new MediaFile();
                mediaFile.filePath = path;
                mediaFile.mimeType = mimeType;
                mediaFile.fileName = name;
                mediaFiles.add(mediaFile);

            }
            cursor.close();
        }
        //send back all available image files
        emitter.onSuccess(mediaFiles);
    }

    /**
     * files must not be null. Same per-file mapping as loadStorageFolders, walked last to first,
     * then passed through AppUtils.sortNewestFirst; getVideoDuration runs for every file whatever its type.
     */
    public void loadFileItems(File[] files, SingleEmitter<List<MediaFile>> emitter) {
        final List<MediaFile> mediaFiles = new ArrayList<>();
        for (int ii = files.length - 1; ii >= 0; ii--) {

            MediaFile mediaFile = new MediaFile();
            mediaFile.filePath = files[ii].getAbsolutePath();
            mediaFile.fileSize = files[ii].length();
            mediaFile.fileName = files[ii].getName();
            mediaFile.extension = FileUtils.getVideoDuration(context, files[ii]);
            mediaFile.mimeType = FileUtils.getMimeType(files[ii].getAbsolutePath());
            mediaFile.defaultIcon = mediaFile.getIconResource();
            mediaFile.dateAdded = files[ii].lastModified();
            mediaFile.fileName = files[ii].getName();

            mediaFiles.add(mediaFile);

        }

        AppUtils.sortNewestFirst(mediaFiles);
        emitter.onSuccess(mediaFiles);
    }

    public void loadRootFiles(SingleEmitter<List<MediaFile>> emitter) {
        // Scans the whole external storage root, so cost grows with every file on the device; the
        // vault directory is excluded by listDocuments.
        List<MediaFile> files = listDocuments(VaultSettings.externalStorageRoot);
        emitter.onSuccess(files);
    }

    /**
     * Returns "" when coverDir has no "<folderName>.txt"; when it exists, the text comes from
     * FileUtils.readCover keyed by the folder name.
     */
    public String readFolderLabel(String folderName) {
        File file = new File(VaultSettings.coverDir, StringUtils.concat(folderName, ".txt"));
        if (file.exists()) {
            return FileUtils.readCover(folderName);
        } else {
            return "";
        }
    }
}
