/*
 * ViewModel exposing a ResultDao fetched from AppUtils at construction.
 */
package app.ui.state;

import androidx.lifecycle.ViewModel;

import app.data.dao.ResultDao;

import d.g.b.b.h.a.AppUtils;

public class StateHolder extends ViewModel {
    public ResultDao current = AppUtils.resultDao();
}
