package app.ui.dialog.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.model.SearchEngine;
import app.data.dao.ResultDao;

import d.g.b.b.h.a.AppUtils;

public class DetailViewModel extends ViewModel {
    /**
     * Observers of liveItem get updates; selectedItem is a plain field without notification.
     */
    public MutableLiveData<SearchEngine> liveItem = new MutableLiveData<>();
    public SearchEngine selectedItem;
    public ResultDao repository = AppUtils.resultDao();
}
