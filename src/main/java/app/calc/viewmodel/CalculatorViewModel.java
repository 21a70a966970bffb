package app.calc.viewmodel;

import b.r.a0;

import app.data.model.ResultCalculator;
import app.data.dao2.ResultDao;

import d.g.b.b.h.a.qd0;

public class CalculatorViewModel extends a0 {
    public ResultDao repository = qd0.a();
    /**
     * The repository comes from qd0.a(); selectedItem is null until assigned.
     */
    public ResultCalculator selectedItem;
}
