package app.ui.state;

import androidx.lifecycle.ViewModel;

import app.data.dao.ResultDao;
import app.data.model.HistoryItem;

import d.g.b.b.h.a.AppUtils;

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
    public ResultDao repository = AppUtils.resultDao();
    public boolean modified;
}
