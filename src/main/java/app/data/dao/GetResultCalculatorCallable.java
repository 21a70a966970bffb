/*
 * Runs the given query and returns a ResultCalculator built from the first row, or null if there
 * is no row. The cursor closes in finally, and the pooled query is released when the callable is
 * finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.data.model.ResultCalculator;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public class GetResultCalculatorCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final RoomSQLiteQuery query;

  @Override
  public Object call() {
    androidx.room.RoomDatabase database = dao.database;
    RoomSQLiteQuery currentQuery = query;
    ResultCalculator result = null;
    Cursor cursor = DBUtil.query(database, currentQuery, false, null);
    try {
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int resultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "result");
      if (cursor.moveToFirst()) {
        String expression = cursor.getString(resultColumn);
        // The result column becomes the expression and id goes into version, mirroring how
        // resultInsert binds version to id and expression to result.
        result = new ResultCalculator(expression);
        result.version = cursor.getInt(idColumn);
      }
    } finally {
      cursor.close();
    }
    return result;
  }

  public GetResultCalculatorCallable(NotesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
