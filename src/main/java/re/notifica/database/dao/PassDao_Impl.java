/*
 * Stores and reads pass records in the `passes` table of a Room database, mapping each PassEntity
 * field to one column and back. Writes go through three statement adapters built once in the
 * constructor: insert-or-replace, delete by serial number and update by serial number. Each write
 * method opens its own transaction and commits only if the statement completes. The two readers
 * turn each row into a new PassEntity, checking every column for NULL first; getLivePasses re-runs
 * its query whenever the `passes` table changes.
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

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import re.notifica.database.converter.DateConverter;
import re.notifica.database.converter.JSONObjectConverter;
import re.notifica.database.entity.PassEntity;

/**
 * Implements PassDao over one RoomDatabase; the adapters and the shared delete statement are
 * created once per instance and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class PassDao_Impl implements PassDao {
  /**
   * Database that provides the transactions, the cursors and the invalidation tracker used by the
   * methods below.
   */
  private final RoomDatabase __db;

  /**
   * Adapter whose SQL and binding code insert or replace a whole pass row; used by insert.
   */
  private final EntityInsertionAdapter<PassEntity> __insertionAdapterOfPassEntity;

  /**
   * Adapter that deletes the row matching an entity's serial number; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<PassEntity> __deletionAdapterOfPassEntity;

  /**
   * Adapter that rewrites every column of the row matching an entity's serial number; used by
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<PassEntity> __updateAdapterOfPassEntity;

  /**
   * Pooled statement for deleteAll, taken with acquire and handed back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PassDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that breaks a uniqueness constraint is replaced by the new one
    // instead of making the insert fail.
    this.__insertionAdapterOfPassEntity = new EntityInsertionAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `passes` (`serial_number`,`pass_json`,`voided`,`relevance_date_timestamp`,`max_distance`,`grouping_identifier`,`pass_type`,`expiration_date_timestamp`,`last_updated_timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PassEntity value) {
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
        final String _tmp;
        // The JSONObject is stored as text, and a null result from the converter becomes a NULL
        // column.
        _tmp = JSONObjectConverter.toString(value.getPassJSON());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Integer _tmp_1;
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL so "unknown" stays distinct from false.
        if (value.getVoided() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getVoided() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        // Dates are stored as Long values from DateConverter; a null converter result binds NULL.
        _tmp_2 = DateConverter.toTimestamp(value.getRelevanceDateTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getMaxDistance() == null) {
          stmt.bindNull(5);
        } else {
          // The distance is stored as a REAL, with null kept as NULL instead of 0.
          stmt.bindDouble(5, value.getMaxDistance());
        }
        if (value.getGroupingIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupingIdentifier());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getExpirationDateTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DateConverter.toTimestamp(value.getLastUpdatedTimestamp());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
      }
    };
    this.__deletionAdapterOfPassEntity = new EntityDeletionOrUpdateAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the serial number identifies the row, so the entity's other fields play no part in
        // a delete.
        return "DELETE FROM `passes` WHERE `serial_number` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PassEntity value) {
        // A null serial number binds NULL, and because `= NULL` never matches in SQL, no row is
        // deleted in that case.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
      }
    };
    this.__updateAdapterOfPassEntity = new EntityDeletionOrUpdateAdapter<PassEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement. Every column is rewritten,
        // including serial_number, and the row is chosen by the same serial number.
        return "UPDATE OR ABORT `passes` SET `serial_number` = ?,`pass_json` = ?,`voided` = ?,`relevance_date_timestamp` = ?,`max_distance` = ?,`grouping_identifier` = ?,`pass_type` = ?,`expiration_date_timestamp` = ?,`last_updated_timestamp` = ? WHERE `serial_number` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final PassEntity value) {
        // Indexes 1 to 9 fill the SET list in column order; index 10 fills the WHERE clause.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSerialNumber());
        }
        final String _tmp;
        _tmp = JSONObjectConverter.toString(value.getPassJSON());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final Integer _tmp_1;
        if (value.getVoided() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getVoided() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.getRelevanceDateTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getMaxDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMaxDistance());
        }
        if (value.getGroupingIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupingIdentifier());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        final Long _tmp_3;
        _tmp_3 = DateConverter.toTimestamp(value.getExpirationDateTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DateConverter.toTimestamp(value.getLastUpdatedTimestamp());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        // The WHERE key is the entity's own serial number, so the SET value for serial_number
        // equals it and the key does not change.
        if (value.getSerialNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSerialNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement removes every row in the table.
        final String _query = "DELETE FROM passes";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PassEntity pass) {
    // Checks that no suspending transaction is active before this blocking work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the row that was written.
      long _result = __insertionAdapterOfPassEntity.insertAndReturnId(pass);
      // Marking success before endTransaction commits the write; if the insert throws, this line
      // is skipped and the finally block ends the transaction without committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final PassEntity pass) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when the serial number matches a row and 0
      // when it matches none.
      _total +=__deletionAdapterOfPassEntity.handle(pass);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PassEntity pass) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The result is the number of rows updated, and 0 when no row has the entity's serial
      // number.
      _total +=__updateAdapterOfPassEntity.handle(pass);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and is released in the finally
    // block, so it returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; for example, a table with three passes gives 3, and an
      // empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PassEntity> getPasses() {
    final String _sql = "SELECT * FROM passes";
    // Pooled query object with no bind arguments; it is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
      final int _cursorIndexOfPassJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_json");
      final int _cursorIndexOfVoided = CursorUtil.getColumnIndexOrThrow(_cursor, "voided");
      final int _cursorIndexOfRelevanceDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "relevance_date_timestamp");
      final int _cursorIndexOfMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "max_distance");
      final int _cursorIndexOfGroupingIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_identifier");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
      final int _cursorIndexOfExpirationDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date_timestamp");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // The list is sized to the row count up front, so an empty table gives an empty list, not
      // null.
      final List<PassEntity> _result = new ArrayList<PassEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PassEntity _item;
        _item = new PassEntity();
        final String _tmpSerialNumber;
        // Each column is tested with isNull before it is read, because getString, getInt, getLong
        // and getDouble would not keep SQL NULL as a Java null.
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _item.setSerialNumber(_tmpSerialNumber);
        final JSONObject _tmpPassJSON;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPassJSON)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPassJSON);
        }
        // The stored text is turned back into a JSONObject, and a NULL column is passed to the
        // converter as null.
        _tmpPassJSON = JSONObjectConverter.toJSONObject(_tmp);
        _item.setPassJSON(_tmpPassJSON);
        final Boolean _tmpVoided;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVoided)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVoided);
        }
        if (_tmp_1 == null) {
          _tmpVoided = null;
        } else {
          // Any nonzero integer reads back as true; for example, 1 or 2 gives true, 0 gives false,
          // and NULL gives null.
          _tmpVoided = _tmp_1 != 0;
        }
        _item.setVoided(_tmpVoided);
        final Date _tmpRelevanceDateTimestamp;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRelevanceDateTimestamp)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfRelevanceDateTimestamp);
        }
        // The stored Long is turned back into a Date by DateConverter, which is the reverse of the
        // conversion used when writing.
        _tmpRelevanceDateTimestamp = DateConverter.toDate(_tmp_2);
        _item.setRelevanceDateTimestamp(_tmpRelevanceDateTimestamp);
        final Double _tmpMaxDistance;
        if (_cursor.isNull(_cursorIndexOfMaxDistance)) {
          _tmpMaxDistance = null;
        } else {
          _tmpMaxDistance = _cursor.getDouble(_cursorIndexOfMaxDistance);
        }
        _item.setMaxDistance(_tmpMaxDistance);
        final String _tmpGroupingIdentifier;
        if (_cursor.isNull(_cursorIndexOfGroupingIdentifier)) {
          _tmpGroupingIdentifier = null;
        } else {
          _tmpGroupingIdentifier = _cursor.getString(_cursorIndexOfGroupingIdentifier);
        }
        _item.setGroupingIdentifier(_tmpGroupingIdentifier);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Date _tmpExpirationDateTimestamp;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExpirationDateTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationDateTimestamp);
        }
        _tmpExpirationDateTimestamp = DateConverter.toDate(_tmp_3);
        _item.setExpirationDateTimestamp(_tmpExpirationDateTimestamp);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = DateConverter.toDate(_tmp_4);
        _item.setLastUpdatedTimestamp(_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PassEntity>> getLivePasses() {
    final String _sql = "SELECT * FROM passes";
    // The query object is acquired once and shared by every re-run of the callable below, so it is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData is tied to the `passes` table, so a write to that table makes it run the
    // callable again while it is observed; the false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"passes"}, false, new Callable<List<PassEntity>>() {
      @Override
      public List<PassEntity> call() throws Exception {
        // Each run opens a new cursor on the shared query and builds a new list, using the same
        // row mapping as getPasses.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfPassJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_json");
          final int _cursorIndexOfVoided = CursorUtil.getColumnIndexOrThrow(_cursor, "voided");
          final int _cursorIndexOfRelevanceDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "relevance_date_timestamp");
          final int _cursorIndexOfMaxDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "max_distance");
          final int _cursorIndexOfGroupingIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_identifier");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "pass_type");
          final int _cursorIndexOfExpirationDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date_timestamp");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // A new list is built on each run, sized to that run's row count.
          final List<PassEntity> _result = new ArrayList<PassEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PassEntity _item;
            _item = new PassEntity();
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            _item.setSerialNumber(_tmpSerialNumber);
            final JSONObject _tmpPassJSON;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPassJSON)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPassJSON);
            }
            _tmpPassJSON = JSONObjectConverter.toJSONObject(_tmp);
            _item.setPassJSON(_tmpPassJSON);
            final Boolean _tmpVoided;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVoided)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfVoided);
            }
            if (_tmp_1 == null) {
              _tmpVoided = null;
            } else {
              // As in getPasses, any nonzero value maps to true, and NULL stays null.
              _tmpVoided = _tmp_1 != 0;
            }
            _item.setVoided(_tmpVoided);
            final Date _tmpRelevanceDateTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelevanceDateTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfRelevanceDateTimestamp);
            }
            _tmpRelevanceDateTimestamp = DateConverter.toDate(_tmp_2);
            _item.setRelevanceDateTimestamp(_tmpRelevanceDateTimestamp);
            final Double _tmpMaxDistance;
            if (_cursor.isNull(_cursorIndexOfMaxDistance)) {
              _tmpMaxDistance = null;
            } else {
              _tmpMaxDistance = _cursor.getDouble(_cursorIndexOfMaxDistance);
            }
            _item.setMaxDistance(_tmpMaxDistance);
            final String _tmpGroupingIdentifier;
            if (_cursor.isNull(_cursorIndexOfGroupingIdentifier)) {
              _tmpGroupingIdentifier = null;
            } else {
              _tmpGroupingIdentifier = _cursor.getString(_cursorIndexOfGroupingIdentifier);
            }
            _item.setGroupingIdentifier(_tmpGroupingIdentifier);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Date _tmpExpirationDateTimestamp;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExpirationDateTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfExpirationDateTimestamp);
            }
            _tmpExpirationDateTimestamp = DateConverter.toDate(_tmp_3);
            _item.setExpirationDateTimestamp(_tmpExpirationDateTimestamp);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = DateConverter.toDate(_tmp_4);
            _item.setLastUpdatedTimestamp(_tmpLastUpdatedTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared query must stay usable for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query goes back to the pool only when this callable is finalized, because the
        // LiveData may run it again at any time before then.
        _statement.release();
      }
    });
  }

  /**
   * This DAO declares no type converters of its own, so the list it returns is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
