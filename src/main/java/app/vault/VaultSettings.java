package app.vault;

import android.os.Environment;

import com.selrovan.photovault.R;

import app.media.model.Folder;
import app.media.model.LauncherIcon;

import java.io.File;

/**
 * Where the vault keeps its files, and the option tables of the settings: the chosen option's id
 * is what the preferences store.
 */
public final class VaultSettings {
    private VaultSettings() {}

    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String vaultDir = externalStorageRoot + File.separator + ".vaultbox";
    public static final String trashDir = vaultDir + File.separator + "Trash";
    public static final String oldPathDir = vaultDir + File.separator + "old_path";
    public static final String oldPathTrashDir = vaultDir + File.separator + "old_path_trash";
    public static final String coverDir = vaultDir + File.separator + "Cover";
    public static final String sortDir = vaultDir + File.separator + "Sort";
    public static final String intruderSelfieDir = vaultDir + File.separator + "intruder_selfie";

    /** "select press unlock": unlock as soon as the PIN is typed, or on "=". */
    public static final Folder[] pressActions = {
            new Folder(0, "Unlock as soon as the PIN is typed"),
            new Folder(1, "Unlock after pressing \"=\"")
    };

    /** "intruder selfie entries": the number of wrong PINs before a picture is taken. */
    public static final Folder[] intruderSelfieEntries = {
            new Folder(1, "1"),
            new Folder(2, "2"),
            new Folder(3, "3"),
            new Folder(4, "4"),
            new Folder(5, "5")
    };

    /** "screen off action": what a screen-on event does while a vault screen shows. */
    public static final Folder[] postLockActions = {
            new Folder(0, "Nothing"),
            new Folder(1, "Open the calculator"),
            new Folder(2, "Go to the home screen")
    };

    /** "temporary file deletetion time": 0 deletes them when the vault locks, 1 when leaving. */
    public static final Folder[] afterExitActions = {
            new Folder(0, "When locked"),
            new Folder(1, "When exiting")
    };

    /** "slide show animation": the slideshow's page transitions. */
    public static final Folder[] SLIDE_EFFECTS = {
            new Folder(0, "Slide"),
            new Folder(1, "Fade"),
            new Folder(2, "Depth"),
            new Folder(3, "Zoom out"),
            new Folder(4, "Cube")
    };

    /**
     * "icon home application": the launcher icons, each an activity-alias of the calculator in the
     * manifest; the first is the one enabled at install.
     */
    public static final LauncherIcon[] disguises = {
            new LauncherIcon(0, ".Calculator", R.drawable.ic_launcher),
            new LauncherIcon(1, ".Clock", R.drawable.ic_disguise_clock),
            new LauncherIcon(2, ".Weather", R.drawable.ic_disguise_weather),
            new LauncherIcon(3, ".Compass", R.drawable.ic_disguise_compass)
    };

    /** The calculator's switches, by their preference keys. */
    public static final Setting[] ITEMS = {
            new Setting("unlock finger"),
            new Setting("intruder selfie"),
            new Setting("first set pass")
    };

    public static final class Setting {
        public final String key;

        Setting(String key) {
            this.key = key;
        }
    }

    /** What the selection bar of a vault folder's screen does with the chosen files. */
    public enum FileAction {
        DELETE, REMOVE, UNHIDE, SHARE
    }
}
