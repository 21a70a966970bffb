/*
 * A serializable pairing of an integer id with a display name.
 */
package app.media.model;

import java.io.Serializable;

public class Folder implements Serializable {
    public int id;
    public String name;

    public Folder(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
