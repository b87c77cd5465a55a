/*
 * Stores the sponsored products of an order being amended in the amend_order_sponsored_product
 * table, one row per sku. Rows are written with an insert that replaces on conflict, an update
 * matched by sku, or a delete of the whole table. They are read back one sku at a time or all
 * together. Every method is a suspending call run through CoroutinesRoom.execute. Writes run
 * inside a database transaction, and each read uses a pooled statement that is released once its
 * cursor is closed.
 */
package com.obdalio.storage.sponsored_products.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.obdalio.storage.sponsored_products.entities.AmendOrderSponsoredProductEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmendOrderSponsoredProductDao_Impl implements AmendOrderSponsoredProductDao {
  // The database that every statement and transaction below runs against.
  private final RoomDatabase __db;

  // Prepares the insert statement once. Each insert call binds one entity, or each entity of a
  // list in turn.
  private final EntityInsertionAdapter<AmendOrderSponsoredProductEntity> __insertionAdapterOfAmendOrderSponsoredProductEntity;

  private final EntityDeletionOrUpdateAdapter<AmendOrderSponsoredProductEntity> __updateAdapterOfAmendOrderSponsoredProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AmendOrderSponsoredProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmendOrderSponsoredProductEntity = new EntityInsertionAdapter<AmendOrderSponsoredProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key replaces it instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `amend_order_sponsored_product` (`sku`,`auctionId`,`quantity`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AmendOrderSponsoredProductEntity entity) {
        // The binding order follows the column list: sku is 1, auctionId is 2, quantity is 3.
        stmt.bindString(1, entity.getSku());
        stmt.bindString(2, entity.getAuctionId());
        stmt.bindLong(3, entity.getQuantity());
      }
    };
    this.__updateAdapterOfAmendOrderSponsoredProductEntity = new EntityDeletionOrUpdateAdapter<AmendOrderSponsoredProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause matches on sku, so the update rewrites the row that has the entity's
        // sku and changes nothing if no such row exists.
        return "UPDATE OR REPLACE `amend_order_sponsored_product` SET `sku` = ?,`auctionId` = ?,`quantity` = ? WHERE `sku` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AmendOrderSponsoredProductEntity entity) {
        stmt.bindString(1, entity.getSku());
        stmt.bindString(2, entity.getAuctionId());
        stmt.bindLong(3, entity.getQuantity());
        // The fourth parameter is the sku again, this time as the WHERE value that picks the row.
        stmt.bindString(4, entity.getSku());
      }
    };
    // One statement shared by all deleteAll calls. It is taken with acquire and handed back with
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM amend_order_sponsored_product";
        return _query;
      }
    };
  }

  @Override
  public Object addSponsoredProducts(final List<AmendOrderSponsoredProductEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor, and the caller suspends
    // until it ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All entities are inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped, and endTransaction then rolls back the whole list.
        // An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAmendOrderSponsoredProductEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addSponsoredProduct(final AmendOrderSponsoredProductEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAmendOrderSponsoredProductEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSponsoredProduct(final AmendOrderSponsoredProductEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity into the update statement and runs it.
          __updateAdapterOfAmendOrderSponsoredProductEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it goes back even when the
        // transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSponsoredProductBySku(final String sku,
      final Continuation<? super AmendOrderSponsoredProductEntity> $completion) {
    // LIMIT 1 stops the query after the first matching row.
    final String _sql = "SELECT * FROM amend_order_sponsored_product WHERE sku = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sku);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read. The cancellation signal lets a
    // cancelled coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AmendOrderSponsoredProductEntity>() {
      @Override
      public AmendOrderSponsoredProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AmendOrderSponsoredProductEntity _result;
          if (_cursor.moveToFirst()) {
            _result = readEntity(_cursor);
          } else {
            // Without a matching sku the caller receives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object goes back to Room's pool only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSponsoredProducts(
      final Continuation<? super List<AmendOrderSponsoredProductEntity>> $completion) {
    final String _sql = "SELECT * FROM amend_order_sponsored_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AmendOrderSponsoredProductEntity>>() {
      @Override
      public List<AmendOrderSponsoredProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, so it does not have to grow. It is
          // empty if the table is empty.
          final List<AmendOrderSponsoredProductEntity> _result = new ArrayList<AmendOrderSponsoredProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Column indexes are looked up by name for each row. A missing column throws instead of reading
  // the wrong column.
  private AmendOrderSponsoredProductEntity readEntity(final Cursor _cursor) {
    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
    final int _cursorIndexOfAuctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "auctionId");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
    final String _tmpSku;
    _tmpSku = _cursor.getString(_cursorIndexOfSku);
    final String _tmpAuctionId;
    _tmpAuctionId = _cursor.getString(_cursorIndexOfAuctionId);
    final int _tmpQuantity;
    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
    return new AmendOrderSponsoredProductEntity(_tmpSku,_tmpAuctionId,_tmpQuantity);
  }

  // This DAO needs no type converters supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
