package app.calc.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.model.ResultCalculator;
import app.data.dao2.ResultDao;

import d.g.b.b.h.a.qd0;

public class CalculatorViewModel extends ViewModel {
    public ResultDao repository = qd0.a();
    /**
     * The repository comes from qd0.a(); selectedItem is null until assigned.
     */
    public ResultCalculator selectedItem;
}
