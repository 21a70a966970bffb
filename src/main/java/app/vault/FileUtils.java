package app.vault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.selrovan.photovault.App;

import app.media.model.AlbumInfo;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * Moves files in and out of the vault and keeps its records: a file hidden from the device has
 * old_path/&lt;name&gt;.txt holding where it came from, a file in the recycle bin has
 * old_path_trash/&lt;name&gt;.txt holding the vault folder it was deleted from, a folder's cover is
 * in Cover/&lt;folder&gt;.txt and its place in the list in Sort/&lt;folder&gt;.txt.
 */
public class FileUtils {
    public final Context context;
    /** Files done by the running move; each move reports (processedCount, total). */
    public int processedCount;

    public FileUtils(Context context) {
        this.context = context;
    }

    /**
     * Moves files from where they are into destDir: into a vault folder (hiding them) or into the
     * recycle bin. Each file's old place is recorded.
     */
    public void moveFiles(List<File> files, File destDir, ObservableEmitter<? super Pair<Integer, Integer>> emitter) {
        boolean toTrash = destDir.getAbsolutePath().equals(new File(VaultSettings.trashDir).getAbsolutePath());
        File records = new File(toTrash ? VaultSettings.oldPathTrashDir : VaultSettings.oldPathDir);
        try {
            for (File file : files) {
                File target = freeName(destDir, file.getName());
                move(file, target);
                writeText(new File(records, target.getName() + ".txt"), file.getAbsolutePath());
                scan(file);
                processedCount++;
                emitter.onNext(new Pair<>(processedCount, files.size()));
            }
            emitter.onComplete();
        } catch (IOException e) {
            emitter.tryOnError(e);
        }
    }

    /** Moves files from one vault folder to another; their records follow them. */
    public void moveFilesWithMarkers(List<File> files, File destDir, ObservableEmitter<? super Pair<Integer, Integer>> emitter) {
        try {
            for (File file : files) {
                File target = freeName(destDir, file.getName());
                move(file, target);
                File record = new File(VaultSettings.oldPathDir, file.getName() + ".txt");
                if (record.exists() && !target.getName().equals(file.getName())) {
                    record.renameTo(new File(VaultSettings.oldPathDir, target.getName() + ".txt"));
                }
                processedCount++;
                emitter.onNext(new Pair<>(processedCount, files.size()));
            }
            emitter.onComplete();
        } catch (IOException e) {
            emitter.tryOnError(e);
        }
    }

    /** Puts files back from the vault where they came from on the device (first to second). */
    public void moveFilesToExternal(List<Pair<File, File>> files, ObservableEmitter<? super Pair<Integer, Integer>> emitter) {
        movePairs(files, new File(VaultSettings.oldPathDir), emitter);
    }

    /** Puts files back from the recycle bin into the vault folder they were deleted from. */
    public void moveFilesToInternal(List<Pair<File, File>> files, ObservableEmitter<? super Pair<Integer, Integer>> emitter) {
        movePairs(files, new File(VaultSettings.oldPathTrashDir), emitter);
    }

    private void movePairs(List<Pair<File, File>> files, File records, ObservableEmitter<? super Pair<Integer, Integer>> emitter) {
        try {
            for (Pair<File, File> pair : files) {
                move(pair.first, pair.second);
                new File(records, pair.first.getName() + ".txt").delete();
                scan(pair.second);
                processedCount++;
                emitter.onNext(new Pair<>(processedCount, files.size()));
            }
            emitter.onComplete();
        } catch (IOException e) {
            emitter.tryOnError(e);
        }
    }

    /** Where a hidden file came from, or "" if that is not known. */
    public String readStoredText(String fileName) {
        return readText(new File(VaultSettings.oldPathDir, fileName + ".txt"));
    }

    /** The cover of a vault folder, or "" for its first file. */
    public static String readCover(String folder) {
        return readText(new File(VaultSettings.coverDir, folder + ".txt"));
    }

    /** Sets the cover of a vault folder; "" goes back to its first file. */
    public static void writeCover(String folder, String text) {
        try {
            writeText(new File(VaultSettings.coverDir, folder + ".txt"), text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Stores the order of the vault's folders. */
    public static void writeIndexFiles(List<AlbumInfo> folders, ObservableEmitter<? super Boolean> emitter) {
        try {
            for (int i = 0; i < folders.size(); i++) {
                writeText(new File(VaultSettings.sortDir, folders.get(i).path + ".txt"), String.valueOf(i));
            }
            emitter.onNext(true);
            emitter.onComplete();
        } catch (IOException e) {
            emitter.tryOnError(e);
        }
    }

    public static void deleteDir(File dir) {
        InputValidator.clearDirectory(dir);
        dir.delete();
    }

    /** A new file for the camera to write a photo to. */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("no storage for the photo");
        }
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }

    /** The file behind a picked content or file URI. */
    public static String getPathFromUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }

    /** Opens the file with an outside app. */
    public static void openFile(Context context, File file) throws IOException {
        if (!file.exists()) {
            throw new IOException("no such file: " + file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri(context, file), getMimeType(file.getAbsolutePath()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shares the file with an outside app. */
    public static void shareFile(Activity activity, File file) throws IOException {
        if (!file.exists()) {
            throw new IOException("no such file: " + file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file.getAbsolutePath()));
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    private static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** A URI that image loaders read a drawable from. */
    public static String getResourceUri(int drawableId) {
        return "android.resource://" + App.getInstance().getPackageName() + "/" + drawableId;
    }

    /** The MIME type that the file's extension stands for, or null. */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** A video's length in milliseconds; "0" for anything else. */
    public static String getVideoDuration(Context context, File file) {
        String mimeType = getMimeType(file.getAbsolutePath());
        if (mimeType == null || !mimeType.startsWith("video")) {
            return "0";
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? duration : "0";
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing was opened
            }
        }
    }

    private void scan(File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    private static File freeName(File dir, String name) {
        File target = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; target.exists(); i++) {
            target = new File(dir, base + " (" + i + ")" + extension);
        }
        return target;
    }

    private static void move(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        if (from.renameTo(to)) {
            return;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        if (!from.delete()) {
            throw new IOException("cannot remove " + from);
        }
    }

    private static String readText(File file) {
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8).replace("\n", "");
        } catch (IOException e) {
            return "";
        }
    }

    private static void writeText(File file, String text) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
