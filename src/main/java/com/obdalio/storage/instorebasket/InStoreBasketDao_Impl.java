/*
 * Room data access for the plano_category_item table. The constructor builds the insert and update
 * adapters and three reusable statements once, and every call reuses them. Blocking methods run on
 * the caller's thread after asserting they are not inside a suspending transaction. The methods
 * that take a Continuation pass their work to CoroutinesRoom.execute instead. Each write runs
 * between beginTransaction and endTransaction and is committed only if setTransactionSuccessful
 * was reached. Queries map each cursor row to a PlanoCategoryItemEntity, keeping SQL NULL as null
 * for both titles and both coordinates.
 */
package com.obdalio.storage.instorebasket;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InStoreBasketDao_Impl implements InStoreBasketDao {
  // Database that all adapters and statements are bound to; every method opens and closes its
  // transactions on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that breaks a uniqueness constraint is replaced by the new one
  // instead of causing an error.
  private final EntityInsertionAdapter<PlanoCategoryItemEntity> __insertionAdapterOfPlanoCategoryItemEntity;

  // UPDATE OR ABORT that finds its row by identifier. The constraint failure aborts the statement
  // instead of replacing rows.
  private final EntityDeletionOrUpdateAdapter<PlanoCategoryItemEntity> __updateAdapterOfPlanoCategoryItemEntity;

  // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement through
  // acquire and release. Callers must bind after acquire and release in finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlanoCategory;

  private final SharedSQLiteStatement __preparedStmtOfClearPlanoCategoryItemEntities;

  private final SharedSQLiteStatement __preparedStmtOfRemovePlanoCategoryItemEntity;

  public InStoreBasketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanoCategoryItemEntity = new EntityInsertionAdapter<PlanoCategoryItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `plano_category_item` (`identifier`,`type`,`position`,`plano_category_title`,`category_title`,`X`,`Y`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 7 in the order of the column list. identifier and type are bound
      // directly, while the four nullable fields become SQL NULL when null.
      @Override
      protected void bind(SupportSQLiteStatement stmt, PlanoCategoryItemEntity entity) {
        stmt.bindString(1, entity.getIdentifier());
        stmt.bindString(2, entity.getType());
        // The int position is widened to long here and read back with getInt.
        stmt.bindLong(3, entity.getPosition());
        if (entity.getPlanoCategoryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPlanoCategoryTitle());
        }
        if (entity.getCategoryTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCategoryTitle());
        }
        // X and Y are boxed Doubles, so a missing coordinate is stored as NULL rather than 0.0.
        if (entity.getXCoordinate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, entity.getXCoordinate());
        }
        if (entity.getYCoordinate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, entity.getYCoordinate());
        }
      }
    };
    this.__updateAdapterOfPlanoCategoryItemEntity = new EntityDeletionOrUpdateAdapter<PlanoCategoryItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `plano_category_item` SET `identifier` = ?,`type` = ?,`position` = ?,`plano_category_title` = ?,`category_title` = ?,`X` = ?,`Y` = ? WHERE `identifier` = ?";
      }

      // Binds the same seven values as the insert. Parameter 8 repeats the identifier for the
      // WHERE clause, so the row is found by its current identifier and that column is rewritten
      // to the same value.
      @Override
      protected void bind(SupportSQLiteStatement stmt,
          PlanoCategoryItemEntity entity) {
        stmt.bindString(1, entity.getIdentifier());
        stmt.bindString(2, entity.getType());
        stmt.bindLong(3, entity.getPosition());
        if (entity.getPlanoCategoryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPlanoCategoryTitle());
        }
        if (entity.getCategoryTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getCategoryTitle());
        }
        if (entity.getXCoordinate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, entity.getXCoordinate());
        }
        if (entity.getYCoordinate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, entity.getYCoordinate());
        }
        stmt.bindString(8, entity.getIdentifier());
      }
    };
    // Changes only the two title columns and leaves type, position and the coordinates as they
    // are.
    this.__preparedStmtOfUpdatePlanoCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE plano_category_item SET plano_category_title=?, category_title=? WHERE identifier=?";
        return _query;
      }
    };
    // Deletes every row in the table.
    this.__preparedStmtOfClearPlanoCategoryItemEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM plano_category_item";
        return _query;
      }
    };
    // Deletes the row with the given identifier.
    this.__preparedStmtOfRemovePlanoCategoryItemEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM plano_category_item WHERE identifier=?";
        return _query;
      }
    };
  }

  @Override
  public void insertPlanoCategoryItemEntity(PlanoCategoryItemEntity planoCategoryItemEntity) {
    // Guards against calling this blocking method from within a coroutine transaction on the same
    // thread.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanoCategoryItemEntity.insert(planoCategoryItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updatePlanoCategoryItemEntity(
      final PlanoCategoryItemEntity planoCategoryItemEntity,
      Continuation<? super Unit> continuation) {
    // Passing true runs the callable inside a Room transaction off the caller's thread and
    // suspends until it finishes. The Object result is the compiled form of a suspending
    // function's Unit return.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were updated; that count is discarded, so an entity with
          // no matching identifier changes nothing and raises no error.
          __updateAdapterOfPlanoCategoryItemEntity.handle(planoCategoryItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePlanoCategory(final String identifier, final String planoCategory,
      final String category, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquired statement is released in the outer finally so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanoCategory.acquire();
        // Binding order differs from the parameter order. For example, updatePlanoCategory("a1",
        // "Dairy", "Milk") runs SET plano_category_title='Dairy', category_title='Milk' WHERE
        // identifier='a1'.
        _stmt.bindString(1, planoCategory);
        _stmt.bindString(2, category);
        _stmt.bindString(3, identifier);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so an unknown identifier updates nothing and is
            // not reported.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePlanoCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearPlanoCategoryItemEntities(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlanoCategoryItemEntities.acquire();
        try {
          __db.beginTransaction();
          try {
            // Runs the DELETE with no parameters; on an empty table it succeeds and removes
            // nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearPlanoCategoryItemEntities.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void removePlanoCategoryItemEntity(String identifier) {
    // Blocking counterpart to the suspending writes; it must not run inside a coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePlanoCategoryItemEntity.acquire();
    _stmt.bindString(1, identifier);
    try {
      __db.beginTransaction();
      try {
        // Deleting an identifier that is not stored removes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemovePlanoCategoryItemEntity.release(_stmt);
    }
  }

  @Override
  public List<PlanoCategoryItemEntity> getPlanoCategoryItems() {
    // Rows come back sorted by position, ascending; SQL leaves the order of rows with equal
    // positions unspecified.
    final String _sql = "SELECT * FROM plano_category_item ORDER BY `position` ASC";
    // Takes a pooled query object with zero arguments; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query; a missing column throws here instead
      // of the loop reading the wrong field.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPlanoCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "plano_category_title");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "X");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "Y");
      // Capacity comes from the row count; an empty table yields an empty list, never null.
      final List<PlanoCategoryItemEntity> _result = new ArrayList<PlanoCategoryItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanoCategoryItemEntity _item;
        final String _tmpIdentifier;
        // identifier, type and position are read without a NULL check, matching the direct binds
        // used on insert.
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpPlanoCategoryTitle;
        // Title columns are checked for NULL so that a stored NULL comes back as null.
        if (_cursor.isNull(_cursorIndexOfPlanoCategoryTitle)) {
          _tmpPlanoCategoryTitle = null;
        } else {
          _tmpPlanoCategoryTitle = _cursor.getString(_cursorIndexOfPlanoCategoryTitle);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final Double _tmpXCoordinate;
        // getDouble returns a primitive, so an isNull check is needed to keep a NULL coordinate as
        // null instead of a number.
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getDouble(_cursorIndexOfXCoordinate);
        }
        final Double _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getDouble(_cursorIndexOfYCoordinate);
        }
        _item = new PlanoCategoryItemEntity(_tmpIdentifier,_tmpType,_tmpPosition,_tmpPlanoCategoryTitle,_tmpCategoryTitle,_tmpXCoordinate,_tmpYCoordinate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlanoCategoryItemEntity getPlanoCategoryItem(String identifier) {
    final String _sql = "SELECT * FROM plano_category_item WHERE identifier=?";
    // One argument slot for the identifier bound on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, identifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPlanoCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "plano_category_title");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final int _cursorIndexOfXCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "X");
      final int _cursorIndexOfYCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "Y");
      final PlanoCategoryItemEntity _result;
      // moveToFirst is false when no row matches, giving a null result; if several rows matched,
      // only the first would be read.
      if(_cursor.moveToFirst()) {
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpPlanoCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfPlanoCategoryTitle)) {
          _tmpPlanoCategoryTitle = null;
        } else {
          _tmpPlanoCategoryTitle = _cursor.getString(_cursorIndexOfPlanoCategoryTitle);
        }
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final Double _tmpXCoordinate;
        if (_cursor.isNull(_cursorIndexOfXCoordinate)) {
          _tmpXCoordinate = null;
        } else {
          _tmpXCoordinate = _cursor.getDouble(_cursorIndexOfXCoordinate);
        }
        final Double _tmpYCoordinate;
        if (_cursor.isNull(_cursorIndexOfYCoordinate)) {
          _tmpYCoordinate = null;
        } else {
          _tmpYCoordinate = _cursor.getDouble(_cursorIndexOfYCoordinate);
        }
        _result = new PlanoCategoryItemEntity(_tmpIdentifier,_tmpType,_tmpPosition,_tmpPlanoCategoryTitle,_tmpCategoryTitle,_tmpXCoordinate,_tmpYCoordinate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a String, int or Double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
