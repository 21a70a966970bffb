package app.ui.dialog.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.model.SearchEngine;
import app.data.dao2.ResultDao;

import d.g.b.b.h.a.qd0;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the search engines shown, starting as an empty list.
 */
public class ListViewModel extends ViewModel {
    public List<SearchEngine> items = new ArrayList<>();
    /**
     * The repository comes from qd0.a() when the view model is created.
     */
    public ResultDao repository = qd0.a();
}
