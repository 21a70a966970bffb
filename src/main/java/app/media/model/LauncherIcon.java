package app.media.model;

/**
 * A launcher icon the app can show itself under: its position in the table, the manifest's
 * activity-alias (a name relative to the package, such as ".Calculator") and its picture.
 */
public class LauncherIcon {
    public final int index;
    public final String alias;
    public final int iconRes;

    public LauncherIcon(int index, String alias, int iconRes) {
        this.index = index;
        this.alias = alias;
        this.iconRes = iconRes;
    }
}
