package app.ui.state;

import androidx.lifecycle.ViewModel;

import app.data.dao2.ResultDao;
import app.data.model.HistoryItem;

import d.g.b.b.h.a.qd0;

/**
 * Holds one screen's title, path, chosen folder and loading flag. Title and path start empty, and
 * folder starts null.
 */
public class ViewState extends ViewModel {
    public String title = "";
    public String content = "";
    /**
     * Stays null until a folder is assigned, so readers must check it first.
     */
    public HistoryItem note;
    public ResultDao repository = qd0.a();
    public boolean modified;
}
