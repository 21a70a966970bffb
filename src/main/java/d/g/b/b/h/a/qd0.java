package d.g.b.b.h.a;

import android.content.SharedPreferences;

import com.selrovan.photovault.database.AppDataLocal;

import app.data.dao2.ResultDao;
import app.media.model.AlbumInfo;
import app.media.model.MediaFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's own helpers: the "MyPref" preferences (App sets d_4), the repository over the app's
 * database, the date formatter and the comparators that the lists sort with.
 */
public final class qd0 {
    public static SharedPreferences d_4;

    private qd0() {}

    public static boolean a(String key, boolean def) {
        return d_4.getBoolean(key, def);
    }

    public static int a(String key, int def) {
        return d_4.getInt(key, def);
    }

    public static void b(String key, boolean value) {
        d_4.edit().putBoolean(key, value).apply();
    }

    public static void b(String key, int value) {
        d_4.edit().putInt(key, value).apply();
    }

    public static ResultDao a() {
        return new ResultDao(AppDataLocal.getInstance().getNoteDao());
    }

    public static String a(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Newest first: index 0 becomes the folder's cover. */
    public static void c(List<MediaFile> files) {
        Collections.sort(files, (x, y) -> Long.compare(y.dateAdded, x.dateAdded));
    }

    /** Folders by their stored order. */
    public static int a(AlbumInfo x, AlbumInfo y) {
        return Integer.compare(x.order, y.order);
    }

    /** Files oldest first. */
    public static int a(File x, File y) {
        return Long.compare(x.lastModified(), y.lastModified());
    }
}
