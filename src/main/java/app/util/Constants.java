package app.util;

import app.media.model.Folder;
import app.media.model.LauncherIcon;
import app.vault.VaultSettings;

/**
 * The settings screens' option tables: the same arrays as VaultSettings', so that every screen
 * reads a setting from one table.
 */
public final class Constants {
    private Constants() {}

    /** "slide show animation". */
    public static final Folder[] slideEffects = VaultSettings.SLIDE_EFFECTS;
    /** "select press unlock". */
    public static final Folder[] pressActions = VaultSettings.pressActions;
    /** "icon home application": the launcher icons. */
    public static final LauncherIcon[] disguises = VaultSettings.disguises;
}
