package app.vault;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrovan.photovault.ui.privatecamera.PrivateCameraActivity;

import app.media.model.MediaFile;

import java.io.File;
import java.text.DecimalFormat;

import java.util.Locale;

/**
 * The app's language (stored in "MyPref" and applied to each screen) and the calculator's input
 * checks.
 */
public final class InputValidator {
    private InputValidator() {}

    public static final String[] LANGUAGE_CODES = {"en", "fr", "de", "es", "it", "pt", "ru", "vi"};
    public static final String[] LANGUAGE_NAMES = {"English", "Français", "Deutsch", "Español",
            "Italiano", "Português", "Русский", "Tiếng Việt"};

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("language", "en");
    }

    public static void setLanguage(Context context, String code) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("language", code).apply();
    }

    /** Sets the screen's resources to the given language; call before its views are inflated. */
    public static void apply(Activity activity, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Applies the stored language to the screen, if there is one. */
    public static void apply(Activity activity) {
        if (activity != null) {
            apply(activity, getLanguage(activity));
        }
    }

    /** Lays the view out in the direction of the stored language. */
    public static void apply(View view, Activity activity) {
        if (view != null && activity != null) {
            view.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(new Locale(getLanguage(activity))));
        }
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A size for people: 512 B, 1.5 KB, 2.25 MB... */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** The icon of a file of this kind, by its name. */
    public static int getFileIcon(String path) {
        MediaFile file = new MediaFile();
        file.filePath = path;
        file.fileName = new File(path).getName();
        file.mimeType = FileUtils.getMimeType(path);
        return file.getIconResource();
    }

    /** Empties a folder, keeping the folder itself. */
    public static void clearDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteDir(child);
            }
        }
    }

    public static void showKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Opens the private camera screen. */
    public static void openPrivateCamera(Context context) {
        context.startActivity(new Intent(context, PrivateCameraActivity.class));
    }

    /** An operator may follow only a number: not an empty display, nor one with a bracket. */
    public static boolean canAddOperation(String display) {
        try {
            Double.valueOf(display);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
