package app.ui.dialog.viewmodel;

import b.r.a0;
import b.r.r;

import app.data.model.SearchEngine;
import app.data.dao2.ResultDao;

import d.g.b.b.h.a.qd0;

public class DetailViewModel extends a0 {
    /**
     * Observers of liveItems get updates; selectedItem is a plain field without notification.
     */
    public r<SearchEngine> liveItems = new r<>();
    public SearchEngine selectedItem;
    public ResultDao repository = qd0.a();
}
