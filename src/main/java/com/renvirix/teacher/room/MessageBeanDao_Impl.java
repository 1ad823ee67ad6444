/*
 * Stores and reads chat message rows in the MessageBean table of an Android SQLite database
 * through Room. Each of the 24 columns maps between a MessageBean getter or setter and a statement
 * parameter or cursor column. The constructor builds two insert adapters and four reusable update
 * and delete statements once. The insert, update and delete methods each run in their own
 * transaction on the shared RoomDatabase. Read methods bind a pooled RoomSQLiteQuery per call,
 * copy each cursor row into a new MessageBean, and release the cursor and query in a finally
 * block; findAll instead wraps its query in an RxJava Flowable that re-runs whenever the table
 * changes. Several conversation queries take the newest 15 rows by createDate and return them
 * oldest first.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageBeanDao over one RoomDatabase. All fields are final and set in the
 * constructor, so per-call state lives only in the statements, queries and cursors each method
 * acquires and releases.
 */
public class MessageBeanDao_Impl implements MessageBeanDao {
  /**
   * Shared database handle. Write methods open transactions on it and every read runs its query
   * through it. The insert adapters and shared statements are built against this same instance, so
   * their transactions and queries all use one database.
   */
  private final RoomDatabase db;

  /**
   * Adapter behind addMessageBean. Its INSERT OR ABORT makes an insert that breaks a uniqueness
   * constraint throw, rather than overwrite the stored row.
   */
  private final EntityInsertionAdapter insertionAdapterOfMessageBean;

  /**
   * Adapter behind insertMessageBean. It binds all 24 columns exactly as the abort adapter does,
   * but its INSERT OR REPLACE deletes a conflicting row and writes the new one in its place.
   */
  private final EntityInsertionAdapter insertionAdapterOfMessageBeanReplace;

  /**
   * Reusable UPDATE that finds messages by localCreateTime and froms and overwrites their id,
   * times, loading value, media URLs, sizes and voice length; updateBean drives it.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateBean;

  /**
   * Reusable DELETE with no WHERE clause, run by deleteAll to empty the whole table.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Reusable UPDATE that rewrites userName and userImage on all rows from one froms value, run by
   * updateUserNameBean.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateUserNameBean;

  /**
   * Reusable DELETE keyed on the id column, not keyId, run by deleteSingleData.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteSingleData;

  /**
   * Creates every statement wrapper up front against the given database. The wrappers hold no
   * compiled statement yet: each compiles the SQL returned by createQuery when it is first
   * acquired, so building this DAO does not touch the database.
   */
  public MessageBeanDao_Impl(RoomDatabase db) {
    this.db = db;
    // Binds all 24 MessageBean fields by position for addMessageBean. The column list in
    // createQuery and the bind indexes below must stay in the same order, or values land in the
    // wrong columns without any error.
    this.insertionAdapterOfMessageBean = new EntityInsertionAdapter<MessageBean>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of a keyId of 0. A bean whose keyId is still 0 is
        // therefore inserted with no explicit key value, while any non-zero keyId is written as
        // given and can hit a conflict.
        return "INSERT OR ABORT INTO `MessageBean`(`keyId`,`id`,`createTime`,`chatType`,`content`,`voiceSecond`,`imgUrl`,`voiceUrl`,`platform`,`imageWidth`,`imageHeight`,`froms`,`type`,`tos`,`msgType`,`toName`,`userImage`,`userName`,`imagePath`,`voicePath`,`roomId`,`localCreateTime`,`createDate`,`loading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        // Index 1 is keyId, which the SQL wraps in nullif, so a 0 bound here ends up as NULL in
        // the table.
        stmt.bindLong(1, value.getKeyId());
        // id is the column deleteSingleData later matches on; a null id is stored as NULL and
        // cannot be found by id = ? afterwards.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // createTime is stored as a string, and findMemberFirstBean and findMemberFinalBean sort
        // on it; the paging queries use createDate instead.
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        // chatType is stored as given; findGroupLastBean selects rows whose value is the literal
        // 'G'.
        if (value.getChatType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        // voiceSecond is bound as an integer at index 6, straight from the getter.
        stmt.bindLong(6, value.getVoiceSecond());
        if (value.getImgUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgUrl());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVoiceUrl());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlatform());
        }
        // Width and height go in as REAL values through bindDouble and are read back later with
        // getFloat.
        stmt.bindDouble(10, value.getImageWidth());
        stmt.bindDouble(11, value.getImageHeight());
        // froms at 12 and tos at 14 are the sender and recipient keys that nearly every lookup in
        // this class filters on.
        if (value.getFroms() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFroms());
        }
        // type is bound as an integer at 13, between the froms and tos strings, following the
        // column list.
        stmt.bindLong(13, value.getType());
        if (value.getTos() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTos());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMsgType());
        }
        if (value.getToName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToName());
        }
        if (value.getUserImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserImage());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImagePath());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVoicePath());
        }
        // roomId at 21 is the only key used by findAll and the one-argument findMessageBeans.
        if (value.getRoomId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoomId());
        }
        // localCreateTime at 22 and froms together form the WHERE key of updateBean, so a message
        // inserted with a null localCreateTime cannot be updated through that method.
        if (value.getLocalCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLocalCreateTime());
        }
        // createDate, an integer at 23, is the column the paging and latest-message queries sort
        // and compare on.
        stmt.bindLong(23, value.getCreateDate());
        // loading at 24 is the value findGroupLastBean requires to be 0.
        stmt.bindLong(24, value.getLoading());
      }
    };
    // Replacing adapter used by insertMessageBean. Only the conflict clause differs from the abort
    // adapter, so adding or moving a column means editing both createQuery strings and both bind
    // methods the same way.
    this.insertionAdapterOfMessageBeanReplace = new EntityInsertionAdapter<MessageBean>(db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a row that conflicts on a uniqueness constraint is deleted and
        // replaced by this one instead of failing the statement. Calling insertMessageBean again
        // with the same key therefore rewrites the stored message.
        return "INSERT OR REPLACE INTO `MessageBean`(`keyId`,`id`,`createTime`,`chatType`,`content`,`voiceSecond`,`imgUrl`,`voiceUrl`,`platform`,`imageWidth`,`imageHeight`,`froms`,`type`,`tos`,`msgType`,`toName`,`userImage`,`userName`,`imagePath`,`voicePath`,`roomId`,`localCreateTime`,`createDate`,`loading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageBean value) {
        // keyId again passes through nullif in the SQL, so 0 stores NULL and other values are
        // written as given.
        stmt.bindLong(1, value.getKeyId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        // voiceSecond is bound as an integer with no null branch.
        stmt.bindLong(6, value.getVoiceSecond());
        if (value.getImgUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgUrl());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVoiceUrl());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlatform());
        }
        // Sizes are bound as REAL values through bindDouble, matching the abort adapter.
        stmt.bindDouble(10, value.getImageWidth());
        stmt.bindDouble(11, value.getImageHeight());
        if (value.getFroms() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFroms());
        }
        // type is bound as an integer at 13, as in the abort adapter.
        stmt.bindLong(13, value.getType());
        if (value.getTos() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTos());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMsgType());
        }
        if (value.getToName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToName());
        }
        if (value.getUserImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserImage());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getImagePath());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVoicePath());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoomId());
        }
        if (value.getLocalCreateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLocalCreateTime());
        }
        // createDate and loading end the list as integers at 23 and 24.
        stmt.bindLong(23, value.getCreateDate());
        stmt.bindLong(24, value.getLoading());
      }
    };
    // Statement for updateBean. It matches rows by the localCreateTime and froms pair and
    // overwrites nine columns; updateBean binds its arguments to these placeholders by position.
    this.preparedStmtOfUpdateBean = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Placeholder order is id, createTime, loading, createDate, voiceUrl, imgUrl, imageWidth,
        // voiceSecond, imageHeight, then localCreateTime and froms in the WHERE clause. That is
        // not the order of updateBean's parameters, so the bindings there follow this string.
        String _query = "UPDATE MessageBean SET id = ? , createTime = ? , loading = ?," +
                "createDate = ?,voiceUrl = ?, imgUrl =?,imageWidth = ?," +
                "voiceSecond = ?, imageHeight =? where (localCreateTime = ? and froms = ?)";
        return _query;
      }
    };
    // Statement for updateUserNameBean. It changes every row sent by one froms value, not a single
    // message.
    this.preparedStmtOfUpdateUserNameBean = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Three placeholders: new userName, new userImage, and the froms key.
        String _query = "UPDATE MessageBean SET userName = ? , userImage = ?  where  froms = ?";
        return _query;
      }
    };
    // Statement for deleteAll. It has no parameters, so deleteAll executes it right after
    // acquiring it, with nothing to bind.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM MessageBean";
        return _query;
      }
    };

    // Statement for deleteSingleData, keyed on id.
    this.preparedStmtOfDeleteSingleData = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // All rows sharing an id are deleted together, and a row whose id is NULL is never matched
        // by id = ?.
        String _query = "DELETE   FROM MessageBean where id = ?";
        return _query;
      }
    };

  }

  /**
   * Inserts through the OR ABORT adapter inside a transaction and returns nothing. If a constraint
   * is broken, insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
   * insert back before the exception reaches the caller.
   */
  @Override
  public void addMessageBean(MessageBean messageBean) {
    // Beginning before the try block means endTransaction in finally is reached only after a
    // successful begin.
    db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the bean and executes it.
      insertionAdapterOfMessageBean.insert(messageBean);
      // Marks the transaction for commit; if an exception skips this call, endTransaction rolls
      // back instead.
      db.setTransactionSuccessful();
    } finally {
      // Runs whether the insert succeeded or threw, and commits only if setTransactionSuccessful
      // was reached.
      db.endTransaction();
    }
  }

  /**
   * Upserts through the OR REPLACE adapter and returns the row id of the written row. If the
   * insert throws, the exception propagates after rollback and the initial 0 is never returned;
   * insertAndReturnId itself reports -1 when the insert fails without throwing.
   */
  @Override
  public long insertMessageBean(MessageBean messageBean) {
    // Placeholder value only; every normal return path overwrites it.
    long _result = 0;
    db.beginTransaction();
    try {
      // insertAndReturnId binds the bean and returns the row id from executeInsert.
      _result = insertionAdapterOfMessageBeanReplace.insertAndReturnId(messageBean);
      db.setTransactionSuccessful();
    } finally {
      // Commits the upsert, or rolls it back if setTransactionSuccessful was not reached.
      db.endTransaction();
    }
    return _result;
  }

  /**
   * Writes server-side values onto messages found by localCreateTime and froms, inside one
   * transaction, and returns how many rows changed. A result of 0 means nothing matched, which
   * includes passing a null localCreateTime or froms, because SQL's = is never true against NULL.
   * Every row sharing the pair is updated, not just one.
   */
  @Override
  public int updateBean(String id, String createTime, String localCreateTime, String froms, int loading, long createDate,
                         String imgUrl,String voiceUrl,float imageWidth, float imageHeight, int voiceSecond) {
    // acquire hands out the shared compiled UPDATE. It is given back with release in finally,
    // after the transaction ends, so a later call can reuse it.
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateBean.acquire();
    // The transaction starts after acquire and before binding, so an exception while binding also
    // ends in a rollback.
    db.beginTransaction();
    int _result = 0;
    try {
      // _argIndex walks the placeholders in their order in the SQL, starting at 1 as SQLite
      // parameter indexes do.
      int _argIndex = 1;
      // A null id writes NULL into the id column; bindString would reject null, so it is handled
      // separately.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _argIndex = 2;
      // createTime is placeholder 2, matching "createTime = ?" in the SET clause.
      if (createTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, createTime);
      }
      _argIndex = 3;
      // loading goes to placeholder 3, ahead of createDate at 4, following the SET clause rather
      // than the parameter list.
      _stmt.bindLong(_argIndex, loading);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, createDate);
      // voiceUrl is bound at 5 and imgUrl at 6 even though the method lists imgUrl first; swapping
      // these would write each URL into the other column.
      _argIndex = 5;
      if (voiceUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, voiceUrl);
      }
      _argIndex = 6;
      if (imgUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imgUrl);
      }
      // Width is 7, voiceSecond 8, height 9, because the SET clause places voiceSecond between the
      // two sizes.
      _argIndex = 7;
      _stmt.bindDouble(_argIndex, imageWidth);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, voiceSecond);
      _argIndex = 9;
      _stmt.bindDouble(_argIndex, imageHeight);
      // Placeholders 10 and 11 are the WHERE keys. Example: localCreateTime "t1" with froms "u1"
      // updates only rows that hold both values, and returns 0 if a row has "t1" but a different
      // froms.
      _argIndex = 10;
      if (localCreateTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localCreateTime);
      }
      _argIndex = 11;
      if (froms == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, froms);
      }

      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method's result.
      _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      // Ends the transaction before releasing the statement. If binding or execution threw, the
      // change is rolled back and _result is never returned.
      db.endTransaction();
      // Returning the statement lets later updateBean calls reuse it; each call rebinds all eleven
      // placeholders, so values from an earlier call do not carry over.
      preparedStmtOfUpdateBean.release(_stmt);
    }
    return _result;
  }

  /**
   * Rewrites name and avatar on every message whose froms equals the given sender, and returns the
   * number of rows changed. A null froms matches nothing and returns 0, while a null userName or
   * userImage stores NULL in that column.
   */
  @Override
  public int updateUserNameBean(String userName, String userImage, String froms) {
    // Shared statement, returned in finally after the transaction ends.
    final SupportSQLiteStatement _stmt = preparedStmtOfUpdateUserNameBean.acquire();
    db.beginTransaction();
    int _result = 0;
    try {
      // Binding follows the SQL: userName at 1, userImage at 2, the froms key at 3.
      int _argIndex = 1;
      if (userName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userName);
      }
      _argIndex = 2;
      if (userImage == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userImage);
      }
      _argIndex = 3;
      if (froms == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, froms);
      }

      // The count of changed rows is the method's result; it equals the number of stored messages
      // from that sender.
      _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      // Commits, or rolls back if executeUpdateDelete threw before setTransactionSuccessful.
      db.endTransaction();
      preparedStmtOfUpdateUserNameBean.release(_stmt);
    }
    return _result;
  }

  /**
   * Empties the MessageBean table in one transaction and returns how many rows were removed, 0 for
   * an empty table.
   */
  @Override
  public int deleteAll() {
    // Shared DELETE statement, returned in finally.
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    int _result = 0;
    try {

      // The statement has no placeholders, so it executes immediately; the returned count is the
      // table's row count before the delete.
      _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      // The delete is committed only if setTransactionSuccessful ran.
      db.endTransaction();
      preparedStmtOfDeleteAll.release(_stmt);
    }
    return _result;
  }

  /**
   * Deletes every row whose id equals the argument and returns the count, inside a transaction. A
   * null id deletes nothing, since id = NULL is never true. keyId plays no part in the match.
   */
  @Override
  public int deleteSingleData(String id) {
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteSingleData.acquire();
    db.beginTransaction();
    int _result = 0;
    try {
      int _argIndex = 1;
      // A null id binds NULL, so the DELETE runs but matches nothing.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // Zero here means no stored message had that id; several means duplicates shared it and all
      // were removed.
      _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement goes back to its wrapper only after endTransaction.
      preparedStmtOfDeleteSingleData.release(_stmt);
    }
    return _result;
  }

  /**
   * Returns a Flowable that runs the roomId query and emits the full list, then runs it again and
   * emits a new list whenever RxRoom sees the MessageBean table invalidated, for example after an
   * insert, update or delete through this DAO. The SQL has no ORDER BY, so list order is whatever
   * SQLite returns.
   */
  @Override
  public Flowable<List<MessageBean>> findAll(String roomId) {
    // The query is acquired and bound once here, outside the Callable, and reused on every re-run.
    // For that reason it is not released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE roomId = ?", 1);
    int _argIndex = 1;
    // A null roomId binds NULL, which roomId = ? never matches, so the Flowable emits empty lists.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Naming the MessageBean table tells RxRoom which table's changes trigger a re-query.
    return RxRoom.createFlowable(db, new String[]{"MessageBean"}, new Callable<List<MessageBean>>() {
      @Override
      public List<MessageBean> call() throws Exception {
        // Each run opens a fresh cursor from the same bound query. The cursor is closed in
        // finally; the query is left open for the next run.
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up once per run, not per row. getColumnIndexOrThrow throws
          // IllegalArgumentException if a named column is missing from the result.
          final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
          final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
          final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
          final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
          final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
          final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
          final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
          final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
          final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
          final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
          final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
          final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
          final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
          // The list is sized from getCount so it need not grow while rows are added. A result
          // with no rows yields an empty, non-null list.
          final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and the
          // loop body never runs on an empty result.
          while (_cursor.moveToNext()) {
            final MessageBean _item;
            // A fresh MessageBean per row, filled through its setters, so the returned beans do
            // not depend on the cursor after it closes.
            _item = new MessageBean();
            final int _tmpKeyId;
            // keyId comes back through getInt.
            _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
            _item.setKeyId(_tmpKeyId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpChatType;
            _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final int _tmpVoiceSecond;
            _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
            _item.setVoiceSecond(_tmpVoiceSecond);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImgUrl(_tmpImgUrl);
            final String _tmpVoiceUrl;
            _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            _item.setVoiceUrl(_tmpVoiceUrl);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final float _tmpImageWidth;
            // Sizes stored as REAL are read as float.
            _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
            _item.setImageWidth(_tmpImageWidth);
            final float _tmpImageHeight;
            _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
            _item.setImageHeight(_tmpImageHeight);
            final String _tmpFroms;
            _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
            _item.setFroms(_tmpFroms);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTos;
            _tmpTos = _cursor.getString(_cursorIndexOfTos);
            _item.setTos(_tmpTos);
            final String _tmpMsgType;
            _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
            _item.setMsgType(_tmpMsgType);
            final String _tmpToName;
            _tmpToName = _cursor.getString(_cursorIndexOfToName);
            _item.setToName(_tmpToName);
            final String _tmpUserImage;
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            _item.setUserImage(_tmpUserImage);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final String _tmpVoicePath;
            _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            _item.setVoicePath(_tmpVoicePath);
            final String _tmpRoomId;
            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            _item.setRoomId(_tmpRoomId);
            final String _tmpLocalCreateTime;
            _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
            _item.setLocalCreateTime(_tmpLocalCreateTime);
            final long _tmpCreateDate;
            // createDate is read as a long, the same integer that the paging queries compare and
            // sort on.
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final int _tmpLoading;
            _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
            _item.setLoading(_tmpLoading);
            _result.add(_item);
          }
          // The list holds every row for the room at the moment this run executed.
          return _result;
        } finally {
          // Closing the cursor here, even when a getter throws, keeps repeated re-runs from piling
          // up open cursors.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the Callable is garbage-collected, because the
      // Flowable may call it again at any time while subscribed; until then the query stays out of
      // the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads the previous page of a two-person conversation: up to 15 messages between froms and tos
   * in either direction, with createDate strictly below the given value, returned oldest first.
   * Example: with messages at createDate 1 to 20 and 18 passed, the inner query takes 17 down to 3
   * and the outer ORDER BY returns 3 through 17; a message at exactly 18 is left out.
   */
  @Override
  public List<MessageBean> findToMemberMsgHistory(String froms, String tos, long createDate) {
    // The inner SELECT keeps the newest 15 qualifying rows by sorting descending before LIMIT, and
    // the outer SELECT only flips them to ascending. Sorting ascending before the LIMIT would
    // instead return the conversation's oldest 15 messages.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM(SELECT * " +
            "FROM MessageBean WHERE ((froms = ? AND tos = ?) OR (froms = ? AND tos = ?)) " +
            "AND createDate < ? order by createDate desc  LIMIT 15)" +
            " ORDER BY createDate asc", 5);
    // Placeholders 1 and 2 take froms then tos, and 3 and 4 take tos then froms, so the same two
    // arguments cover both send directions.
    int _argIndex = 1;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    _argIndex = 2;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 3;
    // Placeholder 3 reuses tos as the sender for the reverse direction.
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 4;
    // Placeholder 4 reuses froms as the recipient for the reverse direction.
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    _argIndex = 5;
    // createDate is compared with <. Passing the createDate of the oldest message already shown
    // therefore fetches the page before it without repeating that message; messages sharing that
    // exact createDate are skipped.
    _statement.bindLong(_argIndex, createDate);
    // Runs synchronously on the calling thread and returns a plain list, unlike the Flowable from
    // findAll.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are found once before the loop; a missing column throws before any row is
      // read.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      // Capacity comes from getCount, which is at most 15 because of the inner LIMIT.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // Rows arrive in ascending createDate order from the outer query, so the list keeps that
      // order.
      while (_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _item.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _item.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _item.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _item.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _item.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _item.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _item.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _item.setLoading(_tmpLoading);
        _result.add(_item);
      }
      // The returned list has 0 to 15 messages, oldest first.
      return _result;
    } finally {
      // Closes the cursor, then returns the query to the pool; the query must not be used after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the latest page of a two-person conversation: the newest 15 messages between froms and
   * tos in either direction, returned oldest first. Example: 40 messages at createDate 1 to 40
   * give rows 26 through 40 in ascending order, and with fewer than 15 messages all are returned.
   */
  @Override
  public List<MessageBean> findToMemberMsgFirst(String froms, String tos) {
    // Same shape as findToMemberMsgHistory without the createDate bound. This gives the starting
    // page, and that method pages backward from its oldest row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM(SELECT * " +
            "FROM MessageBean WHERE (froms = ? AND tos = ?) OR (froms = ? AND tos = ?)" +
            " ORDER BY createDate desc " +
            "LIMIT 15 )  ORDER BY createDate asc", 4);
    // froms and tos fill the forward direction at 1 and 2.
    int _argIndex = 1;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    _argIndex = 2;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // The reverse direction puts tos at 3 and froms at 4, so replies from tos are included.
    _argIndex = 3;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 4;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    // The query has 4 placeholders, matching the count passed to acquire.
    final Cursor _cursor = db.query(_statement);
    try {
      // Positions are resolved before reading rows; they apply to every row of this cursor.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      // At most 15 rows because of the inner LIMIT.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // Each row becomes one bean, filled in the same column order as the other readers.
      while (_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _item.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _item.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _item.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _item.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _item.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _item.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _item.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _item.setLoading(_tmpLoading);
        _result.add(_item);
      }
      // Oldest of the newest 15 comes first, newest last.
      return _result;
    } finally {
      // The query returns to the pool only after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages backward through messages whose tos matches, regardless of froms: up to 15 rows with
   * createDate below the given value, oldest first. The method takes (createDate, tos) but binds
   * tos first and createDate second, following the SQL.
   */
  @Override
  public List<MessageBean> getHistoryMsg(long createDate, String tos) {
    // The inner query sorts descending and keeps 15, and the outer one reverses them. Example:
    // rows at 10, 20, 30 and 40 for tos with 35 passed give 10, 20 and 30.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " +
            "(SELECT * FROM MessageBean " +
            "WHERE (tos = ? AND createDate < ?) order by createDate desc " +
            "LIMIT 15) order by createDate asc", 2);
    // tos is placeholder 1 because "tos = ?" comes before "createDate < ?" in the WHERE clause.
    int _argIndex = 1;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 2;
    // The cut-off is exclusive, so the message whose createDate is passed is not returned again.
    _statement.bindLong(_argIndex, createDate);
    // Executes synchronously; the result reflects the table at this moment only.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column lookups happen once, before the loop.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      // Capacity comes from the cursor's row count, which is at most 15.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // Rows come back in ascending createDate order, and the list keeps it.
      while (_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _item.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _item.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _item.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _item.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _item.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _item.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _item.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _item.setLoading(_tmpLoading);
        _result.add(_item);
      }
      // Up to 15 messages for tos, oldest first; empty if none are older than the cut-off.
      return _result;
    } finally {
      // Cleanup runs even if a column lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest 15 messages whose tos matches, in ascending createDate order; getHistoryMsg
   * continues backward from the first of them. A null tos yields an empty list.
   */
  @Override
  public List<MessageBean> getFirstMsg(String tos) {
    // No date bound: the inner query simply takes the 15 largest createDate values for tos, and
    // the outer query sorts them ascending.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " +
            "(SELECT * FROM MessageBean " +
            "WHERE tos = ? order by createDate desc  LIMIT 15) order by createDate asc", 1);
    int _argIndex = 1;
    // A null tos binds NULL, which matches no row.
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // Executes on the calling thread and returns a plain list.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once per call.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      // Capacity comes from the cursor's row count, which is at most 15.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // Each row is copied into a new bean in ascending createDate order.
      while (_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _item.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _item.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _item.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _item.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _item.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _item.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _item.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _item.setLoading(_tmpLoading);
        _result.add(_item);
      }
      // Up to 15 newest messages for tos, oldest first.
      return _result;
    } finally {
      // Cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }



  /**
   * Runs the same roomId query as findAll once, on the calling thread, and returns a list. The SQL
   * has no ORDER BY, and a null roomId gives an empty list.
   */
  @Override
  public List<MessageBean> findMessageBeans(String roomId) {
    // The 1 passed to acquire is the parameter count, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM MessageBean WHERE roomId = ?", 1);
    int _argIndex = 1;
    // A null roomId binds NULL, which the = comparison never matches.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // Unlike findAll, this query is used once and released in finally.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are found before the loop.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      // Sized to the full row count, with no LIMIT, so a large room yields a large list.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // Every row for the room is mapped.
      while (_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _item.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _item.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _item.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _item.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _item.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _item.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _item.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _item.setLoading(_tmpLoading);
        _result.add(_item);
      }
      // All messages for the room, in no order fixed by the SQL.
      return _result;
    } finally {
      // Releasing right after closing frees the pooled query for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message sent from froms to tos in that one direction only, with no paging and no
   * ORDER BY. Replies need a second call with the arguments swapped.
   */
  @Override
  public List<MessageBean> findMessageBeans(String froms, String tos) {
    // Unlike the conversation queries, the WHERE clause has one direction and two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM MessageBean WHERE froms = ? AND tos = ?", 2);
    int _argIndex = 1;
    // froms binds to placeholder 1; null makes the query match nothing.
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    // tos binds to placeholder 2.
    _argIndex = 2;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // Executes synchronously.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      // Capacity comes from the full row count.
      final List<MessageBean> _result = new ArrayList<MessageBean>(_cursor.getCount());
      // Every matching row is mapped.
      while (_cursor.moveToNext()) {
        final MessageBean _item;
        _item = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _item.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _item.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _item.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _item.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _item.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _item.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _item.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _item.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _item.setLoading(_tmpLoading);
        _result.add(_item);
      }
      // All one-way messages from froms to tos.
      return _result;
    } finally {
      // Cursor closed, then query released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one MessageBean from the table, or null when the table is empty. The query has no
   * WHERE or ORDER BY, so the SQL does not fix which row comes first.
   */
  @Override
  public MessageBean findSingleBean() {
    // acquire gets 0 arguments because the query has no placeholders; the cursor covers every row,
    // though only the first is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean", 0);
    // Runs on the calling thread.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved before moveToFirst, so a missing column throws even on an
      // empty table.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        // The first row is copied field by field into a new bean.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // An empty table gives null rather than an empty bean.
        _result = null;
      }
      // Either the mapped first row or null.
      return _result;
    } finally {
      // Cleanup runs for both the found and the empty case.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message by createDate whose loading is 0 and whose chatType is 'G', or null
   * if none. The query has no LIMIT, so all matching rows are fetched and only the first, the
   * newest, is mapped.
   */
  @Override
  public MessageBean findGroupLastBean() {
    // Both filters are literals in the SQL, so the statement takes no arguments. Rows with any
    // loading value other than 0 are excluded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "where (loading = 0 and chatType = 'G') order by createDate  desc", 0);
    // Executes synchronously.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // After the descending sort, the first row has the largest createDate. Example: qualifying
      // rows at 100 and 250 return the one at 250.
      if(_cursor.moveToFirst()) {
        // The newest qualifying row becomes the result.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // No row with loading 0 and chatType 'G' gives null.
        _result = null;
      }
      // Returns the single mapped bean or null.
      return _result;
    } finally {
      // Cursor and query are released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the oldest message whose tos matches: ascending createDate with LIMIT 1 keeps the
   * smallest createDate. Example: rows at 5, 9 and 12 return the row at 5; null when tos has no
   * messages.
   */
  @Override
  public MessageBean findGroupFinalBean(String tos) {
    // When several rows share the smallest createDate, which one comes first is left to SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE (tos = ?) order by createDate asc LIMIT 1", 1);
    int _argIndex = 1;
    // A null tos binds NULL and yields null.
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // LIMIT 1 means the cursor holds at most one row.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved before the single row is read.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // False only when no row has this tos.
      if(_cursor.moveToFirst()) {
        // The one row returned is mapped in full.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // No message for tos gives null.
        _result = null;
      }
      // The oldest bean for tos, or null.
      return _result;
    } finally {
      // Cursor and query are released even on exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message whose tos matches, the reverse of findGroupFinalBean: descending
   * createDate with LIMIT 1. Example: rows at 5, 9 and 12 return the row at 12; null when none
   * match.
   */
  @Override
  public MessageBean findGroupFirstBean(String tos) {
    // The only difference from findGroupFinalBean is desc instead of asc.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE (tos = ?) order by createDate desc LIMIT 1", 1);
    int _argIndex = 1;
    // A null tos matches nothing and the method returns null.
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // At most one row because of LIMIT 1.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // False only when tos has no messages.
      if(_cursor.moveToFirst()) {
        // The newest row for tos is mapped.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // Null when no row matches.
        _result = null;
      }
      // The newest bean for tos, or null.
      return _result;
    } finally {
      // Cleanup always runs.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message, by createDate, that is either addressed to tos or was sent by tos
   * to me; null when neither exists. Example: tos "g1" and me "m1" match rows whose tos is g1, and
   * rows whose froms is g1 and tos is m1.
   */
  @Override
  public MessageBean findLastAckBean(String tos, String me) {
    // The placeholders read tos, froms, tos in the SQL text, and are bound below with tos, tos,
    // me.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE (tos = ?) or (froms = ? AND tos = ?)" +
            "order by createDate desc " +
            "LIMIT 1", 3);
    int _argIndex = 1;
    // Placeholder 1 fills the first branch, tos = ?, with tos.
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // Placeholder 2 is froms = ? and also receives tos, so the second branch matches messages sent
    // by tos.
    _argIndex = 2;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // me fills the last tos = ?, so the second branch matches only messages delivered to me.
    _argIndex = 3;
    if (me == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, me);
    }
    // LIMIT 1 with the descending sort leaves only the newest match.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved before reading.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // False when neither branch matches any row.
      if(_cursor.moveToFirst()) {
        // The newest matching row is mapped.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // No match in either branch gives null.
        _result = null;
      }
      // The newest bean or null.
      return _result;
    } finally {
      // Cursor and query are released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest message exchanged between tos and froms in either direction, or null.
   * Binding tos, froms, tos, froms makes the WHERE clause (tos = tos AND froms = froms) OR (froms
   * = tos AND tos = froms).
   */
  @Override
  public MessageBean findMemberLastAckBean(String tos, String froms) {
    // Descending createDate with LIMIT 1 keeps the single newest row of the pair.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE (tos = ? AND froms = ?) or (froms = ? AND tos = ?)" +
            "order by createDate desc " +
            "LIMIT 1", 4);
    // Placeholders 1 and 2 take tos then froms for messages from froms to tos.
    int _argIndex = 1;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 2;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    // Placeholders 3 and 4 take tos as sender and froms as recipient, covering replies.
    _argIndex = 3;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 4;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    // The cursor holds at most one row.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved before reading.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // False when the two parties have exchanged no messages.
      if(_cursor.moveToFirst()) {
        // The newest message of the pair is mapped.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // Null when the pair has no messages.
        _result = null;
      }
      // The newest bean for the pair, or null.
      return _result;
    } finally {
      // Cleanup runs on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row of the two-way conversation between froms and tos after sorting by
   * createTime descending, or null. Unlike the createDate queries, this one sorts on createTime,
   * which this class binds and reads as a string. With no LIMIT, every matching row is fetched
   * before only the first is mapped.
   */
  @Override
  public MessageBean findMemberFirstBean(String froms, String tos) {
    // Placeholders are froms, tos, tos, froms, so both directions of the conversation match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE (froms = ? AND tos = ?) OR (froms = ? AND tos = ?) ORDER BY createTime desc  ", 4);
    int _argIndex = 1;
    // froms fills placeholder 1 as the sender of the forward direction.
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    _argIndex = 2;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // tos fills placeholder 3 as the sender of the reverse direction.
    _argIndex = 3;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    // froms fills placeholder 4 as the recipient of the reverse direction.
    _argIndex = 4;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    // Executes synchronously; all matching rows are in the cursor.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved before moveToFirst.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // False only when the pair has no messages.
      if(_cursor.moveToFirst()) {
        _result = new MessageBean();
        // Each setter takes the cursor value directly, with no temporaries; the column-to-setter
        // mapping matches the other single-row lookups.
        _result.setKeyId(_cursor.getInt(_cursorIndexOfKeyId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setChatType(_cursor.getString(_cursorIndexOfChatType));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setVoiceSecond(_cursor.getInt(_cursorIndexOfVoiceSecond));
        _result.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
        _result.setVoiceUrl(_cursor.getString(_cursorIndexOfVoiceUrl));
        _result.setPlatform(_cursor.getString(_cursorIndexOfPlatform));
        // Sizes are read as float, as elsewhere.
        _result.setImageWidth(_cursor.getFloat(_cursorIndexOfImageWidth));
        _result.setImageHeight(_cursor.getFloat(_cursorIndexOfImageHeight));
        _result.setFroms(_cursor.getString(_cursorIndexOfFroms));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTos(_cursor.getString(_cursorIndexOfTos));
        _result.setMsgType(_cursor.getString(_cursorIndexOfMsgType));
        _result.setToName(_cursor.getString(_cursorIndexOfToName));
        _result.setUserImage(_cursor.getString(_cursorIndexOfUserImage));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
        _result.setVoicePath(_cursor.getString(_cursorIndexOfVoicePath));
        _result.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
        _result.setLocalCreateTime(_cursor.getString(_cursorIndexOfLocalCreateTime));
        // createDate is copied like any other field; it plays no part in this query's order.
        _result.setCreateDate(_cursor.getLong(_cursorIndexOfCreateDate));
        _result.setLoading(_cursor.getInt(_cursorIndexOfLoading));
      } else {
        // Null when no message links the two users.
        _result = null;
      }
      // The first bean in descending createTime order, or null.
      return _result;
    } finally {
      // Cursor closed, then query released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same two-way conversation match as findMemberFirstBean but sorts by createTime
   * ascending, so the mapped row has the smallest createTime; null when the pair has no messages.
   */
  @Override
  public MessageBean findMemberFinalBean(String froms, String tos) {
    // With no LIMIT, every matching row is fetched and only the row moveToFirst reaches is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MessageBean " +
            "WHERE (froms = ? AND tos = ?) OR (froms = ? AND tos = ?) ORDER BY createTime asc ", 4);
    // froms binds at 1 and 4, tos at 2 and 3, mirroring findMemberFirstBean.
    int _argIndex = 1;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    _argIndex = 2;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 3;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    _argIndex = 4;
    if (froms == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, froms);
    }
    // Executes synchronously on the calling thread.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are resolved once.
      final int _cursorIndexOfKeyId = _cursor.getColumnIndexOrThrow("keyId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfVoiceSecond = _cursor.getColumnIndexOrThrow("voiceSecond");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVoiceUrl = _cursor.getColumnIndexOrThrow("voiceUrl");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfImageWidth = _cursor.getColumnIndexOrThrow("imageWidth");
      final int _cursorIndexOfImageHeight = _cursor.getColumnIndexOrThrow("imageHeight");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfMsgType = _cursor.getColumnIndexOrThrow("msgType");
      final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("toName");
      final int _cursorIndexOfUserImage = _cursor.getColumnIndexOrThrow("userImage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfVoicePath = _cursor.getColumnIndexOrThrow("voicePath");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfLocalCreateTime = _cursor.getColumnIndexOrThrow("localCreateTime");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
      final int _cursorIndexOfLoading = _cursor.getColumnIndexOrThrow("loading");
      final MessageBean _result;
      // False when the pair has no messages.
      if(_cursor.moveToFirst()) {
        // The row with the smallest createTime is mapped.
        _result = new MessageBean();
        final int _tmpKeyId;
        _tmpKeyId = _cursor.getInt(_cursorIndexOfKeyId);
        _result.setKeyId(_tmpKeyId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpVoiceSecond;
        _tmpVoiceSecond = _cursor.getInt(_cursorIndexOfVoiceSecond);
        _result.setVoiceSecond(_tmpVoiceSecond);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImgUrl(_tmpImgUrl);
        final String _tmpVoiceUrl;
        _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        _result.setVoiceUrl(_tmpVoiceUrl);
        final String _tmpPlatform;
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final float _tmpImageWidth;
        _tmpImageWidth = _cursor.getFloat(_cursorIndexOfImageWidth);
        _result.setImageWidth(_tmpImageWidth);
        final float _tmpImageHeight;
        _tmpImageHeight = _cursor.getFloat(_cursorIndexOfImageHeight);
        _result.setImageHeight(_tmpImageHeight);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final String _tmpMsgType;
        _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.setMsgType(_tmpMsgType);
        final String _tmpToName;
        _tmpToName = _cursor.getString(_cursorIndexOfToName);
        _result.setToName(_tmpToName);
        final String _tmpUserImage;
        _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
        _result.setUserImage(_tmpUserImage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.setImagePath(_tmpImagePath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _result.setVoicePath(_tmpVoicePath);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.setRoomId(_tmpRoomId);
        final String _tmpLocalCreateTime;
        _tmpLocalCreateTime = _cursor.getString(_cursorIndexOfLocalCreateTime);
        _result.setLocalCreateTime(_tmpLocalCreateTime);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final int _tmpLoading;
        _tmpLoading = _cursor.getInt(_cursorIndexOfLoading);
        _result.setLoading(_tmpLoading);
      } else {
        // Null when no message links the two users.
        _result = null;
      }
      // The first bean in ascending createTime order, or null.
      return _result;
    } finally {
      // Cursor and query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
