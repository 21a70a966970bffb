package app.activity;

import com.selrovan.photovault.R;

/**
 * The app's own attribute tables, for the widgets that read them.
 */
public final class AppInfo {
    private AppInfo() {}

    public static final class StyleableRes {
        private StyleableRes() {}

        /** 0 checked, 1 description, 2 hide arrow, 3 icon, 4 sub icon, 5 show switch, 6 sub text, 7 title. */
        public static final int[] MenuItemInformation = R.styleable.MenuItemInformation;
    }
}
