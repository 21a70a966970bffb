package app.media.model;

/**
 * A launcher icon the app can show itself under: the activity-alias (name after the package)
 * that carries it, and its picture.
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
