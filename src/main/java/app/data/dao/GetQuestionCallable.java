package app.data.dao;

import a.a.b.a.a_2;

import android.database.Cursor;

import app.data.model.Question;

import b.x.k;

import java.util.concurrent.Callable;

public class GetQuestionCallable
    implements Callable {
  public final NotesDaoImpl dao;
  public final k query;

  @Override
  public Object call() {
    b.x.i database = dao.database;
    k currentQuery = query;
    Question question = null;
    Cursor cursor = a_2.a(database, currentQuery, false, null);
    try {
      int idColumn = a_2.a(cursor, "id");
      int questionColumn = a_2.a(cursor, "question");
      int customQuestionColumn = a_2.a(cursor, "customquestion");
      int answerColumn = a_2.a(cursor, "answer");
      // Only the first row is read, and no rows returns null. The question column is read as an
      // int.
      if (cursor.moveToFirst()) {
        int questionNumber = cursor.getInt(questionColumn);
        String customQuestion = cursor.getString(customQuestionColumn);
        String answer = cursor.getString(answerColumn);
        question = new Question(questionNumber, customQuestion, answer);
        // The id column is stored in level, matching how the insert binds level to id.
        question.level = cursor.getInt(idColumn);
      }
    } finally {
      cursor.close();
    }
    return question;
  }

  public GetQuestionCallable(NotesDaoImpl dao, k query) {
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
