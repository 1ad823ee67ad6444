/*
 * A Room-generated implementation of a SQLite database with two tables: MessageBean rows under an
 * autoincrement key, and ClassMessageRoomBean rows keyed by groupId. createOpenHelper supplies the
 * callback that creates or drops the schema and runs the open hooks. After a migration, the same
 * callback checks that the on-disk tables match the expected columns exactly. The invalidation
 * tracker watches both tables so observers hear about writes. clearAllTables empties both tables
 * in one transaction. Each of the two DAO accessors lazily builds one shared DAO bound to this
 * database.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MsgDataBase_Impl extends MsgDataBase {
  /**
   * Created lazily in waitDao. It is volatile so that the unlocked first null check in the
   * double-checked lock sees a fully built instance.
   */
  private volatile MessageBeanDao _messageBeanDao;

  /**
   * Follows the same lazy, volatile pattern and is created by classDao.
   */
  private volatile ClassMessageRoomBeanDao _classMessageRoomBeanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version. RoomOpenHelper calls createAllTables on a new file, runs
    // migrations and then validateMigration when the stored version differs, and compares the
    // first hash passed below with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // keyId is the autoincrement integer key. voiceSecond, imageWidth, imageHeight, type,
        // createDate and loading are NOT NULL, while every TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageBean` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `createTime` TEXT, `chatType` TEXT, `content` TEXT, `voiceSecond` INTEGER NOT NULL, `imgUrl` TEXT, `voiceUrl` TEXT, `platform` TEXT, `imageWidth` REAL NOT NULL, `imageHeight` REAL NOT NULL, `froms` TEXT, `type` INTEGER NOT NULL, `tos` TEXT, `msgType` TEXT, `toName` TEXT, `userImage` TEXT, `userName` TEXT, `imagePath` TEXT, `voicePath` TEXT, `roomId` TEXT, `localCreateTime` TEXT, `createDate` INTEGER NOT NULL, `loading` INTEGER NOT NULL)");
        // groupId is the primary key and the only NOT NULL text column, so a groupId can appear in
        // at most one row. unRead and isDelete are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassMessageRoomBean` (`userId` TEXT, `week` TEXT, `groupOwner` TEXT, `groupImage` TEXT, `updateTime` TEXT, `classId` TEXT, `period` TEXT, `unReadCount` TEXT, `subject` TEXT, `lastAckMsgId` TEXT, `lastAckTime` TEXT, `id` TEXT, `lastMsgContent` TEXT, `groupName` TEXT, `createTime` TEXT, `groupId` TEXT NOT NULL, `userName` TEXT, `lastMsgTime` TEXT, `dataStatus` TEXT, `chatType` TEXT, `froms` TEXT, `tos` TEXT, `unRead` INTEGER NOT NULL, `lastMessage` TEXT, `updateUser` TEXT, `fromGroup` TEXT, `fromName` TEXT, `tosName` TEXT, `tosImage` TEXT, `fromImage` TEXT, `createUser` TEXT, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash under the fixed id 42. INSERT OR REPLACE keeps a
        // single row, and this value must match the first hash given to RoomOpenHelper or opening
        // the database fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"90892f2df05dcd36a9cddc7ab71726a8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the schema is recreated destructively. room_master_table is not dropped here;
        // createAllTables overwrites its row with INSERT OR REPLACE instead.
        _db.execSQL("DROP TABLE IF EXISTS `MessageBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassMessageRoomBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The list may be null, so the loop is guarded. Each registered callback sees the database
        // right after the tables are created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and starts invalidation tracking before the user callbacks
        // run, so any callback that queries or observes already has a working database and
        // tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of MessageBean and compares it with what TableInfo.read finds
        // on disk. Any difference in columns, types, nullability, key position, foreign keys or
        // indices throws IllegalStateException, which reports both shapes.
        final HashMap<String, TableInfo.Column> _columnsMessageBean = new HashMap<String, TableInfo.Column>(24);
        // The Column arguments are the name, the declared type, the NOT NULL flag and the position
        // in the primary key. keyId is at position 1 as the only key column, and every other
        // column uses 0.
        _columnsMessageBean.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1));
        _columnsMessageBean.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsMessageBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsMessageBean.put("chatType", new TableInfo.Column("chatType", "TEXT", false, 0));
        _columnsMessageBean.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsMessageBean.put("voiceSecond", new TableInfo.Column("voiceSecond", "INTEGER", true, 0));
        _columnsMessageBean.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
        _columnsMessageBean.put("voiceUrl", new TableInfo.Column("voiceUrl", "TEXT", false, 0));
        _columnsMessageBean.put("platform", new TableInfo.Column("platform", "TEXT", false, 0));
        _columnsMessageBean.put("imageWidth", new TableInfo.Column("imageWidth", "REAL", true, 0));
        _columnsMessageBean.put("imageHeight", new TableInfo.Column("imageHeight", "REAL", true, 0));
        _columnsMessageBean.put("froms", new TableInfo.Column("froms", "TEXT", false, 0));
        _columnsMessageBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMessageBean.put("tos", new TableInfo.Column("tos", "TEXT", false, 0));
        _columnsMessageBean.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0));
        _columnsMessageBean.put("toName", new TableInfo.Column("toName", "TEXT", false, 0));
        _columnsMessageBean.put("userImage", new TableInfo.Column("userImage", "TEXT", false, 0));
        _columnsMessageBean.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsMessageBean.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsMessageBean.put("voicePath", new TableInfo.Column("voicePath", "TEXT", false, 0));
        _columnsMessageBean.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0));
        _columnsMessageBean.put("localCreateTime", new TableInfo.Column("localCreateTime", "TEXT", false, 0));
        _columnsMessageBean.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0));
        _columnsMessageBean.put("loading", new TableInfo.Column("loading", "INTEGER", true, 0));
        // Both sets are empty, so the table on disk must also have no foreign keys and no indices
        // to compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageBean = new TableInfo("MessageBean", _columnsMessageBean, _foreignKeysMessageBean, _indicesMessageBean);
        final TableInfo _existingMessageBean = TableInfo.read(_db, "MessageBean");
        if (! _infoMessageBean.equals(_existingMessageBean)) {
          throw new IllegalStateException("Migration didn't properly handle MessageBean(com.renvirix.teacher.room.MessageBean).\n"
                  + " Expected:\n" + _infoMessageBean + "\n"
                  + " Found:\n" + _existingMessageBean);
        }
        final HashMap<String, TableInfo.Column> _columnsClassMessageRoomBean = new HashMap<String, TableInfo.Column>(32);
        _columnsClassMessageRoomBean.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("week", new TableInfo.Column("week", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("groupOwner", new TableInfo.Column("groupOwner", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("groupImage", new TableInfo.Column("groupImage", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("classId", new TableInfo.Column("classId", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("period", new TableInfo.Column("period", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("unReadCount", new TableInfo.Column("unReadCount", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("lastAckMsgId", new TableInfo.Column("lastAckMsgId", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("lastAckTime", new TableInfo.Column("lastAckTime", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("lastMsgContent", new TableInfo.Column("lastMsgContent", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        // groupId has key position 1, which matches PRIMARY KEY(`groupId`) in createAllTables.
        _columnsClassMessageRoomBean.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
        _columnsClassMessageRoomBean.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("lastMsgTime", new TableInfo.Column("lastMsgTime", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("chatType", new TableInfo.Column("chatType", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("froms", new TableInfo.Column("froms", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("tos", new TableInfo.Column("tos", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("unRead", new TableInfo.Column("unRead", "INTEGER", true, 0));
        _columnsClassMessageRoomBean.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("updateUser", new TableInfo.Column("updateUser", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("fromGroup", new TableInfo.Column("fromGroup", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("tosName", new TableInfo.Column("tosName", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("tosImage", new TableInfo.Column("tosImage", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("fromImage", new TableInfo.Column("fromImage", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("createUser", new TableInfo.Column("createUser", "TEXT", false, 0));
        _columnsClassMessageRoomBean.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassMessageRoomBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassMessageRoomBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassMessageRoomBean = new TableInfo("ClassMessageRoomBean", _columnsClassMessageRoomBean, _foreignKeysClassMessageRoomBean, _indicesClassMessageRoomBean);
        final TableInfo _existingClassMessageRoomBean = TableInfo.read(_db, "ClassMessageRoomBean");
        if (! _infoClassMessageRoomBean.equals(_existingClassMessageRoomBean)) {
          throw new IllegalStateException("Migration didn't properly handle ClassMessageRoomBean(com.renvirix.teacher.room.ClassMessageRoomBean).\n"
                  + " Expected:\n" + _infoClassMessageRoomBean + "\n"
                  + " Found:\n" + _existingClassMessageRoomBean);
        }
      }
    }, "90892f2df05dcd36a9cddc7ab71726a8", "6daf55d79f7e88c2c5f823c5e851a006");
    // The file name comes from the builder's configuration. The helper invokes the callback built
    // above on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual helper is made by the factory held in the configuration, so the SQLite backend is
    // chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table names listed here must match the tables created above. Writes to these tables
    // notify the observers registered through the tracker.
    return new InvalidationTracker(this, "MessageBean","ClassMessageRoomBean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageBean`");
      _db.execSQL("DELETE FROM `ClassMessageRoomBean`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws. If setTransactionSuccessful was not reached,
      // the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint first copies pending changes into the main file. The returned cursor
      // is closed at once because only the side effect of the query matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. For example, when clearAllTables is called
      // from within an outer transaction, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageBeanDao waitDao() {
    // Fast path that skips locking once the DAO exists.
    if (_messageBeanDao != null) {
      return _messageBeanDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads passing the first check together create
        // only one instance.
        if(_messageBeanDao == null) {
          _messageBeanDao = new MessageBeanDao_Impl(this);
        }
        return _messageBeanDao;
      }
    }
  }

  @Override
  public ClassMessageRoomBeanDao classDao() {
    // Uses the same double-checked creation as waitDao, here for the DAO of the
    // ClassMessageRoomBean table.
    if (_classMessageRoomBeanDao != null) {
      return _classMessageRoomBeanDao;
    } else {
      synchronized(this) {
        if(_classMessageRoomBeanDao == null) {
          _classMessageRoomBeanDao = new ClassMessageRoomBeanDao_Impl(this);
        }
        return _classMessageRoomBeanDao;
      }
    }
  }
}
