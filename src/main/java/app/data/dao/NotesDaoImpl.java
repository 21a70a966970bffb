/*
 * Holds the Room database and five prepared-statement adapters that the callables in this package
 * use for writes. Four are INSERT OR REPLACE inserts into notes, browser, ResultCalculator and
 * question, and one deletes browser rows by base_url. Each adapter pairs the SQL from
 * createQuery() with a bind() that fills its ? placeholders from entity fields, numbered from 1 in
 * column-list order; null strings become SQL NULL. The shown callables wrap each use in a
 * transaction.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.HistoryItem;
import app.data.model.Question;
import app.data.model.ResultCalculator;
import app.data.model.SearchEngine;

public final class NotesDaoImpl
    implements Dao {

  public final RoomDatabase database;

  public final EntityInsertionAdapter<HistoryItem> noteInsert;

  public final EntityInsertionAdapter<SearchEngine> browserInsert;

  public final EntityInsertionAdapter<ResultCalculator> resultInsert;

  public final EntityInsertionAdapter<Question> questionInsert;

  public final EntityDeletionOrUpdateAdapter<SearchEngine> browserDelete;

  public NotesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.noteInsert = new EntityInsertionAdapter<HistoryItem>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryItem entity) {
        // Field-to-column mapping: createTime to noteId, path to title, title to content and size
        // to date_update; GetAllNotesCallable reads noteId and date_update back into the same
        // fields.
        statement.bindLong(1, entity.createTime);
        if (entity.path == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.path);
        }
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.title);
        }
        statement.bindLong(4, entity.size);
      }

      @Override
      public String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing row's unique key replaces
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `notes` (`noteId`,`title`,`content`,`date_update`) VALUES "
            + "(?,?,?,?)";
      }
    };
    this.browserInsert = new EntityInsertionAdapter<SearchEngine>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchEngine entity) {
        // Mapping: url to base_url, iconName to icon, name to title and color to color.
        if (entity.url == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.url);
        }
        if (entity.iconName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.iconName);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        statement.bindLong(4, entity.color);
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `browser` (`base_url`,`icon`,`title`,`color`) VALUES (?,?,"
            + "?,?)";
      }
    };
    this.resultInsert = new EntityInsertionAdapter<ResultCalculator>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, ResultCalculator entity) {
        // version fills id and expression fills result.
        statement.bindLong(1, entity.version);
        if (entity.expression == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.expression);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ResultCalculator` (`id`,`result`) VALUES (?,?)";
      }
    };
    this.questionInsert = new EntityInsertionAdapter<Question>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Question entity) {
        // level fills id, number fills question, text fills customquestion and label fills answer.
        statement.bindLong(1, entity.level);
        statement.bindLong(2, entity.number);
        if (entity.text == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.text);
        }
        if (entity.label == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.label);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question` (`id`,`question`,`customquestion`,`answer`) "
            + "VALUES (?,?,?,?)";
      }
    };
    // Only base_url is bound, so every row with that URL is deleted; DeleteBrowserCallable
    // acquires and releases this statement directly.
    this.browserDelete = new EntityDeletionOrUpdateAdapter<SearchEngine>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SearchEngine entity) {
        if (entity.url == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.url);
        }
      }


      @Override
      public String createQuery() {
        return "DELETE FROM `browser` WHERE `base_url` = ?";
      }
    };
  }

}
