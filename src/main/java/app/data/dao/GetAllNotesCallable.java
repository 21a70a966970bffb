/*
 * Runs the given notes query and turns every row into a HistoryItem, returning an empty list when
 * there are no rows. The cursor closes in finally, and the pooled query is released when the
 * callable is finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.data.model.HistoryItem;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class GetAllNotesCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final RoomSQLiteQuery query;

  @Override
  public Object call() {
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    ArrayList<HistoryItem> notes;
    try {
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteId");
      int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
      int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date_update");
      notes = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String title = cursor.getString(titleColumn);
        String content = cursor.getString(contentColumn);
        // Title and content go to the constructor; noteId is stored in createTime and date_update
        // in size, the same fields noteInsert binds to those columns.
        HistoryItem note = new HistoryItem(title, content);
        note.createTime = cursor.getLong(idColumn);
        note.size = cursor.getLong(dateColumn);
        notes.add(note);
      }
    } finally {
      cursor.close();
    }
    return notes;
  }

  public GetAllNotesCallable(NotesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
