/*
 * Stores chat messages, per-robot summaries, image messages, long-term summaries and a per-message
 * long-memory flag in SQLite through Room, converting between bean objects and table rows. The
 * constructor builds five statement adapters once over the shared database handle. Each public
 * method then passes a lambda to DBUtil.performSuspending, which runs it on a connection and hands
 * the lambda's value back through the coroutine continuation. The query lambdas prepare a
 * statement, bind arguments in placeholder order, find result columns by name, step through rows
 * into beans, and close the statement in a finally block. Most lookups and deletes filter on
 * robotId and userId together.
 */
package com.priretec.funverse.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.priretec.funverse.bean.ChatImageMsgBean;
import com.priretec.funverse.bean.ChatMsgBean;
import com.priretec.funverse.bean.ChatSummaryBean;
import com.priretec.funverse.bean.LongSummaryBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the `chat_summary`, `message`, `chat_image_msg`, `long_summary_table` and
 * `message_has_long` tables. Each public
 * method hands its work to DBUtil.performSuspending and returns that call's result. Write methods
 * pass isReadOnly=false and inTransaction=true. Read methods pass true and false.
 */
public final class MessageDao_Impl implements MessageDao {
  /**
   * Shared by every method and passed as the first argument of each DBUtil.performSuspending call.
   * Apart from the five adapters, this is the only state the DAO holds, and none of the six fields
   * is reassigned after the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes one ChatSummaryBean for insertSummary. Because its SQL uses INSERT OR REPLACE, a row
   * that collides with an existing key overwrites the old row instead of failing.
   */
  private final EntityInsertAdapter<ChatSummaryBean> __insertAdapterOfChatSummaryBean;

  /**
   * Writes ChatMsgBean rows for both insertMsg and insertMsgList, so one SQL text and one binding
   * order serve both single and bulk inserts. Its id placeholder is wrapped in nullif, which makes
   * an id of 0 mean "let the database choose".
   */
  private final EntityInsertAdapter<ChatMsgBean> __insertAdapterOfChatMsgBean;

  /**
   * Writes one ChatImageMsgBean for insertImageMsg. It also uses INSERT OR REPLACE, so storing the
   * same image message again replaces the row rather than raising a constraint error.
   */
  private final EntityInsertAdapter<ChatImageMsgBean> __insertAdapterOfChatImageMsgBean;

  /**
   * Backs deleteMsg. Only the entity's id is bound, so the other fields of the bean passed in have
   * no effect on which row goes.
   */
  private final EntityDeleteOrUpdateAdapter<ChatMsgBean> __deleteAdapterOfChatMsgBean;

  /**
   * Backs updateMsg. It rewrites all nine columns of the row whose id matches the bean, so any
   * field left null or false on the bean is written that way.
   */
  private final EntityDeleteOrUpdateAdapter<ChatMsgBean> __updateAdapterOfChatMsgBean;

  /**
   * Only builds the adapters and keeps the database handle. No SQL runs here; each adapter
   * prepares its statement later, on the connection a method's lambda receives.
   */
  public MessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatSummaryBean = new EntityInsertAdapter<ChatSummaryBean>() {
      @Override
      protected String createQuery() {
        // The five column names are listed in the same order as bind indexes 1 to 5 below, and
        // that order is the only link between them. Adding or moving a column means changing both
        // the list and the bind calls.
        return "INSERT OR REPLACE INTO `chat_summary` (`robotId`,`msgId`,`summary`,`userId`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ChatSummaryBean entity) {
        // bindText takes a non-null string, so each nullable text field is checked first and NULL
        // is bound explicitly. For example, a summary whose robotId is null is stored with a NULL
        // robotId column.
        if (entity.getRobotId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRobotId());
        }
        // msgId and updatedAt come from primitive longs, so they are bound without a null check
        // and the stored value is never NULL.
        statement.bindLong(2, entity.getMsgId());
        if (entity.getSummary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSummary());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUserId());
        }
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
    this.__insertAdapterOfChatMsgBean = new EntityInsertAdapter<ChatMsgBean>() {
      @Override
      protected String createQuery() {
        // The last value goes through nullif(?, 0). A bean id of 0 becomes NULL, which lets SQLite
        // assign the id when that column is the integer primary key that the delete and update
        // statements below key on. A nonzero id such as 42 is written as given, so an existing row
        // with id 42 is replaced. The first eight columns take bind indexes 1 to 8, in the order
        // listed.
        return "INSERT OR REPLACE INTO `message` (`content`,`mp3Url`,`msgId`,`self`,`robotId`,`showType`,`userId`,`isPlaying`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ChatMsgBean entity) {
        if (entity.getContent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getContent());
        }
        if (entity.getMp3Url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMp3Url());
        }
        if (entity.getMsgId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMsgId());
        }
        // SQLite has no boolean type, so self is stored as 1 or 0. The read methods turn any
        // nonzero value back into true, so a stored 2 would also read as true.
        final int _tmp = entity.getSelf() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getRobotId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRobotId());
        }
        if (entity.getShowType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getShowType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUserId());
        }
        // isPlaying uses the same 1/0 encoding as self. It is persisted and read back with the
        // rest of the row, so it is not reset on load.
        final int _tmp_1 = entity.isPlaying() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The raw id is bound here, and the nullif in the SQL turns 0 into NULL. This is why new
        // beans can be inserted with id 0 and then pick up the value that insertMsg returns.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__insertAdapterOfChatImageMsgBean = new EntityInsertAdapter<ChatImageMsgBean>() {
      @Override
      protected String createQuery() {
        // The column is spelled task_id with an underscore, which matches the getter getTask_id
        // and the name the read methods look up. Renaming one of these without the others makes
        // getColumnIndexOrThrow fail on read.
        return "INSERT OR REPLACE INTO `chat_image_msg` (`robotId`,`msgId`,`imageUrl`,`imagePrompt`,`task_id`,`userId`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ChatImageMsgBean entity) {
        if (entity.getRobotId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRobotId());
        }
        statement.bindLong(2, entity.getMsgId());
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImageUrl());
        }
        if (entity.getImagePrompt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImagePrompt());
        }
        // task_id is bound at index 5, between imagePrompt and userId, to match the column list
        // above. It may be null.
        if (entity.getTask_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTask_id());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
        statement.bindLong(7, entity.getUpdatedAt());
      }
    };
    this.__deleteAdapterOfChatMsgBean = new EntityDeleteOrUpdateAdapter<ChatMsgBean>() {
      @Override
      protected String createQuery() {
        // The row is found by id alone. A bean that still has id 0 because it was never inserted
        // removes nothing, unless a row really has id 0.
        return "DELETE FROM `message` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ChatMsgBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfChatMsgBean = new EntityDeleteOrUpdateAdapter<ChatMsgBean>() {
      @Override
      protected String createQuery() {
        // The id column is set and matched on at the same time. OR ABORT makes a constraint
        // violation stop the statement with an error. If no row has the bean's id, the statement
        // simply changes nothing, and no error is raised.
        return "UPDATE OR ABORT `message` SET `content` = ?,`mp3Url` = ?,`msgId` = ?,`self` = ?,`robotId` = ?,`showType` = ?,`userId` = ?,`isPlaying` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ChatMsgBean entity) {
        if (entity.getContent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getContent());
        }
        if (entity.getMp3Url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMp3Url());
        }
        if (entity.getMsgId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMsgId());
        }
        final int _tmp = entity.getSelf() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getRobotId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getRobotId());
        }
        if (entity.getShowType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getShowType());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUserId());
        }
        final int _tmp_1 = entity.isPlaying() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The id is bound twice: index 9 sets the id column and index 10 selects the row in the
        // WHERE clause. Both receive the same value, so this statement can never move a row to a
        // new id.
        statement.bindLong(9, entity.getId());
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public Object insertSummary(final ChatSummaryBean summary,
      final Continuation<? super Unit> $completion) {
    // A null argument throws before any database work is scheduled, so the caller gets the
    // exception directly and no transaction is opened.
    if (summary == null) {
      throw new NullPointerException();
    }
    // Passing false then true marks the work as a write and runs it inside a transaction. The
    // lambda returns Unit.INSTANCE because the method is called as a Kotlin suspend function with
    // no result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfChatSummaryBean.insert(_connection, summary);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertMsg(final ChatMsgBean msg, final Continuation<? super Long> $completion) {
    if (msg == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId gives back the row id of the row written. For a bean inserted with id 0,
      // this is the value the database assigned, which callers need for later calls such as
      // getMsgById, updateContent or deleteMsgById.
      return __insertAdapterOfChatMsgBean.insertAndReturnId(_connection, msg);
    }, $completion);
  }

  @Override
  public Object insertMsgList(final List<ChatMsgBean> list,
      final Continuation<? super List<Long>> $completion) {
    if (list == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Returns one id per list element, in list order. Because the whole list is inserted inside
      // the one transaction that inTransaction=true opens, an exception partway through means none
      // of the rows are kept.
      return __insertAdapterOfChatMsgBean.insertAndReturnIdsList(_connection, list);
    }, $completion);
  }

  @Override
  public Object insertImageMsg(final ChatImageMsgBean imageMsg,
      final Continuation<? super Unit> $completion) {
    if (imageMsg == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Unlike insertMsg, this uses insert rather than insertAndReturnId, so the caller gets no
      // row id back. Image messages are found again by robotId, msgId and userId.
      __insertAdapterOfChatImageMsgBean.insert(_connection, imageMsg);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteMsg(final ChatMsgBean msg, final Continuation<? super Unit> $completion) {
    if (msg == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the bean's id into the DELETE and runs it once. A bean with no matching row
      // deletes nothing and does not throw.
      __deleteAdapterOfChatMsgBean.handle(_connection, msg);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateMsg(final ChatMsgBean msg, final Continuation<? super Unit> $completion) {
    if (msg == null) {
      throw new NullPointerException();
    }
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Runs the full-row UPDATE built in the constructor. To change only the text or only the
      // audio link, updateContent and updateMp3Url below touch a single column.
      __updateAdapterOfChatMsgBean.handle(_connection, msg);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object getSummaryByRobotId(final String robotId, final String userId,
      final Continuation<? super ChatSummaryBean> $completion) {
    // Picks the summary with the highest msgId for this robot and user. For example, if summaries
    // exist at msgId 10, 20 and 30, the row at 30 is returned.
    final String _sql = "SELECT * FROM chat_summary WHERE robotId = ? AND userId = ? ORDER BY msgId DESC LIMIT 1";
    // Passing true then false marks this as a read, and no transaction is opened around it. The
    // lambda's ChatSummaryBean, or null, becomes the suspend result.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Since robotId = NULL is never true in SQL, a null
        // robotId or userId matches no row, and the method returns null.
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // Columns are looked up by name instead of assuming the order of SELECT *. If a named
        // column were missing from the table, this call throws before any row is read.
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final ChatSummaryBean _result;
        // step returns false when there is no row. In that case, the else branch makes the method
        // return null rather than throwing.
        if (_stmt.step()) {
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          final long _tmpMsgId;
          // msgId is read with no NULL check. SQLite reports a NULL integer column as 0, so such a
          // row would come back with msgId 0.
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId);
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          // ChatSummaryBean is built through its five-argument constructor, in table column order,
          // instead of through setters.
          _result = new ChatSummaryBean(_tmpRobotId,_tmpMsgId,_tmpSummary,_tmpUserId,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding, a column lookup or
        // stepping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getClosestSummaryBeforeId(final String robotId, final long msgId,
      final String userId, final Continuation<? super ChatSummaryBean> $completion) {
    // The bound is inclusive. With summaries at msgId 10, 20 and 30, a msgId of 25 returns the row
    // at 20, a msgId of 20 also returns 20, and a msgId of 5 returns null. After
    // deleteSummaryAfterId(20), the row at 20 is the latest one left for this lookup.
    final String _sql = "SELECT * FROM chat_summary WHERE robotId = ? AND userId = ? AND msgId <= ? ORDER BY msgId DESC LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        // msgId is the third placeholder, after robotId and userId, even though it sits between
        // them in the method's parameter list.
        _stmt.bindLong(_argIndex, msgId);
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final ChatSummaryBean _result;
        if (_stmt.step()) {
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          final long _tmpMsgId;
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId);
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          _result = new ChatSummaryBean(_tmpRobotId,_tmpMsgId,_tmpSummary,_tmpUserId,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllMsg(final String userId,
      final Continuation<? super List<ChatMsgBean>> $completion) {
    // Filters only on userId, so the result mixes messages from every robot for that user. They
    // come in ascending id order, lowest id first.
    final String _sql = "SELECT * FROM message WHERE userId = ? ORDER BY id ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMp3Url = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mp3Url");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSelf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self");
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        // A query with no matching rows returns this empty list, never null.
        final List<ChatMsgBean> _result = new ArrayList<ChatMsgBean>();
        while (_stmt.step()) {
          final ChatMsgBean _item;
          // ChatMsgBean has a no-argument constructor, so each field is copied in with its setter,
          // one per column, unlike the summary and image beans.
          _item = new ChatMsgBean();
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMp3Url;
          if (_stmt.isNull(_columnIndexOfMp3Url)) {
            _tmpMp3Url = null;
          } else {
            _tmpMp3Url = _stmt.getText(_columnIndexOfMp3Url);
          }
          _item.setMp3Url(_tmpMp3Url);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final boolean _tmpSelf;
          final int _tmp;
          // The stored integer is narrowed to int and compared with 0. For example, 1 reads as
          // true and 0 reads as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfSelf));
          _tmpSelf = _tmp != 0;
          _item.setSelf(_tmpSelf);
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          _item.setRobotId(_tmpRobotId);
          final String _tmpShowType;
          if (_stmt.isNull(_columnIndexOfShowType)) {
            _tmpShowType = null;
          } else {
            _tmpShowType = _stmt.getText(_columnIndexOfShowType);
          }
          _item.setShowType(_tmpShowType);
          final String _tmpUserId_1;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId_1);
          final boolean _tmpIsPlaying;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_1 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          // The id column is read with getLong. It is set last so the returned bean carries the
          // key that updateMsg, deleteMsg and updateContent match on.
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getAllMsgBySelf(final String robotId, final boolean self,
      final Continuation<? super List<ChatMsgBean>> $completion) {
    // Unlike the other message queries, this one has no userId condition. It returns rows for the
    // robot from every user, in ascending id order.
    final String _sql = "SELECT * FROM message WHERE robotId = ? AND self = ? ORDER BY id ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        // The boolean argument is encoded as 1 or 0, the same way the insert adapter stores self.
        // This makes the equality match rows written by insertMsg.
        final int _tmp = self ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMp3Url = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mp3Url");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSelf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self");
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<ChatMsgBean> _result = new ArrayList<ChatMsgBean>();
        while (_stmt.step()) {
          final ChatMsgBean _item;
          _item = new ChatMsgBean();
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMp3Url;
          if (_stmt.isNull(_columnIndexOfMp3Url)) {
            _tmpMp3Url = null;
          } else {
            _tmpMp3Url = _stmt.getText(_columnIndexOfMp3Url);
          }
          _item.setMp3Url(_tmpMp3Url);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final boolean _tmpSelf;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSelf));
          _tmpSelf = _tmp_1 != 0;
          _item.setSelf(_tmpSelf);
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          _item.setRobotId(_tmpRobotId);
          final String _tmpShowType;
          if (_stmt.isNull(_columnIndexOfShowType)) {
            _tmpShowType = null;
          } else {
            _tmpShowType = _stmt.getText(_columnIndexOfShowType);
          }
          _item.setShowType(_tmpShowType);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final boolean _tmpIsPlaying;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_2 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getMsgByRobotId(final String robotId, final String userId,
      final Continuation<? super List<ChatMsgBean>> $completion) {
    // Same row mapping as getAllMsg, but limited to one robot and user and sorted by descending
    // id, so the highest id comes first.
    final String _sql = "SELECT * FROM message WHERE robotId = ? AND userId = ? ORDER BY id DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMp3Url = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mp3Url");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSelf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self");
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<ChatMsgBean> _result = new ArrayList<ChatMsgBean>();
        while (_stmt.step()) {
          final ChatMsgBean _item;
          _item = new ChatMsgBean();
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMp3Url;
          if (_stmt.isNull(_columnIndexOfMp3Url)) {
            _tmpMp3Url = null;
          } else {
            _tmpMp3Url = _stmt.getText(_columnIndexOfMp3Url);
          }
          _item.setMp3Url(_tmpMp3Url);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final boolean _tmpSelf;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSelf));
          _tmpSelf = _tmp != 0;
          _item.setSelf(_tmpSelf);
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          _item.setRobotId(_tmpRobotId);
          final String _tmpShowType;
          if (_stmt.isNull(_columnIndexOfShowType)) {
            _tmpShowType = null;
          } else {
            _tmpShowType = _stmt.getText(_columnIndexOfShowType);
          }
          _item.setShowType(_tmpShowType);
          final String _tmpUserId_1;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId_1);
          final boolean _tmpIsPlaying;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_1 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getShowMsgByRobotId(final String robotId, final String showType,
      final String userId, final Continuation<? super List<ChatMsgBean>> $completion) {
    // Adds an exact match on showType to the robot and user filter. A null showType matches
    // nothing, for the same reason as a null robotId.
    final String _sql = "SELECT * FROM message WHERE robotId = ? AND showType = ? AND userId = ? ORDER BY id DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (showType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, showType);
        }
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMp3Url = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mp3Url");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSelf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self");
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<ChatMsgBean> _result = new ArrayList<ChatMsgBean>();
        while (_stmt.step()) {
          final ChatMsgBean _item;
          _item = new ChatMsgBean();
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpMp3Url;
          if (_stmt.isNull(_columnIndexOfMp3Url)) {
            _tmpMp3Url = null;
          } else {
            _tmpMp3Url = _stmt.getText(_columnIndexOfMp3Url);
          }
          _item.setMp3Url(_tmpMp3Url);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _item.setMsgId(_tmpMsgId);
          final boolean _tmpSelf;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSelf));
          _tmpSelf = _tmp != 0;
          _item.setSelf(_tmpSelf);
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          _item.setRobotId(_tmpRobotId);
          final String _tmpShowType;
          if (_stmt.isNull(_columnIndexOfShowType)) {
            _tmpShowType = null;
          } else {
            _tmpShowType = _stmt.getText(_columnIndexOfShowType);
          }
          _item.setShowType(_tmpShowType);
          final String _tmpUserId_1;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId_1 = null;
          } else {
            _tmpUserId_1 = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId_1);
          final boolean _tmpIsPlaying;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_1 != 0;
          _item.setPlaying(_tmpIsPlaying);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getMsgById(final long msgId, final Continuation<? super ChatMsgBean> $completion) {
    // Looks up one message by its id column. LIMIT 1 stops after the first match, and the result
    // is null when no row has that id.
    final String _sql = "SELECT * FROM message WHERE id = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, msgId);
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfMp3Url = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mp3Url");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSelf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "self");
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfShowType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showType");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfIsPlaying = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isPlaying");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final ChatMsgBean _result;
        if (_stmt.step()) {
          // The bean is created only after step finds a row. Otherwise _result stays null.
          _result = new ChatMsgBean();
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _result.setContent(_tmpContent);
          final String _tmpMp3Url;
          if (_stmt.isNull(_columnIndexOfMp3Url)) {
            _tmpMp3Url = null;
          } else {
            _tmpMp3Url = _stmt.getText(_columnIndexOfMp3Url);
          }
          _result.setMp3Url(_tmpMp3Url);
          final String _tmpMsgId;
          if (_stmt.isNull(_columnIndexOfMsgId)) {
            _tmpMsgId = null;
          } else {
            _tmpMsgId = _stmt.getText(_columnIndexOfMsgId);
          }
          _result.setMsgId(_tmpMsgId);
          final boolean _tmpSelf;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSelf));
          _tmpSelf = _tmp != 0;
          _result.setSelf(_tmpSelf);
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          _result.setRobotId(_tmpRobotId);
          final String _tmpShowType;
          if (_stmt.isNull(_columnIndexOfShowType)) {
            _tmpShowType = null;
          } else {
            _tmpShowType = _stmt.getText(_columnIndexOfShowType);
          }
          _result.setShowType(_tmpShowType);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final boolean _tmpIsPlaying;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsPlaying));
          _tmpIsPlaying = _tmp_1 != 0;
          _result.setPlaying(_tmpIsPlaying);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getImageMsgById(final String robotId, final long msgId, final String userId,
      final Continuation<? super ChatImageMsgBean> $completion) {
    // An image message is identified by robotId, msgId and userId together, with no single-column
    // key. All three must match for a row to be returned.
    final String _sql = "SELECT * FROM chat_image_msg WHERE robotId = ? AND msgId = ? AND userId = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
        final int _columnIndexOfImagePrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePrompt");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "task_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final ChatImageMsgBean _result;
        if (_stmt.step()) {
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          final long _tmpMsgId;
          // Here msgId is a long column. In the message table, msgId is read as text.
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpImagePrompt;
          if (_stmt.isNull(_columnIndexOfImagePrompt)) {
            _tmpImagePrompt = null;
          } else {
            _tmpImagePrompt = _stmt.getText(_columnIndexOfImagePrompt);
          }
          final String _tmpTask_id;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTask_id = null;
          } else {
            _tmpTask_id = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          // ChatImageMsgBean is built from all seven columns through its constructor, so every
          // value must be read before the bean is created.
          _result = new ChatImageMsgBean(_tmpRobotId,_tmpMsgId,_tmpImageUrl,_tmpImagePrompt,_tmpTask_id,_tmpUserId,_tmpUpdatedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getImageMsgListByRobotId(final String robotId, final String userId,
      final Continuation<? super List<ChatImageMsgBean>> $completion) {
    // There is no ORDER BY, so SQL leaves the row order unspecified. Callers that need a fixed
    // order must sort the list themselves.
    final String _sql = "SELECT * FROM chat_image_msg WHERE robotId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUrl");
        final int _columnIndexOfImagePrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imagePrompt");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "task_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final List<ChatImageMsgBean> _result = new ArrayList<ChatImageMsgBean>();
        while (_stmt.step()) {
          final ChatImageMsgBean _item;
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          final long _tmpMsgId;
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpImagePrompt;
          if (_stmt.isNull(_columnIndexOfImagePrompt)) {
            _tmpImagePrompt = null;
          } else {
            _tmpImagePrompt = _stmt.getText(_columnIndexOfImagePrompt);
          }
          final String _tmpTask_id;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTask_id = null;
          } else {
            _tmpTask_id = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final long _tmpUpdatedAt;
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
          _item = new ChatImageMsgBean(_tmpRobotId,_tmpMsgId,_tmpImageUrl,_tmpImagePrompt,_tmpTask_id,_tmpUserId,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteSummaryByRobotId(final String robotId, final String userId,
      final Continuation<? super Unit> $completion) {
    // Removes every summary for this robot and user pair. A null argument matches no row, so
    // nothing is deleted.
    final String _sql = "DELETE FROM chat_summary WHERE robotId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // A DELETE yields no result rows, so a single step runs the whole statement. The number of
        // rows removed is not reported to the caller.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteSummaryAfterId(final String robotId, final long msgId, final String userId,
      final Continuation<? super Unit> $completion) {
    // The comparison is strict. With summaries at msgId 10, 20 and 30, a msgId of 20 removes only
    // the row at 30 and keeps 10 and 20.
    final String _sql = "DELETE FROM chat_summary WHERE robotId = ? AND userId = ? AND msgId > ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteMsgById(final long msgId, final Continuation<? super Unit> $completion) {
    // Does the same as deleteMsg, but takes the id directly instead of a bean.
    final String _sql = "DELETE FROM message WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteMsgRobotId(final String robotId, final String userId,
      final Continuation<? super Unit> $completion) {
    // Clears one robot's messages for one user. The chat_summary and chat_image_msg rows for that
    // pair are removed separately, by deleteSummaryByRobotId and deleteImageMsgByRobotId.
    final String _sql = "DELETE FROM message WHERE robotId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteMsgAfterId(final String robotId, final long msgId, final String userId,
      final Continuation<? super Unit> $completion) {
    // The bound value is compared with the id column, not with the message table's text msgId
    // column. With ids 5, 6 and 7, passing 5 removes 6 and 7 and keeps 5.
    final String _sql = "DELETE FROM message WHERE robotId = ? AND userId = ? AND id > ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAllMsg(final String userId, final Continuation<? super Unit> $completion) {
    // Only userId is tested, so this removes that user's messages for every robot. Summaries and
    // image messages are untouched.
    final String _sql = "DELETE FROM message WHERE  userId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteImageMsgById(final String robotId, final long msgId, final String userId,
      final Continuation<? super Unit> $completion) {
    // Needs the same three values as getImageMsgById, so a row stored by insertImageMsg can be
    // removed with the values it was read back with.
    final String _sql = "DELETE FROM chat_image_msg WHERE robotId = ? AND msgId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteImageMsgByRobotId(final String robotId, final String userId,
      final Continuation<? super Unit> $completion) {
    // Removes every image message for this robot and user. It mirrors deleteMsgRobotId, but for
    // the chat_image_msg table.
    final String _sql = "DELETE FROM chat_image_msg WHERE robotId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteImageMsgAfterId(final String robotId, final long msgId, final String userId,
      final Continuation<? super Unit> $completion) {
    // This is also a strict comparison, on the image table's long msgId column. With rows at 10,
    // 20 and 30, passing 20 removes only the row at 30.
    final String _sql = "DELETE FROM chat_image_msg WHERE robotId = ? AND userId = ? AND msgId > ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, msgId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Rewrites only the content column of the row with this `id`. A missing row changes nothing.
   */
  @Override
  public Object updateContent(final long id, final String content,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE message SET content = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null content clears the column to NULL rather than leaving it unchanged.
        if (content == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, content);
        }
        _argIndex = 2;
        // The id is bound as the second placeholder because the WHERE clause follows SET in the
        // SQL text.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Rewrites only the mp3Url column of the row with this `id`. A missing row changes nothing.
   */
  @Override
  public Object updateMp3Url(final long id, final String mp3Url,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE message SET mp3Url = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null mp3Url stores NULL, and getAllMsg and the other reads return it as a null field.
        if (mp3Url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mp3Url);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns every long-term summary for this robot and user, in conversation order: msgId
   * ascending, then the summary's own id. No rows gives an empty list.
   */
  @Override
  public Object getAllLongSummariesByRobotId(final String robotId, final String userId,
      final Continuation<? super List<LongSummaryBean>> $completion) {
    // This reads nine columns: the four shared with chat_summary, plus createdAt, time, scene,
    // participants and the table's own id.
    final String _sql = "SELECT * FROM long_summary_table WHERE robotId = ? AND userId = ? ORDER BY msgId ASC, id ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfRobotId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "robotId");
        final int _columnIndexOfMsgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgId");
        final int _columnIndexOfSummary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "summary");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfScene = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scene");
        final int _columnIndexOfParticipants = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "participants");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<LongSummaryBean> _result = new ArrayList<LongSummaryBean>();
        while (_stmt.step()) {
          final LongSummaryBean _item;
          final String _tmpRobotId;
          if (_stmt.isNull(_columnIndexOfRobotId)) {
            _tmpRobotId = null;
          } else {
            _tmpRobotId = _stmt.getText(_columnIndexOfRobotId);
          }
          final long _tmpMsgId;
          // msgId and createdAt are read as longs with no NULL check, so a NULL in either would
          // arrive as 0.
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId);
          final String _tmpSummary;
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            // time is kept as text, like scene and participants, and may be null.
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          final String _tmpScene;
          if (_stmt.isNull(_columnIndexOfScene)) {
            _tmpScene = null;
          } else {
            _tmpScene = _stmt.getText(_columnIndexOfScene);
          }
          final String _tmpParticipants;
          if (_stmt.isNull(_columnIndexOfParticipants)) {
            _tmpParticipants = null;
          } else {
            _tmpParticipants = _stmt.getText(_columnIndexOfParticipants);
          }
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          // The primary key is the constructor's last argument, so the stored id is kept.
          _item = new LongSummaryBean(_tmpRobotId,_tmpMsgId,_tmpSummary,_tmpUserId,_tmpCreatedAt,_tmpTime,_tmpScene,_tmpParticipants,_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Counts the long-term summaries for this robot and user; 0 when there are none.
   */
  @Override
  public Object getLongSummaryCount(final String robotId, final String userId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM long_summary_table WHERE robotId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (robotId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, robotId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final Integer _result;
        // COUNT(*) always yields one row; its single column is read by position.
        if (_stmt.step()) {
          final int _tmp;
          // The count is read as a long and narrowed to int to fit the Integer result.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Deletes one long-term summary by its own primary key. A missing id deletes nothing.
   */
  @Override
  public Object deleteLongSummaryByPrimaryId(final long id,
      final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM long_summary_table WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // id here is the long_summary_table primary key that getAllLongSummariesByRobotId places
        // on each bean. It is not a message msgId.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Sets the long-term-memory flag of the message with this row id for this user. Only an existing
   * flag row changes; with none, nothing is written.
   */
  @Override
  public Object updateMessageHasLong(final long msgId, final boolean hasLong, final String userId,
      final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE message_has_long SET hasLong = ? WHERE msgId = ? AND userId = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // hasLong is encoded as 1 or 0, the same way as the boolean columns in the message table.
        final int _tmp = hasLong ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // msgId is matched against the message_has_long table's msgId column, together with
        // userId. The robotId is not part of the match.
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list, because every column here binds directly as text or a long, and
   * booleans are converted inline. None of the entities needs a type converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
