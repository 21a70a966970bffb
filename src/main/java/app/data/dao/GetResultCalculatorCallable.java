package app.data.dao;

import a.a.b.a.a_2;

import android.database.Cursor;

import app.data.model.ResultCalculator;

import b.x.k;

import java.util.concurrent.Callable;

public class GetResultCalculatorCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final k query;

  @Override
  public Object call() {
    b.x.i database = dao.database;
    k currentQuery = query;
    ResultCalculator result = null;
    Cursor cursor = a_2.a(database, currentQuery, false, null);
    try {
      int idColumn = a_2.a(cursor, "id");
      int resultColumn = a_2.a(cursor, "result");
      // Only the first row is read, and no rows returns null. The id column is stored in version.
      if (cursor.moveToFirst()) {
        String expression = cursor.getString(resultColumn);
        result = new ResultCalculator(expression);
        result.version = cursor.getInt(idColumn);
      }
    } finally {
      cursor.close();
    }
    return result;
  }

  public GetResultCalculatorCallable(NotesDaoImpl dao, k query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * The query is released only when this object is garbage collected.
   */
  @Override
  public void finalize() {
    query.d();
  }
}
