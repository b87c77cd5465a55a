/*
 * Keeps a local list of order items, each with its surcharges, in SQLite through Room, and reads
 * it back as item-plus-surcharges pairs. Writes go through prebuilt insertion and update adapters
 * or shared DELETE statements, each run by CoroutinesRoom.execute on a coroutine inside its own
 * transaction. Reads select item rows, gather their sku values into a map of empty lists, and fill
 * those lists with one batched IN query on the surcharge table. Each row is then paired with the
 * list for its sku. One Converters instance handles the quantity type and item type strings for
 * both writing and reading, so the two directions must agree.
 */
package com.obdalio.storage.order;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdalio.services.product.models.QuantityType;
import com.obdalio.storage.basket.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements LocalOrderDao on top of one RoomDatabase that is passed in. Every adapter and shared
 * statement is built once in the constructor and reused on each call. Each public suspend method
 * wraps its work in a begin, set-successful, end transaction, so a failure part way rolls that
 * call's changes back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalOrderDao_Impl implements LocalOrderDao {
  // Shared by the insert and update binders and by all three readers. A stored type string that
  // the converter turns into null makes a read throw, so values written through
  // quantityTypeToString and orderItemTypeToString must map back to non-null through the matching
  // from-string methods.
  private final Converters __converters = new Converters();

  // Every adapter, shared statement, query and transaction in the class runs against this handle.
  private final RoomDatabase __db;

  // Writes a whole item row with INSERT OR REPLACE. A row that clashes on a key constraint is
  // replaced instead of making the insert fail.
  private final EntityInsertionAdapter<LocalOrderItemEntity> __insertionAdapterOfLocalOrderItemEntity;

  // Writes one surcharge row. The id goes through nullif, so an id of 0 is written as NULL.
  private final EntityInsertionAdapter<LocalOrderItemSurcharge> __insertionAdapterOfLocalOrderItemSurcharge;

  // Rewrites every column of the item row whose sku equals the entity's own sku.
  private final EntityDeletionOrUpdateAdapter<LocalOrderItemEntity> __updateAdapterOfLocalOrderItemEntity;

  // Deletes every item row. Each use acquires the statement and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Deletes one item row by sku. The parameter is bound again on every use before the statement
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfClearItem;

  // Only wires up the adapters and statements here, with no database work. Each anonymous class
  // supplies its SQL through createQuery, which Room calls when it needs the statement.
  public LocalOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalOrderItemEntity = new EntityInsertionAdapter<LocalOrderItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 21 column names, in this order, set the parameter positions that bind below must
        // fill.
        return "INSERT OR REPLACE INTO `local_order_item` (`sku`,`deleted`,`title`,`quantity_description`,`top_level_category`,`primary_image_url`,`quantity_type`,`quantity_amount`,`step_size`,`minimum_value`,`maximum_value`,`price`,`promotionalPrice`,`unitPrice`,`unit`,`order_item_type`,`subject_for_removal`,`availability`,`unavailability_reason`,`unavailability_label`,`stock_limit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalOrderItemEntity value) {
        // Each bind index n fills the n-th ? in the column list, so adding or reordering a column
        // means shifting every later index. Sku and title are bound with bindString and no null
        // check, so the entity must supply both.
        stmt.bindString(1, value.getSku());
        // Booleans are stored as 1 or 0. The readers turn any non-zero value back into true.
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getTitle());
        // Optional text columns bind SQL NULL when the value is null, so the readers' isNull
        // checks give back null instead of an empty string.
        if (value.getQuantityDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuantityDescription());
        }
        if (value.getTopLevelCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopLevelCategory());
        }
        if (value.getPrimaryImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryImageUrl());
        }
        // The quantity type is stored as the converter's string. A null result is stored as NULL,
        // and every reader then rejects that row with IllegalStateException.
        final String _tmp_1 = __converters.quantityTypeToString(value.getQuantityType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Quantity bounds and amounts are written as longs but read back with getInt. Prices are
        // written and read as longs, so a value that fits a long but not an int survives only in
        // the price columns.
        stmt.bindLong(8, value.getQuantityAmount());
        stmt.bindLong(9, value.getStepSize());
        stmt.bindLong(10, value.getMinimumValue());
        stmt.bindLong(11, value.getMaximumValue());
        stmt.bindLong(12, value.getPrice());
        stmt.bindLong(13, value.getPromotionalPrice());
        stmt.bindLong(14, value.getUnitPrice());
        if (value.getUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnit());
        }
        // The item type goes through the same null-to-NULL path as the quantity type. The readers
        // throw on it the same way.
        final String _tmp_2 = __converters.orderItemTypeToString(value.getOrderItemType());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        // Written as 1 or 0, like the deleted flag.
        final int _tmp_3 = value.getSubjectForRemoval() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        if (value.getAvailability() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAvailability());
        }
        if (value.getUnavailabilityReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUnavailabilityReason());
        }
        if (value.getUnavailabilityLabel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnavailabilityLabel());
        }
        // The stock limit is a nullable Integer. Null stays NULL and 0 stays 0, so readers can
        // tell "no limit" apart from a limit of zero.
        if (value.getStockLimit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStockLimit());
        }
      }
    };
    // Writes one surcharge row keyed by id. The surcharge is linked to its item through
    // product_sku, which the relation fetch below matches against item skus.
    this.__insertionAdapterOfLocalOrderItemSurcharge = new EntityInsertionAdapter<LocalOrderItemSurcharge>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. For an INTEGER PRIMARY KEY column, SQLite
        // then picks a fresh id, while a non-zero id targets that exact row and replaces it on a
        // clash.
        return "INSERT OR REPLACE INTO `local_order_item_surcharge` (`id`,`product_sku`,`type`,`currency`,`amount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalOrderItemSurcharge value) {
        // The id is bound as-is. The SQL, not Java, decides whether 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        // A null sku is stored as NULL. Such a surcharge is never returned with any item, because
        // NULL never matches the IN list used to fetch surcharges.
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        // The type is required: bound with bindString and no null check, and read back with
        // getString and no isNull check.
        stmt.bindString(3, value.getType());
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        // The amount is kept as text, not as a number, and read back as a String.
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
      }
    };
    // Updates one existing item row. With UPDATE OR ABORT, a constraint violation aborts the
    // statement and the enclosing transaction is rolled back.
    this.__updateAdapterOfLocalOrderItemEntity = new EntityDeletionOrUpdateAdapter<LocalOrderItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // The 21 SET parameters follow the same order as the insert's column list, and the 22nd
        // parameter is the WHERE key.
        return "UPDATE OR ABORT `local_order_item` SET `sku` = ?,`deleted` = ?,`title` = ?,`quantity_description` = ?,`top_level_category` = ?,`primary_image_url` = ?,`quantity_type` = ?,`quantity_amount` = ?,`step_size` = ?,`minimum_value` = ?,`maximum_value` = ?,`price` = ?,`promotionalPrice` = ?,`unitPrice` = ?,`unit` = ?,`order_item_type` = ?,`subject_for_removal` = ?,`availability` = ?,`unavailability_reason` = ?,`unavailability_label` = ?,`stock_limit` = ? WHERE `sku` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalOrderItemEntity value) {
        // Positions 1 to 21 repeat the insert binding one for one. Any column change must be made
        // in both binders and in all three readers.
        stmt.bindString(1, value.getSku());
        final int _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindString(3, value.getTitle());
        if (value.getQuantityDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuantityDescription());
        }
        if (value.getTopLevelCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTopLevelCategory());
        }
        if (value.getPrimaryImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryImageUrl());
        }
        final String _tmp_1 = __converters.quantityTypeToString(value.getQuantityType());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getQuantityAmount());
        stmt.bindLong(9, value.getStepSize());
        stmt.bindLong(10, value.getMinimumValue());
        stmt.bindLong(11, value.getMaximumValue());
        stmt.bindLong(12, value.getPrice());
        stmt.bindLong(13, value.getPromotionalPrice());
        stmt.bindLong(14, value.getUnitPrice());
        if (value.getUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnit());
        }
        final String _tmp_2 = __converters.orderItemTypeToString(value.getOrderItemType());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final int _tmp_3 = value.getSubjectForRemoval() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        if (value.getAvailability() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAvailability());
        }
        if (value.getUnavailabilityReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUnavailabilityReason());
        }
        if (value.getUnavailabilityLabel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnavailabilityLabel());
        }
        if (value.getStockLimit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStockLimit());
        }
        // The WHERE key comes from the same getSku as position 1. The sku column is therefore
        // rewritten with its own value and cannot be changed through this adapter. An entity whose
        // sku matches no row updates nothing.
        stmt.bindString(22, value.getSku());
      }
    };
    // This statement touches only local_order_item. Surcharge rows are not deleted by it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_order_item";
        return _query;
      }
    };
    // The sku parameter is bound per call in clearItem. A sku with no row deletes nothing and
    // raises no error.
    this.__preparedStmtOfClearItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_order_item WHERE sku=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one item. The Object return and Continuation parameter are the Java form
  // of a Kotlin suspend function. CoroutinesRoom.execute runs the Callable for the caller and
  // resumes it with Unit when done.
  @Override
  public Object insertItem(final LocalOrderItemEntity localOrderItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful was reached. If insert throws,
        // the finally block still ends the transaction, which then rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalOrderItemEntity.insert(localOrderItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one surcharge row. Any item with the same sku is left untouched, and
  // surcharges are not checked against existing items here.
  @Override
  public Object insertItemSurcharge(final LocalOrderItemSurcharge localBasketItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The id rule in the surcharge SQL applies here. Pass 0 to get a new row, or an existing
          // id to overwrite that row.
          __insertionAdapterOfLocalOrderItemSurcharge.insert(localBasketItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites one item by sku. The row count returned by handle is discarded, so updating a sku
  // that is not stored finishes without error and changes nothing.
  @Override
  public Object updateItem(final LocalOrderItemEntity localOrderItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE OR ABORT statement once. An abort throws out of the try, and the
          // transaction is rolled back.
          __updateAdapterOfLocalOrderItemEntity.handle(localOrderItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies every update in the list inside a single transaction. If any one throws, all earlier
  // updates from the same list are rolled back too. An empty list commits an empty transaction.
  @Override
  public Object updateItems(final List<LocalOrderItemEntity> localOrderItemEntities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the shared update statement once per entity, in list
          // order.
          __updateAdapterOfLocalOrderItemEntity.handleMultiple(localOrderItemEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every item row in one transaction. The surcharge table is not touched by this method.
  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. That
        // way it goes back to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the one item row whose sku equals the argument. Its surcharges are not deleted by this
  // method.
  @Override
  public Object clearItem(final String sku, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearItem.acquire();
        int _argIndex = 1;
        // The sku is bound before the transaction starts. The single ? in the DELETE is parameter
        // 1.
        _stmt.bindString(_argIndex, sku);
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
          __preparedStmtOfClearItem.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the full item list with surcharges, then emits again after each
  // write to either table. Every emission re-runs the Callable below with the same query object.
  @Override
  public Flow<List<LocalOrderItemWithSurcharges>> getItemsFlow() {
    final String _sql = "SELECT * FROM local_order_item";
    // The query has no parameters, so one acquired object serves every re-run of the flow. It is
    // released only in the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables named here are the ones watched for changes. The surcharge table must be listed
    // because surcharge changes alter the emitted pairs even when no item row changes.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"local_order_item_surcharge","local_order_item"}, new Callable<List<LocalOrderItemWithSurcharges>>() {
      @Override
      public List<LocalOrderItemWithSurcharges> call() throws Exception {
        // The item query and the surcharge query run in one transaction so that both read the same
        // state of the database.
        __db.beginTransaction();
        try {
          // A null cancellation signal means a query already running for this flow is not
          // interrupted by cancelling collection.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up once per run. A column missing from the result throws
            // before any row is read.
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPromotionalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalPrice");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfOrderItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_type");
            final int _cursorIndexOfSubjectForRemoval = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_for_removal");
            final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
            final int _cursorIndexOfUnavailabilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_reason");
            final int _cursorIndexOfUnavailabilityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_label");
            final int _cursorIndexOfStockLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_limit");
            // Maps each sku to the list that will hold its surcharges. It is filled in two passes:
            // keys first, surcharges second.
            final ArrayMap<String, ArrayList<LocalOrderItemSurcharge>> _collectionsurcharges = new ArrayMap<String, ArrayList<LocalOrderItemSurcharge>>();
            while (_cursor.moveToNext()) {
              // The first pass only collects keys. containsKey keeps one entry per sku even if the
              // same sku appeared on several rows.
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              if (!_collectionsurcharges.containsKey(_tmpKey)) {
                _collectionsurcharges.put(_tmpKey, new ArrayList<LocalOrderItemSurcharge>());
              }
            }
            // Rewinds to before the first row so that the second loop's first moveToNext lands on
            // row 0 again.
            _cursor.moveToPosition(-1);
            // Fills the lists already in the map in place. After this call, every sku maps to a
            // list, possibly empty.
            __fetchRelationshiplocalOrderItemSurchargeAscomJumboStorageOrderLocalOrderItemSurcharge(_collectionsurcharges);
            // The list is presized to the row count, since each row yields exactly one pair.
            final List<LocalOrderItemWithSurcharges> _result = new ArrayList<LocalOrderItemWithSurcharges>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LocalOrderItemWithSurcharges _item;
              final LocalOrderItemEntity _tmpItem;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
              final boolean _tmpDeleted;
              final int _tmp;
              // Any non-zero stored value reads as true, matching the 1 or 0 written on insert.
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpQuantityDescription;
              // Each optional text column is checked with isNull first, so NULL comes back as
              // null.
              if (_cursor.isNull(_cursorIndexOfQuantityDescription)) {
                _tmpQuantityDescription = null;
              } else {
                _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
              }
              final String _tmpTopLevelCategory;
              if (_cursor.isNull(_cursorIndexOfTopLevelCategory)) {
                _tmpTopLevelCategory = null;
              } else {
                _tmpTopLevelCategory = _cursor.getString(_cursorIndexOfTopLevelCategory);
              }
              final String _tmpPrimaryImageUrl;
              if (_cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
                _tmpPrimaryImageUrl = null;
              } else {
                _tmpPrimaryImageUrl = _cursor.getString(_cursorIndexOfPrimaryImageUrl);
              }
              final QuantityType _tmpQuantityType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              // A NULL column passes null to the converter. If the converter returns null, the
              // whole read throws, the transaction ends without success, and the flow fails
              // instead of emitting a partial list.
              _tmpQuantityType = __converters.fromStringToQuantityType(_tmp_1);
              if (_tmpQuantityType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              }
              final int _tmpQuantityAmount;
              // Quantity fields are narrowed to int on read. Prices below are read as long.
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final long _tmpPrice;
              _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
              final long _tmpPromotionalPrice;
              _tmpPromotionalPrice = _cursor.getLong(_cursorIndexOfPromotionalPrice);
              final long _tmpUnitPrice;
              _tmpUnitPrice = _cursor.getLong(_cursorIndexOfUnitPrice);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              final OrderItemType _tmpOrderItemType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfOrderItemType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderItemType);
              }
              // Same rule as for the quantity type: an item type that converts to null aborts the
              // read.
              _tmpOrderItemType = __converters.fromStringToOrderItemType(_tmp_2);
              if (_tmpOrderItemType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.order.OrderItemType', but it was NULL.");
              }
              final boolean _tmpSubjectForRemoval;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectForRemoval);
              _tmpSubjectForRemoval = _tmp_3 != 0;
              final String _tmpAvailability;
              if (_cursor.isNull(_cursorIndexOfAvailability)) {
                _tmpAvailability = null;
              } else {
                _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
              }
              final String _tmpUnavailabilityReason;
              if (_cursor.isNull(_cursorIndexOfUnavailabilityReason)) {
                _tmpUnavailabilityReason = null;
              } else {
                _tmpUnavailabilityReason = _cursor.getString(_cursorIndexOfUnavailabilityReason);
              }
              final String _tmpUnavailabilityLabel;
              if (_cursor.isNull(_cursorIndexOfUnavailabilityLabel)) {
                _tmpUnavailabilityLabel = null;
              } else {
                _tmpUnavailabilityLabel = _cursor.getString(_cursorIndexOfUnavailabilityLabel);
              }
              // Stock limit keeps the distinction between NULL and 0 by boxing into a nullable
              // Integer.
              final Integer _tmpStockLimit;
              if (_cursor.isNull(_cursorIndexOfStockLimit)) {
                _tmpStockLimit = null;
              } else {
                _tmpStockLimit = _cursor.getInt(_cursorIndexOfStockLimit);
              }
              // The constructor's argument order must match the column order used when writing. A
              // swap here would silently mix up same-typed fields such as price and unitPrice.
              _tmpItem = new LocalOrderItemEntity(_tmpSku,_tmpDeleted,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpPrice,_tmpPromotionalPrice,_tmpUnitPrice,_tmpUnit,_tmpOrderItemType,_tmpSubjectForRemoval,_tmpAvailability,_tmpUnavailabilityReason,_tmpUnavailabilityLabel,_tmpStockLimit);
              final ArrayList<LocalOrderItemSurcharge> _tmpSurchargesCollection;
              final String _tmpKey_1;
              // The sku is read again to look up this row's list. For example, with items A and B
              // and two surcharges for A, A gets a list of two and B an empty list, never null.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSku);
              _tmpSurchargesCollection = _collectionsurcharges.get(_tmpKey_1);
              _item = new LocalOrderItemWithSurcharges(_tmpItem,_tmpSurchargesCollection);
              _result.add(_item);
            }
            // Marks the read-only transaction successful so that it ends with a commit instead of
            // a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared query object is handed back only when the Callable itself is finalized, because
      // every flow re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every item with its surcharges once and returns the list. An empty table gives an empty
  // list, not null. The cancellation signal lets cancelling the calling coroutine interrupt the
  // query.
  @Override
  public Object getItems(Continuation<? super List<LocalOrderItemWithSurcharges>> $completion) {
    final String _sql = "SELECT * FROM local_order_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the Callable as a transaction context, and the Callable also opens its own
    // transaction around both queries.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LocalOrderItemWithSurcharges>>() {
      @Override
      public List<LocalOrderItemWithSurcharges> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPromotionalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalPrice");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfOrderItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_type");
            final int _cursorIndexOfSubjectForRemoval = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_for_removal");
            final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
            final int _cursorIndexOfUnavailabilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_reason");
            final int _cursorIndexOfUnavailabilityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_label");
            final int _cursorIndexOfStockLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_limit");
            // The same two-pass key collection as the flow reader: one map entry per distinct sku,
            // each starting with an empty list.
            final ArrayMap<String, ArrayList<LocalOrderItemSurcharge>> _collectionsurcharges = new ArrayMap<String, ArrayList<LocalOrderItemSurcharge>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              if (!_collectionsurcharges.containsKey(_tmpKey)) {
                _collectionsurcharges.put(_tmpKey, new ArrayList<LocalOrderItemSurcharge>());
              }
            }
            // Rewinds so the row-building loop starts from the first row again.
            _cursor.moveToPosition(-1);
            // Runs the batched surcharge query inside this method's transaction and fills each
            // list in place.
            __fetchRelationshiplocalOrderItemSurchargeAscomJumboStorageOrderLocalOrderItemSurcharge(_collectionsurcharges);
            final List<LocalOrderItemWithSurcharges> _result = new ArrayList<LocalOrderItemWithSurcharges>(_cursor.getCount());
            // One pair is built per item row, in cursor order. No ORDER BY is given, so the list
            // order is whatever SQLite returns.
            while(_cursor.moveToNext()) {
              final LocalOrderItemWithSurcharges _item;
              final LocalOrderItemEntity _tmpItem;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpQuantityDescription;
              if (_cursor.isNull(_cursorIndexOfQuantityDescription)) {
                _tmpQuantityDescription = null;
              } else {
                _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
              }
              final String _tmpTopLevelCategory;
              if (_cursor.isNull(_cursorIndexOfTopLevelCategory)) {
                _tmpTopLevelCategory = null;
              } else {
                _tmpTopLevelCategory = _cursor.getString(_cursorIndexOfTopLevelCategory);
              }
              final String _tmpPrimaryImageUrl;
              if (_cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
                _tmpPrimaryImageUrl = null;
              } else {
                _tmpPrimaryImageUrl = _cursor.getString(_cursorIndexOfPrimaryImageUrl);
              }
              final QuantityType _tmpQuantityType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              // A stored quantity type that converts to null throws here and fails the whole call.
              _tmpQuantityType = __converters.fromStringToQuantityType(_tmp_1);
              if (_tmpQuantityType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final long _tmpPrice;
              _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
              final long _tmpPromotionalPrice;
              _tmpPromotionalPrice = _cursor.getLong(_cursorIndexOfPromotionalPrice);
              final long _tmpUnitPrice;
              _tmpUnitPrice = _cursor.getLong(_cursorIndexOfUnitPrice);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              final OrderItemType _tmpOrderItemType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfOrderItemType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderItemType);
              }
              // An item type that converts to null fails the call the same way.
              _tmpOrderItemType = __converters.fromStringToOrderItemType(_tmp_2);
              if (_tmpOrderItemType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.order.OrderItemType', but it was NULL.");
              }
              final boolean _tmpSubjectForRemoval;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectForRemoval);
              _tmpSubjectForRemoval = _tmp_3 != 0;
              final String _tmpAvailability;
              if (_cursor.isNull(_cursorIndexOfAvailability)) {
                _tmpAvailability = null;
              } else {
                _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
              }
              final String _tmpUnavailabilityReason;
              if (_cursor.isNull(_cursorIndexOfUnavailabilityReason)) {
                _tmpUnavailabilityReason = null;
              } else {
                _tmpUnavailabilityReason = _cursor.getString(_cursorIndexOfUnavailabilityReason);
              }
              final String _tmpUnavailabilityLabel;
              if (_cursor.isNull(_cursorIndexOfUnavailabilityLabel)) {
                _tmpUnavailabilityLabel = null;
              } else {
                _tmpUnavailabilityLabel = _cursor.getString(_cursorIndexOfUnavailabilityLabel);
              }
              final Integer _tmpStockLimit;
              if (_cursor.isNull(_cursorIndexOfStockLimit)) {
                _tmpStockLimit = null;
              } else {
                _tmpStockLimit = _cursor.getInt(_cursorIndexOfStockLimit);
              }
              _tmpItem = new LocalOrderItemEntity(_tmpSku,_tmpDeleted,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpPrice,_tmpPromotionalPrice,_tmpUnitPrice,_tmpUnit,_tmpOrderItemType,_tmpSubjectForRemoval,_tmpAvailability,_tmpUnavailabilityReason,_tmpUnavailabilityLabel,_tmpStockLimit);
              final ArrayList<LocalOrderItemSurcharge> _tmpSurchargesCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSku);
              // The first pass put every sku into the map, so this lookup returns a list even when
              // the item has no surcharges.
              _tmpSurchargesCollection = _collectionsurcharges.get(_tmpKey_1);
              _item = new LocalOrderItemWithSurcharges(_tmpItem,_tmpSurchargesCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This one-shot query is released as soon as the cursor is closed, unlike the flow
            // version, which keeps its query for reuse.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one item by sku with its surcharges. It returns null when no row has that sku.
  @Override
  public Object getItem(final String sku,
      Continuation<? super LocalOrderItemWithSurcharges> $completion) {
    final String _sql = "SELECT * FROM local_order_item WHERE sku=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sku fills the single ? in the WHERE clause before the query is handed to the Callable.
    _statement.bindString(_argIndex, sku);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LocalOrderItemWithSurcharges>() {
      @Override
      public LocalOrderItemWithSurcharges call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPromotionalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalPrice");
            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfOrderItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_item_type");
            final int _cursorIndexOfSubjectForRemoval = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_for_removal");
            final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
            final int _cursorIndexOfUnavailabilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_reason");
            final int _cursorIndexOfUnavailabilityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailability_label");
            final int _cursorIndexOfStockLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_limit");
            final ArrayMap<String, ArrayList<LocalOrderItemSurcharge>> _collectionsurcharges = new ArrayMap<String, ArrayList<LocalOrderItemSurcharge>>();
            // Even for one expected row, the sku is collected into the map so the same batched
            // surcharge helper can be reused.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              if (!_collectionsurcharges.containsKey(_tmpKey)) {
                _collectionsurcharges.put(_tmpKey, new ArrayList<LocalOrderItemSurcharge>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplocalOrderItemSurchargeAscomJumboStorageOrderLocalOrderItemSurcharge(_collectionsurcharges);
            final LocalOrderItemWithSurcharges _result;
            // Only the first row is turned into a result. Any further rows returned for the same
            // sku would be ignored.
            if(_cursor.moveToFirst()) {
              final LocalOrderItemEntity _tmpItem;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpQuantityDescription;
              if (_cursor.isNull(_cursorIndexOfQuantityDescription)) {
                _tmpQuantityDescription = null;
              } else {
                _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
              }
              final String _tmpTopLevelCategory;
              if (_cursor.isNull(_cursorIndexOfTopLevelCategory)) {
                _tmpTopLevelCategory = null;
              } else {
                _tmpTopLevelCategory = _cursor.getString(_cursorIndexOfTopLevelCategory);
              }
              final String _tmpPrimaryImageUrl;
              if (_cursor.isNull(_cursorIndexOfPrimaryImageUrl)) {
                _tmpPrimaryImageUrl = null;
              } else {
                _tmpPrimaryImageUrl = _cursor.getString(_cursorIndexOfPrimaryImageUrl);
              }
              final QuantityType _tmpQuantityType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              // A quantity type that converts to null throws instead of returning a partial item.
              _tmpQuantityType = __converters.fromStringToQuantityType(_tmp_1);
              if (_tmpQuantityType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final long _tmpPrice;
              _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
              final long _tmpPromotionalPrice;
              _tmpPromotionalPrice = _cursor.getLong(_cursorIndexOfPromotionalPrice);
              final long _tmpUnitPrice;
              _tmpUnitPrice = _cursor.getLong(_cursorIndexOfUnitPrice);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              final OrderItemType _tmpOrderItemType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfOrderItemType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfOrderItemType);
              }
              // An item type that converts to null throws here too.
              _tmpOrderItemType = __converters.fromStringToOrderItemType(_tmp_2);
              if (_tmpOrderItemType == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.order.OrderItemType', but it was NULL.");
              }
              final boolean _tmpSubjectForRemoval;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectForRemoval);
              _tmpSubjectForRemoval = _tmp_3 != 0;
              final String _tmpAvailability;
              if (_cursor.isNull(_cursorIndexOfAvailability)) {
                _tmpAvailability = null;
              } else {
                _tmpAvailability = _cursor.getString(_cursorIndexOfAvailability);
              }
              final String _tmpUnavailabilityReason;
              if (_cursor.isNull(_cursorIndexOfUnavailabilityReason)) {
                _tmpUnavailabilityReason = null;
              } else {
                _tmpUnavailabilityReason = _cursor.getString(_cursorIndexOfUnavailabilityReason);
              }
              final String _tmpUnavailabilityLabel;
              if (_cursor.isNull(_cursorIndexOfUnavailabilityLabel)) {
                _tmpUnavailabilityLabel = null;
              } else {
                _tmpUnavailabilityLabel = _cursor.getString(_cursorIndexOfUnavailabilityLabel);
              }
              final Integer _tmpStockLimit;
              if (_cursor.isNull(_cursorIndexOfStockLimit)) {
                _tmpStockLimit = null;
              } else {
                _tmpStockLimit = _cursor.getInt(_cursorIndexOfStockLimit);
              }
              _tmpItem = new LocalOrderItemEntity(_tmpSku,_tmpDeleted,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpPrice,_tmpPromotionalPrice,_tmpUnitPrice,_tmpUnit,_tmpOrderItemType,_tmpSubjectForRemoval,_tmpAvailability,_tmpUnavailabilityReason,_tmpUnavailabilityLabel,_tmpStockLimit);
              final ArrayList<LocalOrderItemSurcharge> _tmpSurchargesCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSku);
              // The surcharge list comes from the map filled earlier. It is empty, not null, when
              // the item has no surcharges.
              _tmpSurchargesCollection = _collectionsurcharges.get(_tmpKey_1);
              _result = new LocalOrderItemWithSurcharges(_tmpItem,_tmpSurchargesCollection);
            } else {
              // No matching row gives null, and the caller must handle that.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after the cursor is closed. The query object must not be used after this
            // call.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the class creates its own Converters instance instead of taking
  // one from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // For each sku key in the map, appends every surcharge row whose product_sku equals that key to
  // the key's list. It works by mutation and returns nothing. It opens no transaction of its own,
  // so callers run it inside theirs to keep it consistent with their item query.
  private void __fetchRelationshiplocalOrderItemSurchargeAscomJumboStorageOrderLocalOrderItemSurcharge(
      final ArrayMap<String, ArrayList<LocalOrderItemSurcharge>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is no list to fill, so the query is skipped.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the map into sub-maps of at most the bind limit and calls this method
      // on each one. With isRelationCollection true, the sub-maps hold the same list objects, so
      // rows added there land in the caller's lists. For example, a map one key over the limit
      // runs as two queries.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplocalOrderItemSurchargeAscomJumboStorageOrderLocalOrderItemSurcharge(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the IN list with one placeholder per key. For example, three keys give "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_sku`,`type`,`currency`,`amount` FROM `local_order_item_surcharge` WHERE `product_sku` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order into positions 1 through n. Any order works, since IN only
    // tests membership.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a cancellation signal and without the copy option used by the item readers.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up product_sku by name. If it is not found, the method returns and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_sku");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions are fixed by the explicit column order in the SELECT above: id,
      // product_sku, type, currency, amount.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSku = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCurrency = 3;
      final int _cursorIndexOfAmount = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A NULL product_sku cannot be a key of the map, so such a row is skipped instead of
        // looked up.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Null only for a key that was not collected from the item rows, in which case the row
          // is dropped.
          final ArrayList<LocalOrderItemSurcharge> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LocalOrderItemSurcharge _item_1;
            final int _tmpId;
            // The id is read as int, and a stored value outside int range would be narrowed.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            // Built in the same field order used by the surcharge binder: id, sku, type, currency,
            // amount.
            _item_1 = new LocalOrderItemSurcharge(_tmpId,_tmpSku,_tmpType,_tmpCurrency,_tmpAmount);
            // Appended in cursor order. Several surcharges for one sku all end up in that sku's
            // single shared list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally so the cursor is released even if building a surcharge throws.
      _cursor.close();
    }
  }
}
