package app.calc.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.model.ResultCalculator;
import app.data.dao.ResultDao;

import d.g.b.b.h.a.AppUtils;

public class CalculatorViewModel extends ViewModel {
    public ResultDao repository = AppUtils.resultDao();
    /**
     * The repository comes from AppUtils.resultDao(); selectedItem is null until assigned.
     */
    public ResultCalculator selectedItem;
}
