package app.ui.dialog.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.model.SearchEngine;
import app.data.dao.ResultDao;

import d.g.b.b.h.a.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the search engines shown, starting as an empty list.
 */
public class ListViewModel extends ViewModel {
    public List<SearchEngine> items = new ArrayList<>();
    /**
     * The repository comes from AppUtils.resultDao() when the view model is created.
     */
    public ResultDao repository = AppUtils.resultDao();
}
