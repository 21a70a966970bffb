/*
 * A serializable record of a titled path. Its creation time is set in epoch milliseconds at
 * construction, and size stays 0 until assigned.
 */
package app.data.model;

import java.io.Serializable;

public class HistoryItem implements Serializable {
    public String title;
    public String path;
    public long createTime;
    public long size;

    public HistoryItem(String path, String title) {
        this.path = path;
        this.title = title;
        this.createTime = System.currentTimeMillis();
    }
}
