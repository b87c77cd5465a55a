/*
 * Stores PurchaseEntity rows in the purchases table of a Room database and reads them back. The
 * constructor builds one reusable statement adapter each for insert, delete by _id, update by _id
 * and delete-all. Each write method wraps its adapter call in its own transaction, which commits
 * only once setTransactionSuccessful has run. Both readers run the same SELECT and map each cursor
 * row to a new PurchaseEntity, converting time through DateConverter and verified between Boolean
 * and 0/1. getPurchases runs once on the calling thread, while getLivePurchases reruns its query
 * whenever the purchases table is reported changed.
 */
package re.notifica.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import re.notifica.database.converter.DateConverter;
import re.notifica.database.entity.PurchaseEntity;

@SuppressWarnings("unchecked")
public final class PurchaseDao_Impl implements PurchaseDao {
  /**
   * Database that every statement below runs against; all transactions are begun and ended on it.
   */
  private final RoomDatabase db;

  /**
   * Writes a full row with INSERT OR REPLACE, so an entity that conflicts with an existing row's
   * unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

  /**
   * Deletes by _id only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseEntity> __deletionAdapterOfPurchaseEntity;

  /**
   * Rewrites every column of the row matched by _id.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseEntity> __updateAdapterOfPurchaseEntity;

  /**
   * Table-wide delete statement, shared between calls and handed out through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPurchaseEntity = new EntityInsertionAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `purchases` (`_id`,`transaction_json`,`time`,`product_id`,`verified`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
        // Parameter numbers follow the column order in createQuery: 1 _id, 2 transaction_json, 3
        // time, 4 product_id, 5 verified. A null value binds SQL NULL rather than being skipped,
        // so the positions never shift.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }

        if (value.getTransactionJSON() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionJSON());
        }

        final Long _tmp;
        // DateConverter turns the Date into a Long; a null result is stored as NULL in the time
        // column.
        _tmp = DateConverter.toTimestamp(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }

        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }

        final Integer _tmp_1;
        // SQLite has no boolean type, so true is stored as 1, false as 0 and a null Boolean as
        // NULL; the readers below reverse this mapping.
        if (value.getVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPurchaseEntity = new EntityDeletionOrUpdateAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `purchases` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPurchaseEntity = new EntityDeletionOrUpdateAdapter<PurchaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes.
        return "UPDATE OR ABORT `purchases` SET `_id` = ?,`transaction_json` = ?,`time` = ?,`product_id` = ?,`verified` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }

        if (value.getTransactionJSON() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionJSON());
        }

        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }

        if (value.getProductId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductId());
        }

        final Integer _tmp_1;
        if (value.getVerified() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getVerified() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }

        // The sixth parameter fills the WHERE clause with the same getId value as parameter 1, so
        // an update never changes a row's _id. A null id matches no row, because = NULL is never
        // true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in purchases is removed.
        final String _query = "DELETE FROM purchases";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PurchaseEntity purchase) {
    // Room's guard against running this blocking call inside a suspending, coroutine-based
    // transaction on this thread.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final long _result = this.__insertionAdapterOfPurchaseEntity.insertAndReturnId(purchase);
      // Marking success before endTransaction is what commits. If insertAndReturnId throws, this
      // step is skipped and endTransaction rolls the insert back.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(final PurchaseEntity purchase) {
    this.db.assertNotSuspendingTransaction();
    int _result = 0;
    this.db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has this _id.
      _result += this.__deletionAdapterOfPurchaseEntity.handle(purchase);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int deletePurchases(final List<PurchaseEntity> purchases) {
    this.db.assertNotSuspendingTransaction();
    int _result = 0;
    this.db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and sums the counts, so an empty list
      // returns 0. All deletions share this transaction, so a failure part-way rolls back the
      // earlier ones.
      _result += this.__deletionAdapterOfPurchaseEntity.handleMultiple(purchases);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(final PurchaseEntity purchase) {
    this.db.assertNotSuspendingTransaction();
    int _total = 0;
    this.db.beginTransaction();
    try {
      // Number of rows changed; 0 if no stored row has the entity's _id.
      _total += this.__updateAdapterOfPurchaseEntity.handle(purchase);
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after it ends, so it
    // stays reserved for this call throughout.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, for example 3 for a table holding
      // three purchases.
      final int _result = _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PurchaseEntity> getPurchases() {
    final String _sql = "SELECT * FROM purchases";
    // Zero bind arguments, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works whatever the column order; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTransactionJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_json");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<PurchaseEntity> _result = new ArrayList<PurchaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PurchaseEntity _item;
        final String _tmpId;
        // Each column is checked with isNull first, because getLong and getInt would read NULL as
        // 0 and lose the difference between absent and zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTransactionJSON;
        if (_cursor.isNull(_cursorIndexOfTransactionJSON)) {
          _tmpTransactionJSON = null;
        } else {
          _tmpTransactionJSON = _cursor.getString(_cursorIndexOfTransactionJSON);
        }
        final Date _tmpTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        // A NULL time reaches DateConverter.toDate as a null Long.
        _tmpTime = DateConverter.toDate(_tmp);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
        }
        final Boolean _tmpVerified;
        if (_tmp_1 == null) {
          _tmpVerified = null;
        } else {
          // Any nonzero value reads as true: 1 gives true, 0 gives false, and NULL stays null.
          _tmpVerified = _tmp_1 != 0;
        }
        _item = new PurchaseEntity();
        _item.setId(_tmpId);
        _item.setTransactionJSON(_tmpTransactionJSON);
        _item.setTime(_tmpTime);
        _item.setProductId(_tmpProductId);
        _item.setVerified(_tmpVerified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PurchaseEntity>> getLivePurchases() {
    final String _sql = "SELECT * FROM purchases";
    // The query object is acquired once here and reused by every rerun of call, so call does not
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the purchases table through the invalidation tracker and reruns call
    // after it changes; false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"purchases"}, false, new Callable<List<PurchaseEntity>>() {
      @Override
      public List<PurchaseEntity> call() throws Exception {
        // Same row mapping as getPurchases; only the cursor is closed after each run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTransactionJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_json");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final List<PurchaseEntity> _result = new ArrayList<PurchaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTransactionJSON;
            if (_cursor.isNull(_cursorIndexOfTransactionJSON)) {
              _tmpTransactionJSON = null;
            } else {
              _tmpTransactionJSON = _cursor.getString(_cursorIndexOfTransactionJSON);
            }
            final Date _tmpTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _tmpTime = DateConverter.toDate(_tmp);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
            }
            final Boolean _tmpVerified;
            if (_tmp_1 == null) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _tmp_1 != 0;
            }
            _item = new PurchaseEntity();
            _item.setId(_tmpId);
            _item.setTransactionJSON(_tmpTransactionJSON);
            _item.setTime(_tmpTime);
            _item.setProductId(_tmpProductId);
            _item.setVerified(_tmpVerified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because DateConverter is called through its static methods rather than supplied as an
   * instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
