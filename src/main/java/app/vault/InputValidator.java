package app.vault;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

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
