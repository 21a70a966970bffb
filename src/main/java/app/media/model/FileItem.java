/*
 * A serializable file-list entry. The three-argument constructor starts folders as checked and
 * files as unchecked, and size, type and modified time stay 0 until set.
 */
package app.media.model;

import java.io.Serializable;

public class FileItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public boolean folder;
    public int type;
    public boolean checked;
    public long modifiedTime;

    public FileItem() {
    }

    public FileItem(String name, String path, boolean folder) {
        this.name = name;
        this.path = path;
        this.folder = folder;
        this.checked = folder;
    }
}
