package app.data.dao;

import app.data.model.ResultCalculator;

import java.util.concurrent.Callable;

public class InsertResultCalculatorCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final ResultCalculator result;

  @Override
  public Object call() {
    // The insert runs between beginTransaction() and setTransactionSuccessful();
    // endTransaction() in finally runs even when the insert throws.
    dao.database.beginTransaction();
    try {
      dao.resultInsert.insert(result);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return null;
  }

  public InsertResultCalculatorCallable(NotesDaoImpl dao, ResultCalculator result) {
    this.dao = dao;
    this.result = result;
  }
}
