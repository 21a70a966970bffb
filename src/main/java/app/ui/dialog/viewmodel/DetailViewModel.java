package app.ui.dialog.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.model.SearchEngine;
import app.data.dao2.ResultDao;

import d.g.b.b.h.a.qd0;

public class DetailViewModel extends ViewModel {
    /**
     * Observers of liveItems get updates; selectedItem is a plain field without notification.
     */
    public MutableLiveData<SearchEngine> liveItems = new MutableLiveData<>();
    public SearchEngine selectedItem;
    public ResultDao repository = qd0.a();
}
