package app.activity;

import com.selrovan.photovault.R;

/**
 * The app's own resource tables that its widgets read by position.
 */
public final class AppInfo {
    private AppInfo() {}

    public static final class StyleableRes {
        private StyleableRes() {}

        /**
         * MenuItemInformation's attributes, in the order the widget reads them: 1 description,
         * 2 hide the arrow, 3 icon, 4 sub icon, 5 show the switch, 6 sub text, 7 title (0 is not
         * read).
         */
        public static final int[] MenuItemInformation = R.styleable.MenuItemInformation;
    }
}
