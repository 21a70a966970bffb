package app.data.dao;

import app.data.model.HistoryItem;
import app.data.model.Question;
import app.data.model.ResultCalculator;
import app.data.model.SearchEngine;

/**
 * One prepared adapter per table. Every insert uses INSERT OR REPLACE, so a row with an existing
 * key is overwritten rather than rejected.
 */
public final class NotesDaoImpl
    implements Dao {

  public final b.x.i database;

  public final b.x.c_2<HistoryItem> noteInsert;

  public final b.x.c_2<SearchEngine> browserInsert;

  public final b.x.c_2<ResultCalculator> resultInsert;

  public final b.x.c_2<Question> questionInsert;

  public final b.x.b_2<SearchEngine> browserDelete;

  public NotesDaoImpl(b.x.i database) {
    this.database = database;
    this.noteInsert = new b.x.c_2<HistoryItem>(database) {
      @Override
      public void a(b.z.a.f.f_2 statement, HistoryItem entity) {
        statement.k.bindLong(1, entity.createTime);
        if (entity.path == null) {
          statement.k.bindNull(2);
        } else {
          statement.k.bindString(2, entity.path);
        }
        if (entity.title == null) {
          statement.k.bindNull(3);
        } else {
          statement.k.bindString(3, entity.title);
        }
        statement.k.bindLong(4, entity.size);
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `notes` (`noteId`,`title`,`content`,`date_update`) VALUES "
            + "(?,?,?,?)";
      }
    };
    this.browserInsert = new b.x.c_2<SearchEngine>(database) {
      @Override
      public void a(b.z.a.f.f_2 statement, SearchEngine entity) {
        if (entity.url == null) {
          statement.k.bindNull(1);
        } else {
          statement.k.bindString(1, entity.url);
        }
        if (entity.iconName == null) {
          statement.k.bindNull(2);
        } else {
          statement.k.bindString(2, entity.iconName);
        }
        if (entity.name == null) {
          statement.k.bindNull(3);
        } else {
          statement.k.bindString(3, entity.name);
        }
        statement.k.bindLong(4, entity.color);
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `browser` (`base_url`,`icon`,`title`,`color`) VALUES (?,?,"
            + "?,?)";
      }
    };
    this.resultInsert = new b.x.c_2<ResultCalculator>(database) {
      @Override
      public void a(b.z.a.f.f_2 statement, ResultCalculator entity) {
        statement.k.bindLong(1, entity.version);
        if (entity.expression == null) {
          statement.k.bindNull(2);
        } else {
          statement.k.bindString(2, entity.expression);
        }
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `ResultCalculator` (`id`,`result`) VALUES (?,?)";
      }
    };
    this.questionInsert = new b.x.c_2<Question>(database) {
      @Override
      public void a(b.z.a.f.f_2 statement, Question entity) {
        statement.k.bindLong(1, entity.level);
        statement.k.bindLong(2, entity.number);
        if (entity.text == null) {
          statement.k.bindNull(3);
        } else {
          statement.k.bindString(3, entity.text);
        }
        if (entity.label == null) {
          statement.k.bindNull(4);
        } else {
          statement.k.bindString(4, entity.label);
        }
      }

      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `question` (`id`,`question`,`customquestion`,`answer`) "
            + "VALUES (?,?,?,?)";
      }
    };
    // Only the SQL lives here; DeleteBrowserCallable binds the url to its single placeholder.
    this.browserDelete = new b.x.b_2<SearchEngine>(database) {
      @Override
      public String b() {
        return "DELETE FROM `browser` WHERE `base_url` = ?";
      }
    };
  }

}
