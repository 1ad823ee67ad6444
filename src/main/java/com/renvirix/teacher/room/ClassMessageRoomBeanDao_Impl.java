/*
 * Persists chat-room summary rows of ClassMessageRoomBean in one SQLite table through Room,
 * covering writes, reads and unread-count queries. The constructor builds reusable insert, delete
 * and update adapters plus three shared SQL statements, all tied to the one RoomDatabase held in
 * __db. Every write opens a transaction, runs one statement, marks success and ends the
 * transaction in a finally block, so an exception rolls back instead of half-applying. Read
 * methods either return a snapshot right away or wrap the query in an RxJava Flowable that Room
 * re-runs whenever the table changes. Rows are matched by a froms/tos pair in either direction, by
 * groupId, or by userId together with an isDelete flag.
 */
package com.renvirix.teacher.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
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
 * Several adapter fields below are declared with raw types and then given typed anonymous
 * subclasses, which is what raises the unchecked warnings suppressed here; the class keeps no
 * mutable state of its own beyond those reusable statement holders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ClassMessageRoomBeanDao_Impl implements ClassMessageRoomBeanDao {
  // Database handle shared by every adapter, statement and query in this class; all transactions
  // and cursor queries go through it, so each operation here runs against this one connection
  // pool.
  private final RoomDatabase __db;

  // Inserts whole rows with INSERT OR REPLACE, so adding a bean whose key clashes with an existing
  // row overwrites that row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfClassMessageRoomBean;

  // Deletes one row chosen by the bean's groupId; no other field of the bean affects which row
  // goes.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfClassMessageRoomBean;

  // Rewrites every column of the row whose groupId equals the bean's groupId, including groupId
  // itself, and reports how many rows changed.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfClassMessageRoomBean;

  // Shared statement that sets the unRead count on rows matching a froms/tos pair in either
  // direction, or a groupId; reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnRead;

  // Shared statement that sets both isDelete and unRead on the same row selection as the unread
  // update, so a row can be hidden and cleared in one write without being removed.
  private final SharedSQLiteStatement __preparedStmtOfLogicDelete;

  // Shared statement that empties the whole table; it takes no parameters, so the compiled
  // statement can be reused unchanged on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and statement holders; no SQL is compiled or run here, because each
  // holder produces its query text lazily through createQuery when first acquired.
  public ClassMessageRoomBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text with a bind routine; insert(bean) acquires the
    // compiled statement, calls bind, executes it and returns the statement for reuse.
    this.__insertionAdapterOfClassMessageRoomBean = new EntityInsertionAdapter<ClassMessageRoomBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 32 placeholders must stay in the same order as the bind indexes
        // below; adding or moving a column means changing both the SQL and every index after it,
        // or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `ClassMessageRoomBean`(`userId`,`week`,`groupOwner`,`groupImage`,`updateTime`,`classId`,`period`,`unReadCount`,`subject`,`lastAckMsgId`,`lastAckTime`,`id`,`lastMsgContent`,`groupName`,`createTime`,`groupId`,`userName`,`lastMsgTime`,`dataStatus`,`chatType`,`froms`,`tos`,`unRead`,`lastMessage`,`updateUser`,`fromGroup`,`fromName`,`tosName`,`tosImage`,`fromImage`,`createUser`,`isDelete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 32 in column order; String fields are bound as text or NULL, while
      // the two int fields, unRead and isDelete, are bound as integers with no null check because
      // a primitive int cannot be null.
      @Override
      public void bind(SupportSQLiteStatement stmt, ClassMessageRoomBean value) {
        // Each nullable String goes through this same branch because
        // SupportSQLiteStatement.bindString rejects null; for example a bean with a null userId
        // stores SQL NULL in column 1 rather than throwing.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeek());
        }
        if (value.getGroupOwner() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupOwner());
        }
        if (value.getGroupImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupImage());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTime());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClassId());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPeriod());
        }
        if (value.getUnReadCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnReadCount());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubject());
        }
        if (value.getLastAckMsgId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastAckMsgId());
        }
        if (value.getLastAckTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastAckTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        if (value.getLastMsgContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastMsgContent());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGroupName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserName());
        }
        if (value.getLastMsgTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastMsgTime());
        }
        if (value.getDataStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDataStatus());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getChatType());
        }
        if (value.getFroms() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFroms());
        }
        if (value.getTos() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTos());
        }
        // unRead occupies position 23 and is bound directly from the int getter, so a fresh bean
        // that never had the count set still stores a number rather than NULL.
        stmt.bindLong(23, value.getUnRead());
        if (value.getLastMessage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastMessage());
        }
        if (value.getUpdateUser() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdateUser());
        }
        if (value.getFromGroup() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFromGroup());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromName());
        }
        if (value.getTosName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTosName());
        }
        if (value.getTosImage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTosImage());
        }
        if (value.getFromImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFromImage());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreateUser());
        }
        // isDelete is the last insert parameter, position 32, matching the final column name in
        // the INSERT list above.
        stmt.bindLong(32, value.getIsDelete());
      }
    };
    // Deletion works purely by groupId: two beans with different content but the same groupId
    // delete the same row, and a bean with a null groupId binds NULL, which the = comparison never
    // matches, so nothing is removed.
    this.__deletionAdapterOfClassMessageRoomBean = new EntityDeletionOrUpdateAdapter<ClassMessageRoomBean>(__db) {
      @Override
      public String createQuery() {
        // handle(bean) on this adapter returns the count of deleted rows, 0 or more, though the
        // public delete method below discards that count.
        return "DELETE FROM `ClassMessageRoomBean` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassMessageRoomBean value) {
        // Only placeholder 1 exists in this statement, so only the groupId getter is consulted.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }
    };
    // The update adapter shares the column order of the insert adapter for positions 1 to 32 and
    // adds position 33 for the WHERE key, giving 33 parameters in all.
    this.__updateAdapterOfClassMessageRoomBean = new EntityDeletionOrUpdateAdapter<ClassMessageRoomBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values would violate a uniqueness constraint on
        // another row, SQLite deletes that conflicting row and applies the update instead of
        // aborting.
        return "UPDATE OR REPLACE `ClassMessageRoomBean` SET `userId` = ?,`week` = ?,`groupOwner` = ?,`groupImage` = ?,`updateTime` = ?,`classId` = ?,`period` = ?,`unReadCount` = ?,`subject` = ?,`lastAckMsgId` = ?,`lastAckTime` = ?,`id` = ?,`lastMsgContent` = ?,`groupName` = ?,`createTime` = ?,`groupId` = ?,`userName` = ?,`lastMsgTime` = ?,`dataStatus` = ?,`chatType` = ?,`froms` = ?,`tos` = ?,`unRead` = ?,`lastMessage` = ?,`updateUser` = ?,`fromGroup` = ?,`fromName` = ?,`tosName` = ?,`tosImage` = ?,`fromImage` = ?,`createUser` = ?,`isDelete` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassMessageRoomBean value) {
        // Positions 1 to 32 repeat the insert binding exactly, so any change to the insert order
        // must be mirrored here.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getWeek() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeek());
        }
        if (value.getGroupOwner() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupOwner());
        }
        if (value.getGroupImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupImage());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateTime());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClassId());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPeriod());
        }
        if (value.getUnReadCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnReadCount());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubject());
        }
        if (value.getLastAckMsgId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastAckMsgId());
        }
        if (value.getLastAckTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastAckTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
        if (value.getLastMsgContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastMsgContent());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGroupName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserName());
        }
        if (value.getLastMsgTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastMsgTime());
        }
        if (value.getDataStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDataStatus());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getChatType());
        }
        if (value.getFroms() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFroms());
        }
        if (value.getTos() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTos());
        }
        // As in the insert bind, unRead is an int bound at 23 with no null branch.
        stmt.bindLong(23, value.getUnRead());
        if (value.getLastMessage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastMessage());
        }
        if (value.getUpdateUser() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdateUser());
        }
        if (value.getFromGroup() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFromGroup());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromName());
        }
        if (value.getTosName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTosName());
        }
        if (value.getTosImage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTosImage());
        }
        if (value.getFromImage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFromImage());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCreateUser());
        }
        stmt.bindLong(32, value.getIsDelete());
        // Position 33 feeds the WHERE clause; the bean's groupId is read twice, once as the new
        // value at 16 and once as the key here, so the update can only target the row that already
        // has this groupId.
        if (value.getGroupId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getGroupId());
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled statement and hands it out through acquire; callers
    // must release it afterwards so the next caller can reuse it rather than compile a new one.
    this.__preparedStmtOfUpdateUnRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: 1 is the new unRead value, 2 to 5 are the two froms/tos orderings, and
        // 6 is the groupId test; the OR groups make the pair match in either direction, so a
        // conversation stored as (a,b) or (b,a) is updated alike.
        return "UPDATE ClassMessageRoomBean SET unRead = ?  where  (froms = ? AND tos = ?) OR (froms = ? AND tos = ?)OR(groupId = ?)";
      }
    };
    // Same selection as the unread statement but with two SET values in front, so every WHERE
    // placeholder is shifted one position later than in updateUnRead.
    this.__preparedStmtOfLogicDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: isDelete at 1, unRead at 2, the froms/tos pairs at 3 to 6 and the
        // groupId test at 7.
        return "UPDATE ClassMessageRoomBean SET isDelete = ?,unRead = ?  where  (froms = ? AND tos = ?) OR (froms = ? AND tos = ?)OR(groupId = ?)";
      }
    };
    // Removes every row without a WHERE clause; executeUpdateDelete on it reports how many rows
    // were removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ClassMessageRoomBean";
      }
    };
  }

  // Inserts or replaces one row inside its own transaction; with INSERT OR REPLACE, calling this
  // twice with the same key leaves one row holding the second bean's values.
  @Override
  public void addClassMessageRoomBean(ClassMessageRoomBean bean) {
    // beginTransaction must come before the try so that endTransaction in finally always pairs
    // with a transaction that actually started.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassMessageRoomBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; if insert threw, the flag was
      // never set and the change is rolled back before the exception leaves this method.
      __db.endTransaction();
    }
  }

  // Removes the row whose groupId equals the bean's; the rest of the bean is ignored, and a
  // missing row simply deletes nothing without error.
  @Override
  public void deleteClassMessageRoomBean(ClassMessageRoomBean bean) {
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here; callers that need to
      // know whether a row existed must query first.
      __deletionAdapterOfClassMessageRoomBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies every field of the bean to the row with the same groupId; when no such row exists the
  // update affects nothing and no row is created, unlike addClassMessageRoomBean.
  @Override
  public void updateClassMessageRoomBean(ClassMessageRoomBean bean) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is thrown away here; updateClassMessageRoomBeanResult
      // is the variant that returns it.
      __updateAdapterOfClassMessageRoomBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same update as updateClassMessageRoomBean but returns the number of rows changed, letting a
  // caller tell an existing row from a missing one, for example to fall back to an insert when the
  // result is 0.
  @Override
  public int updateClassMessageRoomBeanResult(ClassMessageRoomBean bean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the affected-row count for this one bean; with a single call _total ends as
      // that count, for example 1 when a row with the bean's groupId exists and 0 when none does.
      _total +=__updateAdapterOfClassMessageRoomBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Returned after endTransaction, so the count reflects a committed update; if handle threw,
    // the exception propagates and nothing is returned.
    return _total;
  }

  // Sets unRead on rows linking froms and tos in either direction, plus the groupId match in the
  // WHERE clause, in one transaction; for example froms "a", tos "b", unRead 0 clears the count on
  // rows stored as (a,b) and as (b,a).
  @Override
  public void updateUnRead(String froms, String tos, int unRead) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if binding or execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnRead.acquire();
    __db.beginTransaction();
    try {
      // Parameter positions follow the placeholder order in the SQL text: the new value first,
      // then the WHERE arguments left to right.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, unRead);
      _argIndex = 2;
      // Positions 2 and 3 form the (froms, tos) pair and positions 4 and 5 the reversed (tos,
      // froms) pair; a null argument binds NULL, and since NULL = NULL is not true in SQL, a null
      // froms or tos never matches its pair.
      if (froms == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, froms);
      }
      _argIndex = 3;
      if (tos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tos);
      }
      _argIndex = 4;
      if (tos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tos);
      }
      _argIndex = 5;
      if (froms == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, froms);
      }
      _argIndex = 6;
      if (tos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tos);
      }
      // executeUpdateDelete returns the changed-row count, which this method ignores; zero matches
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so the statement is only handed back once the write
      // is committed or rolled back; skipping release would leave the shared statement checked out
      // and force new compilations.
      __preparedStmtOfUpdateUnRead.release(_stmt);
    }
  }

  // Marks matching rows with the given isDelete flag and unRead value instead of removing them,
  // using the same either-direction pair selection as updateUnRead; list queries that filter on
  // isDelete then exclude or include those rows.
  @Override
  public void logicDelete(String froms, String tos, int isDelete, int unRead) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfLogicDelete.acquire();
    __db.beginTransaction();
    try {
      // Both int arguments are bound before any string so they occupy positions 1 and 2, matching
      // the SET clause order isDelete then unRead.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, isDelete);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, unRead);
      _argIndex = 3;
      // Positions 3 to 6 hold froms, tos, tos, froms, giving the (froms,tos) and (tos,froms)
      // pairs; for example froms "a" and tos "b" match rows stored as (a,b) and as (b,a).
      if (froms == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, froms);
      }
      _argIndex = 4;
      if (tos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tos);
      }
      _argIndex = 5;
      if (tos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tos);
      }
      _argIndex = 6;
      if (froms == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, froms);
      }
      _argIndex = 7;
      if (tos == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tos);
      }
      // The result count is discarded, so a call that matches no row completes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared holder in finally regardless of success or failure.
      __preparedStmtOfLogicDelete.release(_stmt);
    }
  }

  // Deletes all rows in one transaction and returns how many were removed, for example 3 when the
  // table held three rows and 0 on an empty table.
  @Override
  public int deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count is captured inside the try; the finally block still runs endTransaction after
      // the return value is fixed, so the commit happens before the caller receives the number.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Statement release follows endTransaction, as in the other shared-statement writers.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a Flowable over every row, unfiltered and unordered; Room re-runs the query and emits
  // a fresh list each time the ClassMessageRoomBean table is written through this database.
  @Override
  public Flowable<List<ClassMessageRoomBean>> findAll() {
    final String _sql = "SELECT * FROM ClassMessageRoomBean ";
    // A parameterless query taken from Room's pool; it stays held for as long as the Flowable may
    // re-run it, which is why release is deferred to finalize rather than done in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is the invalidation set: a write to ClassMessageRoomBean triggers
    // another call to the Callable, while writes to other tables do not.
    return RxRoom.createFlowable(__db, new String[]{"ClassMessageRoomBean"}, new Callable<List<ClassMessageRoomBean>>() {
      @Override
      public List<ClassMessageRoomBean> call() throws Exception {
        // Each emission opens a fresh cursor on the same bound query, so every list reflects the
        // table at that moment rather than a cached result.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query instead of relying on SELECT *
          // order, so a reordered table schema still maps correctly; getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing.
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
          final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
          final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
          final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
          final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
          final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
          final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
          final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
          final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
          final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
          final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
          final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
          final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
          final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
          final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
          final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
          final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
          final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
          final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
          // The list is pre-sized from the cursor's row count so filling it does not regrow the
          // backing array; an empty table yields an empty list, not null.
          final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row one and the
          // loop ends after the last row; each row becomes a new bean with all 32 columns copied
          // through its setters.
          while(_cursor.moveToNext()) {
            final ClassMessageRoomBean _item;
            _item = new ClassMessageRoomBean();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpWeek;
            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            _item.setWeek(_tmpWeek);
            final String _tmpGroupOwner;
            _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
            _item.setGroupOwner(_tmpGroupOwner);
            final String _tmpGroupImage;
            _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            _item.setGroupImage(_tmpGroupImage);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpClassId;
            _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            _item.setPeriod(_tmpPeriod);
            final String _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item.setSubject(_tmpSubject);
            final String _tmpLastAckMsgId;
            _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
            _item.setLastAckMsgId(_tmpLastAckMsgId);
            final String _tmpLastAckTime;
            _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
            _item.setLastAckTime(_tmpLastAckTime);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLastMsgContent;
            _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
            _item.setLastMsgContent(_tmpLastMsgContent);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpLastMsgTime;
            _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
            _item.setLastMsgTime(_tmpLastMsgTime);
            final String _tmpDataStatus;
            _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpChatType;
            _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final String _tmpFroms;
            _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
            _item.setFroms(_tmpFroms);
            final String _tmpTos;
            _tmpTos = _cursor.getString(_cursorIndexOfTos);
            _item.setTos(_tmpTos);
            final int _tmpUnRead;
            // unRead and isDelete are read with getInt because they are the int fields of the
            // bean; every other column is read as a String.
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _item.setLastMessage(_tmpLastMessage);
            final String _tmpUpdateUser;
            _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpFromGroup;
            _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
            _item.setFromGroup(_tmpFromGroup);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            _item.setFromName(_tmpFromName);
            final String _tmpTosName;
            _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
            _item.setTosName(_tmpTosName);
            final String _tmpTosImage;
            _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
            _item.setTosImage(_tmpTosImage);
            final String _tmpFromImage;
            _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
            _item.setFromImage(_tmpFromImage);
            final String _tmpCreateUser;
            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            _item.setCreateUser(_tmpCreateUser);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            _item.setIsDelete(_tmpIsDelete);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, but the query object itself stays alive for
          // later re-runs.
          _cursor.close();
        }
      }

      // The query can only be released once the Callable is no longer reachable, since each
      // re-emission reuses it; finalize ties that release to garbage collection of the Callable
      // after the Flowable is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of one user's rows filtered by the isDelete flag and ordered by lastMsgTime, newest
  // first; for example userId "u1" with isDelete 0 returns only rows of u1 whose isDelete column
  // is 0, re-emitted on every table change.
  @Override
  public Flowable<List<ClassMessageRoomBean>> findAllList(String userId, int isDelete) {
    // Descending order on lastMsgTime puts the highest value first; since lastMsgTime is bound
    // from a String, ordering follows how SQLite compares whatever values the column stores.
    final String _sql = "SELECT * FROM ClassMessageRoomBean where (userId =? and isDelete = ?)order by lastMsgTime desc";
    // Two placeholders: userId at 1 and isDelete at 2; binding happens once here before the
    // Flowable is built, so every later emission uses these same arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // isDelete is bound as an integer so it compares with the column's stored integers written
    // through bindLong in the adapters.
    _statement.bindLong(_argIndex, isDelete);
    // Invalidation is table-wide: a write to any row, even one for another user, re-runs this
    // query and emits a list for the bound user.
    return RxRoom.createFlowable(__db, new String[]{"ClassMessageRoomBean"}, new Callable<List<ClassMessageRoomBean>>() {
      @Override
      public List<ClassMessageRoomBean> call() throws Exception {
        // The bound arguments persist on the pooled query object, so each re-query needs no
        // rebinding.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
          final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
          final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
          final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
          final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
          final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
          final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
          final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
          final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
          final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
          final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
          final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
          final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
          final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
          final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
          final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
          final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
          final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
          final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
          // Capacity equals the number of matching rows, so a user with no rows yields an empty
          // list.
          final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassMessageRoomBean _item;
            _item = new ClassMessageRoomBean();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpWeek;
            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            _item.setWeek(_tmpWeek);
            final String _tmpGroupOwner;
            _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
            _item.setGroupOwner(_tmpGroupOwner);
            final String _tmpGroupImage;
            _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            _item.setGroupImage(_tmpGroupImage);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpClassId;
            _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            _item.setPeriod(_tmpPeriod);
            final String _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item.setSubject(_tmpSubject);
            final String _tmpLastAckMsgId;
            _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
            _item.setLastAckMsgId(_tmpLastAckMsgId);
            final String _tmpLastAckTime;
            _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
            _item.setLastAckTime(_tmpLastAckTime);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLastMsgContent;
            _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
            _item.setLastMsgContent(_tmpLastMsgContent);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpLastMsgTime;
            _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
            _item.setLastMsgTime(_tmpLastMsgTime);
            final String _tmpDataStatus;
            _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpChatType;
            _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final String _tmpFroms;
            _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
            _item.setFroms(_tmpFroms);
            final String _tmpTos;
            _tmpTos = _cursor.getString(_cursorIndexOfTos);
            _item.setTos(_tmpTos);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _item.setLastMessage(_tmpLastMessage);
            final String _tmpUpdateUser;
            _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpFromGroup;
            _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
            _item.setFromGroup(_tmpFromGroup);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            _item.setFromName(_tmpFromName);
            final String _tmpTosName;
            _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
            _item.setTosName(_tmpTosName);
            final String _tmpTosImage;
            _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
            _item.setTosImage(_tmpTosImage);
            final String _tmpFromImage;
            _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
            _item.setFromImage(_tmpFromImage);
            final String _tmpCreateUser;
            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            _item.setCreateUser(_tmpCreateUser);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            _item.setIsDelete(_tmpIsDelete);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor frees its window memory; the query object is kept for the next
          // emission.
          _cursor.close();
        }
      }

      // Same deferred release as in findAll: the bound query must outlive each single emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot snapshot of every row, unordered; it runs the query on the calling thread and returns
  // immediately, so unlike findAll it never updates later.
  @Override
  public List<ClassMessageRoomBean> findAllData() {
    final String _sql = "SELECT * FROM ClassMessageRoomBean ";
    // Acquired from Room's shared pool and released in finally once this single read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside any transaction; it sees whatever committed state exists at the
    // moment of the call.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      // Pre-sized to the row count; an empty table returns an empty list rather than null.
      final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassMessageRoomBean _item;
        _item = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _item.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _item.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _item.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _item.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _item.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _item.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _item.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _item.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _item.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _item.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _item.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _item.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item.setIsDelete(_tmpIsDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, unlike the Flowable variants,
      // because nothing will reuse the query after this method returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Snapshot of all rows for one userId, newest lastMsgTime first, regardless of isDelete, so rows
  // hidden by logicDelete are included here.
  @Override
  public List<ClassMessageRoomBean> selectAllData(String userId) {
    // A single placeholder for userId; a null userId binds NULL, which never equals any stored
    // value, so the result is then an empty list.
    final String _sql = "SELECT * FROM ClassMessageRoomBean where userId =? order by lastMsgTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs synchronously on the caller's thread; there is no re-query on later table changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      // Row order in the list is the ORDER BY order, since rows are appended as the cursor walks
      // them.
      final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassMessageRoomBean _item;
        _item = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _item.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _item.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _item.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _item.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _item.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _item.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _item.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _item.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _item.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _item.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _item.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _item.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item.setIsDelete(_tmpIsDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally also covers the case where a missing column makes
      // getColumnIndexOrThrow throw.
      _cursor.close();
      _statement.release();
    }
  }

  // Synchronous counterpart of findAllList: the same userId and isDelete filter and the same
  // newest-first order, but returned once as a plain list instead of a Flowable.
  @Override
  public List<ClassMessageRoomBean> selectNoDeleteAllData(String userId, int isDelete) {
    // Both conditions must hold, so a row of this user whose isDelete differs from the argument is
    // excluded; for example isDelete 1 returns only rows marked by logicDelete with 1.
    final String _sql = "SELECT * FROM ClassMessageRoomBean where(userId =? and isDelete = ?) order by lastMsgTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Bound as an integer at position 2 to match the integer values the adapters store in
    // isDelete.
    _statement.bindLong(_argIndex, isDelete);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      // An empty list results when the user has no rows with the given flag.
      final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassMessageRoomBean _item;
        _item = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _item.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _item.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _item.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _item.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _item.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _item.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _item.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _item.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _item.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _item.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _item.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _item.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item.setIsDelete(_tmpIsDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of rows linking froms and tos in either direction, with no groupId match and no
  // ordering; re-emitted whenever the table changes.
  @Override
  public Flowable<List<ClassMessageRoomBean>> findToMenberAll(String froms, String tos) {
    // Four placeholders: (froms, tos) at 1 and 2, then the reversed pair (tos, froms) at 3 and 4.
    final String _sql = "SELECT * FROM ClassMessageRoomBean WHERE (froms = ? AND tos = ?) OR (froms = ? AND tos = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // For example froms "a" and tos "b" bind a, b, b, a, so rows stored as (a,b) and as (b,a) both
    // appear in the list.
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
    // The arguments were bound above once; each re-run of the Callable queries with those same
    // four values.
    return RxRoom.createFlowable(__db, new String[]{"ClassMessageRoomBean"}, new Callable<List<ClassMessageRoomBean>>() {
      @Override
      public List<ClassMessageRoomBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
          final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
          final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
          final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
          final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
          final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
          final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
          final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
          final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
          final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
          final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
          final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
          final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
          final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
          final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
          final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
          final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
          final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
          final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
          // Usually zero, one or two rows (one per direction), but the size is whatever matches;
          // the list is empty if neither direction exists.
          final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassMessageRoomBean _item;
            _item = new ClassMessageRoomBean();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpWeek;
            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            _item.setWeek(_tmpWeek);
            final String _tmpGroupOwner;
            _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
            _item.setGroupOwner(_tmpGroupOwner);
            final String _tmpGroupImage;
            _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            _item.setGroupImage(_tmpGroupImage);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpClassId;
            _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            _item.setPeriod(_tmpPeriod);
            final String _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item.setSubject(_tmpSubject);
            final String _tmpLastAckMsgId;
            _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
            _item.setLastAckMsgId(_tmpLastAckMsgId);
            final String _tmpLastAckTime;
            _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
            _item.setLastAckTime(_tmpLastAckTime);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLastMsgContent;
            _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
            _item.setLastMsgContent(_tmpLastMsgContent);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpLastMsgTime;
            _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
            _item.setLastMsgTime(_tmpLastMsgTime);
            final String _tmpDataStatus;
            _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpChatType;
            _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final String _tmpFroms;
            _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
            _item.setFroms(_tmpFroms);
            final String _tmpTos;
            _tmpTos = _cursor.getString(_cursorIndexOfTos);
            _item.setTos(_tmpTos);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _item.setLastMessage(_tmpLastMessage);
            final String _tmpUpdateUser;
            _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpFromGroup;
            _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
            _item.setFromGroup(_tmpFromGroup);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            _item.setFromName(_tmpFromName);
            final String _tmpTosName;
            _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
            _item.setTosName(_tmpTosName);
            final String _tmpTosImage;
            _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
            _item.setTosImage(_tmpTosImage);
            final String _tmpFromImage;
            _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
            _item.setFromImage(_tmpFromImage);
            final String _tmpCreateUser;
            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            _item.setCreateUser(_tmpCreateUser);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            _item.setIsDelete(_tmpIsDelete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release, as in the other live queries, so the bound query survives every
      // re-emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of rows with the given groupId, re-emitted on each table change; for a null groupId
  // nothing matches, so it emits an empty list.
  @Override
  public Flowable<List<ClassMessageRoomBean>> findGroupAll(String groupId) {
    // One placeholder compared with =, so only exact groupId matches are returned.
    final String _sql = "SELECT * FROM ClassMessageRoomBean WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Room keeps this subscription tied to the ClassMessageRoomBean table, so inserts, deletes and
    // updates through the adapters above all trigger a new list.
    return RxRoom.createFlowable(__db, new String[]{"ClassMessageRoomBean"}, new Callable<List<ClassMessageRoomBean>>() {
      @Override
      public List<ClassMessageRoomBean> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
          final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
          final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
          final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
          final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
          final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
          final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
          final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
          final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
          final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
          final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
          final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
          final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
          final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
          final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
          final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
          final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
          final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
          final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
          final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
          final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
          final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
          final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
          final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
          // The list may be empty; callers that expect one group row should take the first element
          // only after checking size.
          final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClassMessageRoomBean _item;
            _item = new ClassMessageRoomBean();
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpWeek;
            _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
            _item.setWeek(_tmpWeek);
            final String _tmpGroupOwner;
            _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
            _item.setGroupOwner(_tmpGroupOwner);
            final String _tmpGroupImage;
            _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            _item.setGroupImage(_tmpGroupImage);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpClassId;
            _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final String _tmpPeriod;
            _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            _item.setPeriod(_tmpPeriod);
            final String _tmpUnReadCount;
            _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
            _item.setUnReadCount(_tmpUnReadCount);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item.setSubject(_tmpSubject);
            final String _tmpLastAckMsgId;
            _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
            _item.setLastAckMsgId(_tmpLastAckMsgId);
            final String _tmpLastAckTime;
            _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
            _item.setLastAckTime(_tmpLastAckTime);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLastMsgContent;
            _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
            _item.setLastMsgContent(_tmpLastMsgContent);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpLastMsgTime;
            _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
            _item.setLastMsgTime(_tmpLastMsgTime);
            final String _tmpDataStatus;
            _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpChatType;
            _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final String _tmpFroms;
            _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
            _item.setFroms(_tmpFroms);
            final String _tmpTos;
            _tmpTos = _cursor.getString(_cursorIndexOfTos);
            _item.setTos(_tmpTos);
            final int _tmpUnRead;
            _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
            _item.setUnRead(_tmpUnRead);
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _item.setLastMessage(_tmpLastMessage);
            final String _tmpUpdateUser;
            _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpFromGroup;
            _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
            _item.setFromGroup(_tmpFromGroup);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            _item.setFromName(_tmpFromName);
            final String _tmpTosName;
            _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
            _item.setTosName(_tmpTosName);
            final String _tmpTosImage;
            _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
            _item.setTosImage(_tmpTosImage);
            final String _tmpFromImage;
            _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
            _item.setFromImage(_tmpFromImage);
            final String _tmpCreateUser;
            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            _item.setCreateUser(_tmpCreateUser);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            _item.setIsDelete(_tmpIsDelete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is collected, since the Flowable reuses the bound query
      // until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Snapshot of rows whose froms and tos match exactly in the given direction; unlike
  // findToMenberAll, the reversed pair (tos, froms) is not matched.
  @Override
  public List<ClassMessageRoomBean> findClassMessageRoomBeans(String froms, String tos) {
    // Two placeholders, froms then tos, both compared with =; a null argument matches nothing
    // because NULL never equals a value.
    final String _sql = "SELECT * FROM ClassMessageRoomBean WHERE froms = ? AND tos = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // Runs on the calling thread and returns once; later changes to the table are not reflected.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      // Empty list when no row has this exact froms/tos pair.
      final List<ClassMessageRoomBean> _result = new ArrayList<ClassMessageRoomBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassMessageRoomBean _item;
        _item = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _item.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _item.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _item.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _item.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _item.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _item.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _item.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _item.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _item.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _item.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _item.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _item.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _item.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _item.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _item.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _item.setIsDelete(_tmpIsDelete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed whether the read completed or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one bean from the rows matched by the either-direction froms/tos pair or by the
  // groupId test, or null when nothing matches; only the first row is read even if several match.
  @Override
  public ClassMessageRoomBean findSingleBean(String froms, String tos) {
    // There is no ORDER BY, so when several rows match, which one comes first depends on how
    // SQLite walks the table and is not guaranteed by the query.
    final String _sql = "SELECT * FROM ClassMessageRoomBean WHERE (froms = ? AND tos = ?) OR (froms = ? AND tos = ?)OR(groupId = ?)";
    // Five placeholders: the two orderings of the pair at 1 to 4 and the groupId test at 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex = 5;
    if (tos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tos);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      final ClassMessageRoomBean _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // instead of reading columns from a row that does not exist.
      if(_cursor.moveToFirst()) {
        _result = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _result.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _result.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _result.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _result.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _result.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _result.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _result.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _result.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _result.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _result.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _result.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _result.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _result.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _result.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _result.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _result.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result.setIsDelete(_tmpIsDelete);
      } else {
        // A null return means no row matched; callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by groupId and returns it, or null when none exists; if several rows shared
  // the groupId, only the first reached would be returned.
  @Override
  public ClassMessageRoomBean findSingleGroupBean(String groupId) {
    // Exact equality on groupId with one placeholder; a null groupId always yields null from this
    // method.
    final String _sql = "SELECT * FROM ClassMessageRoomBean WHERE (groupId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      final ClassMessageRoomBean _result;
      // Only the first row is converted; any further rows are left unread and discarded when the
      // cursor closes.
      if(_cursor.moveToFirst()) {
        _result = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _result.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _result.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _result.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _result.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _result.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _result.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _result.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _result.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _result.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _result.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _result.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _result.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _result.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _result.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _result.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _result.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result.setIsDelete(_tmpIsDelete);
      } else {
        // No row with this groupId, so null is returned rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row matching the froms/tos pair in either direction or the given groupId, or
  // null; for example froms "a", tos "b", groupId "g" matches rows (a,b), (b,a) or any row whose
  // groupId is "g".
  @Override
  public ClassMessageRoomBean findExistRoomBean(String froms, String tos, String groupId) {
    // The same SQL text as findSingleBean(froms, tos), but here the fifth placeholder takes the
    // separate groupId argument.
    final String _sql = "SELECT * FROM ClassMessageRoomBean WHERE (froms = ? AND tos = ?) OR (froms = ? AND tos = ?)OR(groupId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    // A null groupId binds NULL, which never matches, so then only the froms/tos pair can select a
    // row.
    _argIndex = 5;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      final ClassMessageRoomBean _result;
      // With no ORDER BY, a pair match and a group match on different rows give no defined
      // preference; whichever row the cursor yields first is returned.
      if(_cursor.moveToFirst()) {
        _result = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _result.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _result.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _result.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _result.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _result.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _result.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _result.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _result.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _result.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _result.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _result.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _result.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _result.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _result.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _result.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _result.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result.setIsDelete(_tmpIsDelete);
      } else {
        // Null tells the caller that no row exists for either the pair or the group.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row of the whole table, or null when the table is empty; with no WHERE or
  // ORDER BY, which row is first is not defined by the query.
  @Override
  public ClassMessageRoomBean findSingleBean() {
    // No placeholders, so the pooled query is acquired with an argument count of 0.
    final String _sql = "SELECT * FROM ClassMessageRoomBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfWeek = _cursor.getColumnIndexOrThrow("week");
      final int _cursorIndexOfGroupOwner = _cursor.getColumnIndexOrThrow("groupOwner");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("groupImage");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfPeriod = _cursor.getColumnIndexOrThrow("period");
      final int _cursorIndexOfUnReadCount = _cursor.getColumnIndexOrThrow("unReadCount");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfLastAckMsgId = _cursor.getColumnIndexOrThrow("lastAckMsgId");
      final int _cursorIndexOfLastAckTime = _cursor.getColumnIndexOrThrow("lastAckTime");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastMsgContent = _cursor.getColumnIndexOrThrow("lastMsgContent");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfLastMsgTime = _cursor.getColumnIndexOrThrow("lastMsgTime");
      final int _cursorIndexOfDataStatus = _cursor.getColumnIndexOrThrow("dataStatus");
      final int _cursorIndexOfChatType = _cursor.getColumnIndexOrThrow("chatType");
      final int _cursorIndexOfFroms = _cursor.getColumnIndexOrThrow("froms");
      final int _cursorIndexOfTos = _cursor.getColumnIndexOrThrow("tos");
      final int _cursorIndexOfUnRead = _cursor.getColumnIndexOrThrow("unRead");
      final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
      final int _cursorIndexOfUpdateUser = _cursor.getColumnIndexOrThrow("updateUser");
      final int _cursorIndexOfFromGroup = _cursor.getColumnIndexOrThrow("fromGroup");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("fromName");
      final int _cursorIndexOfTosName = _cursor.getColumnIndexOrThrow("tosName");
      final int _cursorIndexOfTosImage = _cursor.getColumnIndexOrThrow("tosImage");
      final int _cursorIndexOfFromImage = _cursor.getColumnIndexOrThrow("fromImage");
      final int _cursorIndexOfCreateUser = _cursor.getColumnIndexOrThrow("createUser");
      final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("isDelete");
      final ClassMessageRoomBean _result;
      // Only one row is materialised even when the table holds many, which keeps this read cheap
      // on a large table.
      if(_cursor.moveToFirst()) {
        _result = new ClassMessageRoomBean();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpWeek;
        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        _result.setWeek(_tmpWeek);
        final String _tmpGroupOwner;
        _tmpGroupOwner = _cursor.getString(_cursorIndexOfGroupOwner);
        _result.setGroupOwner(_tmpGroupOwner);
        final String _tmpGroupImage;
        _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
        _result.setGroupImage(_tmpGroupImage);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _result.setPeriod(_tmpPeriod);
        final String _tmpUnReadCount;
        _tmpUnReadCount = _cursor.getString(_cursorIndexOfUnReadCount);
        _result.setUnReadCount(_tmpUnReadCount);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpLastAckMsgId;
        _tmpLastAckMsgId = _cursor.getString(_cursorIndexOfLastAckMsgId);
        _result.setLastAckMsgId(_tmpLastAckMsgId);
        final String _tmpLastAckTime;
        _tmpLastAckTime = _cursor.getString(_cursorIndexOfLastAckTime);
        _result.setLastAckTime(_tmpLastAckTime);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLastMsgContent;
        _tmpLastMsgContent = _cursor.getString(_cursorIndexOfLastMsgContent);
        _result.setLastMsgContent(_tmpLastMsgContent);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroupName(_tmpGroupName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getString(_cursorIndexOfLastMsgTime);
        _result.setLastMsgTime(_tmpLastMsgTime);
        final String _tmpDataStatus;
        _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
        _result.setDataStatus(_tmpDataStatus);
        final String _tmpChatType;
        _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        _result.setChatType(_tmpChatType);
        final String _tmpFroms;
        _tmpFroms = _cursor.getString(_cursorIndexOfFroms);
        _result.setFroms(_tmpFroms);
        final String _tmpTos;
        _tmpTos = _cursor.getString(_cursorIndexOfTos);
        _result.setTos(_tmpTos);
        final int _tmpUnRead;
        _tmpUnRead = _cursor.getInt(_cursorIndexOfUnRead);
        _result.setUnRead(_tmpUnRead);
        final String _tmpLastMessage;
        _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpUpdateUser;
        _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpFromGroup;
        _tmpFromGroup = _cursor.getString(_cursorIndexOfFromGroup);
        _result.setFromGroup(_tmpFromGroup);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _result.setFromName(_tmpFromName);
        final String _tmpTosName;
        _tmpTosName = _cursor.getString(_cursorIndexOfTosName);
        _result.setTosName(_tmpTosName);
        final String _tmpTosImage;
        _tmpTosImage = _cursor.getString(_cursorIndexOfTosImage);
        _result.setTosImage(_tmpTosImage);
        final String _tmpFromImage;
        _tmpFromImage = _cursor.getString(_cursorIndexOfFromImage);
        _result.setFromImage(_tmpFromImage);
        final String _tmpCreateUser;
        _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        _result.setCreateUser(_tmpCreateUser);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result.setIsDelete(_tmpIsDelete);
      } else {
        // Null means the table is empty at the time of the call.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the total of unRead over one user's rows and emits again after each table change; rows
  // with any isDelete value are summed, so hidden rows still count. For example rows with unRead
  // 2, 0 and 5 give 7.
  @Override
  public Flowable<Integer> getAllUnRead(String userId) {
    // SUM over no matching rows returns SQL NULL rather than 0, and the cursor still holds one
    // row, which is why the Callable checks isNull before reading.
    final String _sql = "SELECT SUM(unRead) FROM ClassMessageRoomBean  where userId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Callable returns a boxed Integer so the empty-sum case can be represented as null
    // instead of being read as a number.
    return RxRoom.createFlowable(__db, new String[]{"ClassMessageRoomBean"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // An aggregate query always yields exactly one row, so moveToFirst succeeds here; the
          // else branch would only run if the cursor came back empty.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column, the SUM; a NULL there means the user has no rows at
            // all, which is kept distinct from a real total of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at garbage collection of the Callable, since the live query re-runs with the same
      // bound userId after each change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous version of the unread total, returning a primitive int; for rows with unRead 2, 0
  // and 5 the sum read from column 0 is 7.
  @Override
  public int getAllUnReadNew(String userId) {
    final String _sql = "SELECT SUM(unRead) FROM ClassMessageRoomBean  where userId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs once on the calling thread and reflects only the committed state at this moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The aggregate gives one row, so this branch is taken; unlike getAllUnRead there is no
      // isNull check, so the NULL sum for a user with no rows is read with getInt directly.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback used only if the cursor has no row at all, returning 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is freed in finally because this one-shot read never reuses it.
      _statement.release();
    }
  }
}
