/*
 * Runs the given question query and builds a Question from its first row only, returning null when
 * there is none. The cursor closes in finally, and the pooled query is released when the callable
 * is finalized.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.data.model.Question;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public class GetQuestionCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final RoomSQLiteQuery query;

  @Override
  public Object call() {
    androidx.room.RoomDatabase database = dao.database;
    RoomSQLiteQuery currentQuery = query;
    Question question = null;
    Cursor cursor = DBUtil.query(database, currentQuery, false, null);
    try {
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int questionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "question");
      int customQuestionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customquestion");
      int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
      if (cursor.moveToFirst()) {
        // The question column is read as an int and passed with customquestion and answer to the
        // constructor; the id column then goes into level, the same field questionInsert binds to
        // id.
        int questionNumber = cursor.getInt(questionColumn);
        String customQuestion = cursor.getString(customQuestionColumn);
        String answer = cursor.getString(answerColumn);
        question = new Question(questionNumber, customQuestion, answer);
        question.level = cursor.getInt(idColumn);
      }
    } finally {
      cursor.close();
    }
    return question;
  }

  public GetQuestionCallable(NotesDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
