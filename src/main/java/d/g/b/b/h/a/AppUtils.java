package d.g.b.b.h.a;

import android.content.SharedPreferences;

import com.selrovan.photovault.database.AppDataLocal;

import app.data.dao.ResultDao;
import app.media.model.AlbumInfo;
import app.media.model.MediaFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's own helpers: the "MyPref" preferences (App sets prefs), the repository over the app's
 * database, the date formatter and the comparators that the lists sort with.
 */
public final class AppUtils {
    public static SharedPreferences prefs;

    private AppUtils() {}

    public static boolean get(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static int get(String key, int def) {
        return prefs.getInt(key, def);
    }

    public static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static ResultDao resultDao() {
        return new ResultDao(AppDataLocal.getInstance().getNoteDao());
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Newest first: index 0 becomes the folder's cover. */
    public static void sortNewestFirst(List<MediaFile> files) {
        Collections.sort(files, (x, y) -> Long.compare(y.dateAdded, x.dateAdded));
    }

    /** Folders by their stored order. */
    public static int compareByOrder(AlbumInfo x, AlbumInfo y) {
        return Integer.compare(x.order, y.order);
    }

    /** Files oldest first. */
    public static int compareByLastModified(File x, File y) {
        return Long.compare(x.lastModified(), y.lastModified());
    }
}
