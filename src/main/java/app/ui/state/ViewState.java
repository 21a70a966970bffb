package app.ui.state;

import androidx.lifecycle.ViewModel;

import app.data.dao.ResultDao;
import app.data.model.HistoryItem;

import d.g.b.b.h.a.AppUtils;

/**
 * Holds the note screen's title, content, the note being edited and whether it was modified.
 * Title and content start empty, and the note starts null.
 */
public class ViewState extends ViewModel {
    public String title = "";
    public String content = "";
    /**
     * Stays null until a note is assigned, so readers must check it first.
     */
    public HistoryItem note;
    public ResultDao repository = AppUtils.resultDao();
    public boolean modified;
}
