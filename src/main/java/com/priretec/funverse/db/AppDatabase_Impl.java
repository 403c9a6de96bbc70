/*
 * Supplies Room with the schema behind AppDatabase and the single MessageDao it hands out. When
 * the file is opened, the delegate from createOpenDelegate creates the tables and writes the
 * schema hash into room_master_table on a new file, onValidateSchema compares existing tables
 * column by column with what the entities expect, and each open starts the invalidation tracker.
 * The same five table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed has to change in all
 * five places. messageDao builds its DAO once under the instance lock and reuses it.
 */
package com.priretec.funverse.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, in the shape the Room 2.7 generator gives it. Room.build
 * finds this class by name. The schema is version 1 with the five tables that MessageDao_Impl
 * reads and writes: `message`, `chat_summary`, `chat_image_msg`, `long_summary_table` (long-term
 * memories) and `message_has_long` (each message's long-term-memory flag). A file whose tables do not
 * match fails validation when it is opened; there are no migrations.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Built on first use and then shared, so every caller works on one DAO.
   */
  private volatile MessageDao _messageDao;

  /**
   * Room asks for this delegate when it opens the file; it decides between creating tables,
   * checking them and starting change tracking.
   */
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches @Database(version = 1). The same identity hash is given as current and
    // legacy hash; Room compares it with the one stored in room_master_table when opening, and
    // with no migration registered a file stamped with a different hash is not accepted.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "4f0bd901af72ed6c61c89f610fe9878a", "4f0bd901af72ed6c61c89f610fe9878a") {
      // Runs on a file with no schema yet; IF NOT EXISTS keeps a repeat run from failing on tables
      // already there.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // message.id is the row id: an insert with id 0 gets the next one (see nullif in the DAO).
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message` (`content` TEXT, `mp3Url` TEXT, `msgId` TEXT NOT NULL, `self` INTEGER NOT NULL, `robotId` TEXT, `showType` TEXT, `userId` TEXT, `isPlaying` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // One summary and one image per robot, message and user: a second insert replaces it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_summary` (`robotId` TEXT NOT NULL, `msgId` INTEGER NOT NULL, `summary` TEXT NOT NULL, `userId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`robotId`, `msgId`, `userId`))");
        // Same composite key as chat_summary, in the robotId, msgId, userId order that
        // onValidateSchema expects as key positions 1 to 3.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_image_msg` (`robotId` TEXT NOT NULL, `msgId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `imagePrompt` TEXT NOT NULL, `task_id` TEXT NOT NULL, `userId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`robotId`, `msgId`, `userId`))");
        // Long-term memories: id is the row id, so an insert with id 0 gets the next one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `long_summary_table` (`robotId` TEXT NOT NULL, `msgId` INTEGER NOT NULL, `summary` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `time` TEXT NOT NULL, `scene` TEXT NOT NULL, `participants` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // One long-term-memory flag per message row id and user.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `message_has_long` (`msgId` INTEGER NOT NULL, `hasLong` INTEGER NOT NULL, `robotId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`msgId`, `userId`))");
        // Room keeps the schema hash in this table; dropAllTables and clearAllTables leave it
        // alone.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so running this again only
        // overwrites the hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f0bd901af72ed6c61c89f610fe9878a')");
      }

      // Drops the five entity tables only; room_master_table and its hash stay.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_summary`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_image_msg`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `long_summary_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `message_has_long`");
      }

      // No extra work after the tables are first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Runs on every open so the tracker knows the five tables and can tell observers when
        // their rows change.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before a migration step; none of the five tables is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      /**
       * Compares each table in the file with the entity's columns: name, type affinity, NOT NULL
       * and primary-key position. The first table that differs ends the check with both shapes in
       * the message.
       */
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column gives name, type affinity, NOT NULL, and position in the primary key, where
        // 0 means not in the key; no column has a default. The map is sized for the nine columns
        // of message.
        final Map<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(9);
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("mp3Url", new TableInfo.Column("mp3Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // msgId is TEXT here, while the other four tables declare msgId as INTEGER; changing
        // either type makes validation fail on existing files.
        _columnsMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("self", new TableInfo.Column("self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("robotId", new TableInfo.Column("robotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("showType", new TableInfo.Column("showType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is key position 1 and the only key column, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT.
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // TableInfo.read describes the table as it is in the file; a missing table yields no
        // columns, so it never equals the expected shape.
        final TableInfo _existingMessage = TableInfo.read(connection, "message");
        // The first mismatch returns at once, and the tables after it are not checked.
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "message(com.priretec.funverse.bean.ChatMsgBean).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final Map<String, TableInfo.Column> _columnsChatSummary = new HashMap<String, TableInfo.Column>(5);
        // Key positions robotId 1, msgId 2, userId 3 give the key (robotId, msgId, userId);
        // swapping two positions fails validation even with the same columns.
        _columnsChatSummary.put("robotId", new TableInfo.Column("robotId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSummary.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSummary.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSummary.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSummary.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatSummary = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSummary = new TableInfo("chat_summary", _columnsChatSummary, _foreignKeysChatSummary, _indicesChatSummary);
        final TableInfo _existingChatSummary = TableInfo.read(connection, "chat_summary");
        if (!_infoChatSummary.equals(_existingChatSummary)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_summary(com.priretec.funverse.bean.ChatSummaryBean).\n"
                  + " Expected:\n" + _infoChatSummary + "\n"
                  + " Found:\n" + _existingChatSummary);
        }
        // Seven columns, keyed like chat_summary on robotId, msgId and userId.
        final Map<String, TableInfo.Column> _columnsChatImageMsg = new HashMap<String, TableInfo.Column>(7);
        _columnsChatImageMsg.put("robotId", new TableInfo.Column("robotId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatImageMsg.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatImageMsg.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatImageMsg.put("imagePrompt", new TableInfo.Column("imagePrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatImageMsg.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatImageMsg.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatImageMsg.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatImageMsg = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatImageMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatImageMsg = new TableInfo("chat_image_msg", _columnsChatImageMsg, _foreignKeysChatImageMsg, _indicesChatImageMsg);
        final TableInfo _existingChatImageMsg = TableInfo.read(connection, "chat_image_msg");
        if (!_infoChatImageMsg.equals(_existingChatImageMsg)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_image_msg(com.priretec.funverse.bean.ChatImageMsgBean).\n"
                  + " Expected:\n" + _infoChatImageMsg + "\n"
                  + " Found:\n" + _existingChatImageMsg);
        }
        final Map<String, TableInfo.Column> _columnsLongSummaryTable = new HashMap<String, TableInfo.Column>(9);
        // Every column but id has key position 0, so several memories may share the same robotId,
        // msgId and userId.
        _columnsLongSummaryTable.put("robotId", new TableInfo.Column("robotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("scene", new TableInfo.Column("scene", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongSummaryTable.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As in message, id alone is the key.
        _columnsLongSummaryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLongSummaryTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLongSummaryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLongSummaryTable = new TableInfo("long_summary_table", _columnsLongSummaryTable, _foreignKeysLongSummaryTable, _indicesLongSummaryTable);
        final TableInfo _existingLongSummaryTable = TableInfo.read(connection, "long_summary_table");
        if (!_infoLongSummaryTable.equals(_existingLongSummaryTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "long_summary_table(com.priretec.funverse.bean.LongSummaryBean).\n"
                  + " Expected:\n" + _infoLongSummaryTable + "\n"
                  + " Found:\n" + _existingLongSummaryTable);
        }
        // The key is (msgId, userId): robotId is stored but is not part of it, so two robots
        // cannot each hold a flag for the same msgId and user.
        final Map<String, TableInfo.Column> _columnsMessageHasLong = new HashMap<String, TableInfo.Column>(4);
        _columnsMessageHasLong.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHasLong.put("hasLong", new TableInfo.Column("hasLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHasLong.put("robotId", new TableInfo.Column("robotId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageHasLong.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMessageHasLong = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMessageHasLong = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageHasLong = new TableInfo("message_has_long", _columnsMessageHasLong, _foreignKeysMessageHasLong, _indicesMessageHasLong);
        final TableInfo _existingMessageHasLong = TableInfo.read(connection, "message_has_long");
        if (!_infoMessageHasLong.equals(_existingMessageHasLong)) {
          return new RoomOpenDelegate.ValidationResult(false, "message_has_long(com.priretec.funverse.bean.MessageHasLong).\n"
                  + " Expected:\n" + _infoMessageHasLong + "\n"
                  + " Found:\n" + _existingMessageHasLong);
        }
        // All five tables matched, so the file is opened as it is.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  /**
   * No views and no FTS tables, so only the five table names are tracked.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker knows only the tables listed here, so these names must be the tables' names
    // exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "message", "chat_summary", "chat_image_msg", "long_summary_table", "message_has_long");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of the five tables. false says there are no foreign keys, which matches
    // the empty foreign-key sets in onValidateSchema. The tables themselves and room_master_table
    // stay.
    super.performClear(false, "message", "chat_summary", "chat_image_msg", "long_summary_table", "message_has_long");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that each converter class listed for MessageDao was supplied to the builder.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: there are no auto-migration specs.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, and AppDatabase's builder adds no manual migrations, so a file at another version has
    // no path to version 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Builds one MessageDao_Impl per database with double-checked locking; the volatile field lets
   * the unlocked read see a fully built DAO.
   */
  @Override
  public MessageDao messageDao() {
    // Once the DAO is built it is returned without taking the lock.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because two threads may both have seen null above; only
        // the first builds the DAO.
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        // Returned inside the lock, so a thread that waited gets the DAO the first thread stored.
        return _messageDao;
      }
    }
  }
}
