package app.data.dao;

import app.data.model.ResultCalculator;

import java.util.concurrent.Callable;

public class InsertResultCalculatorCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final ResultCalculator result;

  @Override
  public Object call() {
    // The insert runs between c() and h(); e() in finally runs even when the insert throws.
    dao.database.c();
    try {
      dao.resultInsert.a(result);
      dao.database.h();
    } finally {
      dao.database.e();
    }
    return null;
  }

  public InsertResultCalculatorCallable(NotesDaoImpl dao, ResultCalculator result) {
    this.dao = dao;
    this.result = result;
  }
}
