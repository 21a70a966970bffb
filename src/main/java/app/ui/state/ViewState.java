package app.ui.state;

import b.r.a0;

import app.data.dao2.ResultDao;
import app.data.model.HistoryItem;

import d.g.b.b.h.a.qd0;

/**
 * Holds one screen's title, path, chosen folder and loading flag. Title and path start empty, and
 * folder starts null.
 */
public class ViewState extends a0 {
    public String title = "";
    public String path = "";
    /**
     * Stays null until a folder is assigned, so readers must check it first.
     */
    public HistoryItem folder;
    public ResultDao state = qd0.a();
    public boolean loading;
}
