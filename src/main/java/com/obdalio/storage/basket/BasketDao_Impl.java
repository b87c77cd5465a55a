/*
 * Stores and reads basket items and their surcharges in two SQLite tables through Room, turning
 * rows into LocalBasketItemEntity and LocalBasketItemSurcharge objects and back. Every write runs
 * as a suspending call inside its own transaction, through an insertion or update adapter, a
 * reusable shared statement, or SQL built per call for a list of keys. Every read that returns
 * items takes the same path: query the item rows, collect their uid values, load all matching
 * surcharges with one IN query through the private relation helper, then pair each item with its
 * surcharge list in cursor order. The single Converters instance is shared by all paths to turn
 * the quantity type and basket item type into text and back, and a read fails with
 * IllegalStateException when either column converts to null.
 */
package com.obdalio.storage.basket;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketDao_Impl implements BasketDao {
  // Database that every adapter and statement below is bound to; it also provides the transactions
  // each method opens and the invalidation tracker that observeItems listens to, so all work here
  // goes through this one connection source.
  private final RoomDatabase __db;

  // Writes a full item row with INSERT OR REPLACE; used only by insertItem, which asks it for the
  // row id of the written row.
  private final EntityInsertionAdapter<LocalBasketItemEntity> __insertionAdapterOfLocalBasketItemEntity;

  // Writes a full surcharge row with INSERT OR REPLACE; used only by insertItemSurcharge, which
  // discards the row id.
  private final EntityInsertionAdapter<LocalBasketItemSurcharge> __insertionAdapterOfLocalBasketItemSurcharge;

  // Rewrites every column of an item row matched by its uid; used by updateItem for one entity and
  // by updateItems for a list.
  private final EntityDeletionOrUpdateAdapter<LocalBasketItemEntity> __updateAdapterOfLocalBasketItemEntity;

  // Rewrites every column of a surcharge row matched by its id; used only by updateItemSurcharge.
  private final EntityDeletionOrUpdateAdapter<LocalBasketItemSurcharge> __updateAdapterOfLocalBasketItemSurcharge;

  // Each SharedSQLiteStatement keeps one compiled statement that acquire hands out and release
  // gives back, so repeated calls reuse it instead of compiling the SQL again; a caller that skips
  // release would leave the next caller without the shared copy.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Shared delete of one vague-term row by title, with a single bound argument; used by
  // clearVagueTerm.
  private final SharedSQLiteStatement __preparedStmtOfClearVagueTerm;

  // Shared delete of one product row by sku, with a single bound argument; used by clearProduct.
  private final SharedSQLiteStatement __preparedStmtOfClearProduct;

  // Shared delete of every product row, with no arguments; used by clearProducts.
  private final SharedSQLiteStatement __preparedStmtOfClearProducts;

  // Shared update that resets the deleted flag and sets the dirty flag on the whole item table;
  // used by the no-argument undeleteItems.
  private final SharedSQLiteStatement __preparedStmtOfUndeleteItems;

  // Single converter instance used both when binding enum-like values as text and when reading
  // them back, so writes and reads use the same string forms.
  private final Converters __converters = new Converters();

  // Only sets up adapters and statements; each one supplies its SQL through createQuery and its
  // bindings through bind, and none of them touches the database until one of the methods below
  // uses it.
  public BasketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalBasketItemEntity = new EntityInsertionAdapter<LocalBasketItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // The first placeholder is wrapped in nullif, so a uid of 0 is written as NULL and the
        // database picks the key; any other uid is written as given, and OR REPLACE then swaps out
        // a row that clashes on a unique key instead of failing. Example: a new entity with uid 0
        // gets a fresh key, while one with uid 12 overwrites row 12 if it exists.
        return "INSERT OR REPLACE INTO `local_basket_item` (`uid`,`uuid`,`version`,`dirty`,`deleted`,`marked`,`sku`,`title`,`quantity_description`,`top_level_category`,`primary_image_url`,`is_available`,`quantity_type`,`quantity_amount`,`step_size`,`minimum_value`,`maximum_value`,`basket_item_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalBasketItemEntity value) {
        // Bind indexes 1 to 18 must follow the column order in the INSERT text exactly; moving a
        // column in the SQL without moving its bind call would store values in the wrong columns
        // without any error.
        stmt.bindLong(1, value.getUid());
        // uuid may be null, so it is bound as SQL NULL rather than passed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getVersion());
        // The three flags are stored as integers, true as 1 and false as 0; the read paths turn
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.getDirty() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getMarked() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // sku and title have no null branch, so the entity is expected to always carry non-null
        // values for both.
        stmt.bindString(7, value.getSku());
        stmt.bindString(8, value.getTitle());
        if (value.getQuantityDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuantityDescription());
        }
        // Category and image URL are optional text; a null value is stored as SQL NULL and read
        // back as null.
        if (value.getTopLevelCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTopLevelCategory());
        }
        if (value.getPrimaryImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryImageUrl());
        }
        final int _tmp_3;
        // Availability follows the same 1 or 0 encoding as the other flags.
        _tmp_3 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4;
        // The quantity type goes through the shared converter; if the converter yields null the
        // column gets NULL, which every read path later rejects with IllegalStateException.
        _tmp_4 = __converters.quantityTypeToString(value.getQuantityType());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // Amount, step size and the minimum and maximum bounds are stored as plain integers with
        // no range check here; any limits between them are left to the callers.
        stmt.bindLong(14, value.getQuantityAmount());
        stmt.bindLong(15, value.getStepSize());
        stmt.bindLong(16, value.getMinimumValue());
        stmt.bindLong(17, value.getMaximumValue());
        final String _tmp_5;
        // The item type is stored as the converter's text; the delete and select queries in this
        // class compare this column with the literals 'basket_vague_term' and 'basket_product', so
        // only rows whose converted text equals one of those are found by the type-filtered
        // queries.
        _tmp_5 = __converters.basketItemTypeToString(value.getBasketItemType());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
      }
    };
    this.__insertionAdapterOfLocalBasketItemSurcharge = new EntityInsertionAdapter<LocalBasketItemSurcharge>(__db) {
      @Override
      protected String createQuery() {
        // Same nullif rule as for items: a surcharge id of 0 lets the database assign the key, and
        // any other id replaces a clashing row.
        return "INSERT OR REPLACE INTO `local_basket_item_surcharge` (`id`,`item_id`,`type`,`currency`,`amount`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalBasketItemSurcharge value) {
        // Bind indexes 1 to 5 follow the column list id, item_id, type, currency, amount.
        stmt.bindLong(1, value.getId());
        // The owning item id is a nullable Integer; a surcharge stored with NULL here is never
        // attached to any item by the relation loader, which skips null keys.
        if (value.getBasketItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBasketItemId());
        }
        // type is bound without a null check, so it must be non-null; currency and amount below
        // are optional.
        stmt.bindString(3, value.getType());
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          // The amount is stored as text, not as a number, so it keeps whatever formatting the
          // caller gave it.
          stmt.bindString(5, value.getAmount());
        }
      }
    };
    this.__updateAdapterOfLocalBasketItemEntity = new EntityDeletionOrUpdateAdapter<LocalBasketItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint clash; a uid that matches no row
        // simply changes nothing, and handle reports that only through its return count, which the
        // callers here ignore.
        return "UPDATE OR ABORT `local_basket_item` SET `uid` = ?,`uuid` = ?,`version` = ?,`dirty` = ?,`deleted` = ?,`marked` = ?,`sku` = ?,`title` = ?,`quantity_description` = ?,`top_level_category` = ?,`primary_image_url` = ?,`is_available` = ?,`quantity_type` = ?,`quantity_amount` = ?,`step_size` = ?,`minimum_value` = ?,`maximum_value` = ?,`basket_item_type` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalBasketItemEntity value) {
        // Indexes 1 to 18 mirror the insert adapter's bindings, so both adapters must change
        // together when a column is added or renamed.
        stmt.bindLong(1, value.getUid());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getVersion());
        final int _tmp;
        _tmp = value.getDirty() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getMarked() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindString(7, value.getSku());
        stmt.bindString(8, value.getTitle());
        if (value.getQuantityDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getQuantityDescription());
        }
        if (value.getTopLevelCategory() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTopLevelCategory());
        }
        if (value.getPrimaryImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryImageUrl());
        }
        final int _tmp_3;
        _tmp_3 = value.isAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __converters.quantityTypeToString(value.getQuantityType());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        stmt.bindLong(14, value.getQuantityAmount());
        stmt.bindLong(15, value.getStepSize());
        stmt.bindLong(16, value.getMinimumValue());
        stmt.bindLong(17, value.getMaximumValue());
        final String _tmp_5;
        _tmp_5 = __converters.basketItemTypeToString(value.getBasketItemType());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        // The uid is bound a second time for the WHERE clause; because SET also writes the same
        // uid, the matched row keeps its key.
        stmt.bindLong(19, value.getUid());
      }
    };
    this.__updateAdapterOfLocalBasketItemSurcharge = new EntityDeletionOrUpdateAdapter<LocalBasketItemSurcharge>(__db) {
      @Override
      protected String createQuery() {
        // Same pattern for surcharges: all five columns are rewritten and the row is found by its
        // id.
        return "UPDATE OR ABORT `local_basket_item_surcharge` SET `id` = ?,`item_id` = ?,`type` = ?,`currency` = ?,`amount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocalBasketItemSurcharge value) {
        stmt.bindLong(1, value.getId());
        if (value.getBasketItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBasketItemId());
        }
        stmt.bindString(3, value.getType());
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        // Index 6 repeats the id for the WHERE clause, mirroring the item update.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the item table; the statement names only local_basket_item, so
        // surcharge rows are not touched by it directly.
        final String _query = "DELETE FROM local_basket_item";
        return _query;
      }
    };
    this.__preparedStmtOfClearVagueTerm = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows of the vague-term type whose title equals the bound value, so a
        // product that happens to share the title stays.
        final String _query = "DELETE FROM local_basket_item WHERE title=? AND basket_item_type='basket_vague_term'";
        return _query;
      }
    };
    this.__preparedStmtOfClearProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows of the product type with the bound sku, so a vague term whose sku
        // matches is kept.
        final String _query = "DELETE FROM local_basket_item WHERE sku=? AND basket_item_type='basket_product'";
        return _query;
      }
    };
    this.__preparedStmtOfClearProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every product row in one statement and leaves vague-term rows in place.
        final String _query = "DELETE FROM local_basket_item WHERE basket_item_type='basket_product'";
        return _query;
      }
    };
    this.__preparedStmtOfUndeleteItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every item row gets deleted set to 0 and dirty set to 1,
        // including rows that were not deleted; the list overload further down limits this to
        // chosen uids.
        final String _query = "UPDATE local_basket_item SET deleted = 0, dirty = 1";
        return _query;
      }
    };
  }

  // Suspends until the row is written and returns its row id; the true flag tells CoroutinesRoom
  // to run the callable on Room's transaction executor.
  @Override
  public Object insertItem(final LocalBasketItemEntity localBasketItemEntity,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The begin, mark successful, end pattern means that if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back before the
        // exception reaches the coroutine.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the rowid of the inserted row; with nullif on uid this is the
          // freshly assigned key when the entity came in with uid 0.
          final Long _result = __insertionAdapterOfLocalBasketItemEntity.insertAndReturnId(localBasketItemEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one surcharge and returns Unit; the row id is not passed back, so a caller needing the
  // assigned id must read it back separately.
  @Override
  public Object insertItemSurcharge(final LocalBasketItemSurcharge localBasketItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert binds the entity through the surcharge adapter and runs INSERT OR REPLACE, so a
          // surcharge whose id already exists overwrites that row.
          __insertionAdapterOfLocalBasketItemSurcharge.insert(localBasketItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates one item by uid inside a transaction; the count of changed rows from handle is
  // dropped, so a missing row is not reported as an error.
  @Override
  public Object updateItem(final LocalBasketItemEntity localBasketItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE OR ABORT and returns the number of rows
          // changed.
          __updateAdapterOfLocalBasketItemEntity.handle(localBasketItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates a list of items in one transaction; if any single update throws, the rollback undoes
  // the earlier updates from the same list as well.
  @Override
  public Object updateItems(final List<LocalBasketItemEntity> localBasketItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same bound update once per entity in list order; an empty list
          // runs nothing and still commits.
          __updateAdapterOfLocalBasketItemEntity.handleMultiple(localBasketItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates one surcharge by id, following the same transaction pattern as updateItem.
  @Override
  public Object updateItemSurcharge(final LocalBasketItemSurcharge localBasketItemEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocalBasketItemSurcharge.handle(localBasketItemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the whole item table inside a transaction on Room's transaction executor.
  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, so it is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of removed rows, which this method does not
            // pass on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing here lets the next call reuse the compiled statement; without it the shared
          // instance would stay taken.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the vague term with the given title; a title with no matching vague-term row deletes
  // nothing and still completes normally.
  @Override
  public Object clearVagueTerm(final String vagueTermName,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVagueTerm.acquire();
        int _argIndex = 1;
        // The name fills the only placeholder, index 1, before the transaction starts; the
        // comparison is exact equality on the title column.
        _stmt.bindString(_argIndex, vagueTermName);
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
          // Released in the outer finally for the same reason as in clear: the shared statement
          // must be handed back on success and on failure.
          __preparedStmtOfClearVagueTerm.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the product with the given sku; vague-term rows are kept even if their sku equals the
  // argument, because the statement also filters on the item type.
  @Override
  public Object clearProduct(final String sku, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearProduct.acquire();
        int _argIndex = 1;
        // The sku is bound to index 1 of the shared statement before the transaction opens.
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
          __preparedStmtOfClearProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all product rows in one transaction, leaving vague terms in place.
  @Override
  public Object clearProducts(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearProducts.acquire();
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
          __preparedStmtOfClearProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the table-wide undelete; every row ends with deleted 0 and dirty 1 whether or not it was
  // deleted before.
  @Override
  public Object undeleteItems(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUndeleteItems.acquire();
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
          __preparedStmtOfUndeleteItems.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every item, newest uid first, each paired with its surcharges; the work runs inside
  // one transaction so the item query and the surcharge query see the same data.
  @Override
  public Object getItems(
      Continuation<? super List<LocalBasketItemWithSurcharges>> $completion) {
    final String _sql = "SELECT * FROM local_basket_item ORDER BY uid DESC";
    // The statement takes zero arguments; it is released in the finally block once the cursor has
    // been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom, which ties the running callable to the
    // coroutine so cancelling the caller can stop the work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LocalBasketItemWithSurcharges>>() {
      @Override
      public List<LocalBasketItemWithSurcharges> call() throws Exception {
        // A transaction is opened even though this only reads, so that no write can land between
        // loading the items and loading their surcharges.
        __db.beginTransaction();
        try {
          // The true flag allows DBUtil to hand back a copied cursor; the null argument means no
          // cancellation signal is attached to this query itself.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up once by name before the loops; getColumnIndexOrThrow
            // fails at once if a column is missing instead of returning garbage later.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            // The map is keyed by item uid and holds one surcharge list per item; it starts empty
            // and is filled in two steps below.
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            // First pass over the item rows only gathers keys, giving each distinct uid an empty
            // list; no entity is built yet.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              // The containsKey check keeps the first list when a uid appears twice, so duplicate
              // keys never replace a list already in the map.
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds to before the first row so the second pass below starts again at row 0;
            // without it the second loop would find the cursor already past the end and return an
            // empty list.
            _cursor.moveToPosition(-1);
            // One query loads the surcharges for all collected uids and appends each to its
            // owner's list; it runs inside the transaction opened above. Example: item rows with
            // uid 7 and 3 give keys 3 and 7, and a surcharge with item_id 7 lands in the list for
            // 7.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            // The result list is sized to the row count so adding every row needs no regrowth.
            final List<LocalBasketItemWithSurcharges> _result = new ArrayList<LocalBasketItemWithSurcharges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              // The uid is read as an int for the entity, while the relation key below reads the
              // same column as a long.
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              // Any nonzero stored value becomes true, so only 0 reads as false.
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              // sku and title are read without a null check, matching how they are written without
              // a null branch.
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              // The stored text goes back through the same converter that wrote it; a NULL column
              // or text the converter maps to null stops the whole read with
              // IllegalStateException.
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              // Same rule for the item type: the read fails rather than building an entity without
              // a type.
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Constructor arguments follow the entity's field order, not the cursor's column
              // order, which is why every column was read into its own local first.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Every uid was put into the map during the first pass, so this lookup finds a list
              // for each row; an item without surcharges gets an empty list rather than null.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result.add(new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection));
            }
            // Marking success commits the read-only transaction cleanly; endTransaction without it
            // would roll back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released in the same finally, so both are
            // freed even when a converter check throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns LiveData that runs the same query as getItems and runs it again whenever either table
  // changes; unlike the suspend readers it is not a suspend function and returns at once.
  @Override
  public LiveData<List<LocalBasketItemWithSurcharges>> observeItems() {
    final String _sql = "SELECT * FROM local_basket_item ORDER BY uid DESC";
    // The statement is acquired once here and kept for the whole life of the LiveData, because the
    // callable below runs again on every change and needs it each time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched, so adding, changing or removing a surcharge also makes
    // observers receive a fresh item list; the true flag runs each computation in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"local_basket_item_surcharge",
        "local_basket_item"}, true, new Callable<List<LocalBasketItemWithSurcharges>>() {
      @Override
      public List<LocalBasketItemWithSurcharges> call() throws Exception {
        // Each run opens its own transaction so the item rows and the surcharge rows it loads
        // belong to the same moment.
        __db.beginTransaction();
        try {
          // Each run executes the same bound statement again and gets a new cursor for it.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            // A new map is made for every run, so lists from an earlier run are never reused or
            // appended to.
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds after the key-gathering pass so the build loop below starts from the first
            // row.
            _cursor.moveToPosition(-1);
            // Loads surcharges for this run's keys; because the surcharge table is watched too,
            // its changes also trigger this path.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            // Rows arrive ordered by uid descending, and the result keeps that order.
            final List<LocalBasketItemWithSurcharges> _result = new ArrayList<LocalBasketItemWithSurcharges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              // A NULL or unknown quantity type stops this run with IllegalStateException, in the
              // same way as in the suspend readers.
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Builds the entity in field order; the surcharge list from the map is attached
              // right after.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Every uid received a list in the first pass, so each item here is paired with a
              // list, empty when it has no surcharges.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result.add(new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection));
            }
            // The read transaction is marked successful before returning this run's list to the
            // LiveData.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run; the statement stays acquired for the next
            // run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // finalize releases the statement when the callable itself is garbage collected, which is
      // the point at which no further run can need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the product row with the given sku together with its surcharges, or null when none
  // exists; vague-term rows with that sku are ignored by the type filter.
  @Override
  public Object getProduct(final String sku,
      Continuation<? super LocalBasketItemWithSurcharges> $completion) {
    final String _sql = "SELECT * FROM local_basket_item WHERE sku=? AND basket_item_type='basket_product'";
    // One argument slot is reserved for the sku, which is bound to index 1 right away, before the
    // callable is scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sku);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LocalBasketItemWithSurcharges>() {
      @Override
      public LocalBasketItemWithSurcharges call() throws Exception {
        __db.beginTransaction();
        try {
          // The query runs inside the transaction opened just above, so the surcharge lookup below
          // sees the same rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            // Keys are gathered from every matching row even though only one item is returned, so
            // surcharges are loaded for all of them.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinding is still needed: moveToFirst below then moves to row 0 explicitly.
            _cursor.moveToPosition(-1);
            // Surcharge lists are filled for all matched uids before the single entity is built.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            final LocalBasketItemWithSurcharges _result;
            // moveToFirst succeeds only if at least one row matched; with several matching rows
            // only the first is returned and the rest are dropped.
            if (_cursor.moveToFirst()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                // A NULL or unconvertible quantity type fails this lookup with
                // IllegalStateException instead of returning a partial entity.
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Builds the single entity from the first row's columns, in the entity's field
              // order.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // The list was created for this uid during the key pass, so the returned pair always
              // has a non-null, possibly empty, surcharge list.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result = new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection);
            } else {
              // No matching row leaves the result null, and the transaction is still marked
              // successful.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released together with the closed cursor whether a row was found or not.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the product rows whose sku appears in the given list, newest uid first, each with its
  // surcharges; skus with no product row are simply absent from the result.
  @Override
  public Object getProducts(final List<String> skus,
      Continuation<? super List<LocalBasketItemWithSurcharges>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled with one placeholder per sku, so its text depends on the list size.
    // Example: three skus give "sku IN (?,?,?)" followed by the type filter and ORDER BY.
    _stringBuilder.append("SELECT * FROM local_basket_item WHERE sku IN (");
    final int _inputSize = skus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND basket_item_type='basket_product' ORDER BY uid DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, matching the number of placeholders written just
    // before.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Skus are bound in list order starting at index 1, so the first sku fills the first
    // placeholder; the order of the result comes from ORDER BY, not from this list.
    for (String _item : skus) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LocalBasketItemWithSurcharges>>() {
      @Override
      public List<LocalBasketItemWithSurcharges> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the assembled query inside the transaction opened just above.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            // One empty surcharge list per distinct uid found among the matched rows.
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds so the build loop starts at the first matched row.
            _cursor.moveToPosition(-1);
            // A single relation query loads the surcharges for every matched product.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            // Presized to the number of matched rows, not to the number of skus asked for.
            final List<LocalBasketItemWithSurcharges> _result = new ArrayList<LocalBasketItemWithSurcharges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalBasketItemEntity _item_1;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                // The same converter check as in the other readers; a single bad row fails the
                // whole call.
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // The local is named _item_1 because _item is already the loop variable of the
              // binding loop above.
              _item_1 = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Looks up the list collected for this row's uid and pairs it with the entity.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result.add(new LocalBasketItemWithSurcharges(_item_1,_tmpSurchargesCollection));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Cursor and statement are freed in the finally even when a converter check throws.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every product row, newest uid first, with surcharges; vague-term rows are excluded by
  // the type filter.
  @Override
  public Object getAllProducts(
      Continuation<? super List<LocalBasketItemWithSurcharges>> $completion) {
    final String _sql = "SELECT * FROM local_basket_item WHERE basket_item_type='basket_product' ORDER BY uid DESC";
    // Zero-argument statement, released in the finally after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LocalBasketItemWithSurcharges>>() {
      @Override
      public List<LocalBasketItemWithSurcharges> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query runs inside the transaction opened just above, so the surcharge lookup sees
          // the same product rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            // Map from product uid to its surcharge list, filled by the relation helper.
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds after the first pass so every row is visited again for building.
            _cursor.moveToPosition(-1);
            // Loads all surcharges for the collected product uids in one query, or in chunks when
            // there are many.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            final List<LocalBasketItemWithSurcharges> _result = new ArrayList<LocalBasketItemWithSurcharges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                // A product whose stored quantity type does not convert stops the whole list with
                // IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Builds each product entity in field order before attaching its surcharges.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Each uid has a list from the first pass, so the lookup never yields null here.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result.add(new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the vague term whose title equals the given name, or null; like getProduct it keeps
  // only the first row when several match.
  @Override
  public Object getVagueTerm(final String name,
      Continuation<? super LocalBasketItemWithSurcharges> $completion) {
    final String _sql = "SELECT * FROM local_basket_item WHERE title=? AND basket_item_type='basket_vague_term'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound to the single placeholder before the callable is scheduled.
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LocalBasketItemWithSurcharges>() {
      @Override
      public LocalBasketItemWithSurcharges call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the title lookup inside the transaction opened just above.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            // Surcharges are collected for every matching vague-term row, even though only the
            // first is kept.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds so moveToFirst and the relation data line up with the same rows.
            _cursor.moveToPosition(-1);
            // Fills the surcharge lists for all matched uids before the single entity is built.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            final LocalBasketItemWithSurcharges _result;
            // An empty cursor makes moveToFirst fail and the result null.
            if (_cursor.moveToFirst()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                // A vague-term row with an unconvertible quantity type fails this lookup with
                // IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Builds the single vague-term entity from the first matched row.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              // The first matched row is paired with its surcharge list; later rows are not read.
              _result = new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection);
            } else {
              // No vague term with that title gives null, and the transaction still commits.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every vague-term row with surcharges; the query has no ORDER BY, so the order of the
  // result is whatever order SQLite returns the rows in.
  @Override
  public Object getAllVagueTerms(
      Continuation<? super List<LocalBasketItemWithSurcharges>> $completion) {
    final String _sql = "SELECT * FROM local_basket_item WHERE basket_item_type='basket_vague_term'";
    // Zero-argument statement, released in the finally once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LocalBasketItemWithSurcharges>>() {
      @Override
      public List<LocalBasketItemWithSurcharges> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs inside the transaction opened just above, like every other item reader.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            // Map from vague-term uid to its surcharge list.
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds before the build pass so every row is read a second time.
            _cursor.moveToPosition(-1);
            // Loads surcharges for every collected vague-term uid in one pass.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            final List<LocalBasketItemWithSurcharges> _result = new ArrayList<LocalBasketItemWithSurcharges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                // One unreadable row fails the whole list with IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Builds each vague-term entity in field order.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Pairs the entity with the list gathered for its uid, empty when none were found.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result.add(new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every row with marked equal to 1, products and vague terms alike, with surcharges;
  // there is no ORDER BY, so the order is not fixed by the query.
  @Override
  public Object getMarkedItems(
      Continuation<? super List<LocalBasketItemWithSurcharges>> $completion) {
    // Only the stored value 1 matches; this fits the writes above, which always store 1 for true
    // and 0 for false.
    final String _sql = "SELECT * FROM local_basket_item WHERE marked=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<LocalBasketItemWithSurcharges>>() {
      @Override
      public List<LocalBasketItemWithSurcharges> call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the marked-row query inside the transaction opened just above.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "marked");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_description");
            final int _cursorIndexOfTopLevelCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "top_level_category");
            final int _cursorIndexOfPrimaryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_image_url");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfQuantityType = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_type");
            final int _cursorIndexOfQuantityAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_amount");
            final int _cursorIndexOfStepSize = CursorUtil.getColumnIndexOrThrow(_cursor, "step_size");
            final int _cursorIndexOfMinimumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_value");
            final int _cursorIndexOfMaximumValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum_value");
            final int _cursorIndexOfBasketItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "basket_item_type");
            // Map from marked item uid to its surcharge list.
            final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _collectionSurcharges = new LongSparseArray<ArrayList<LocalBasketItemSurcharge>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfUid);
              if (!_collectionSurcharges.containsKey(_tmpKey)) {
                _collectionSurcharges.put(_tmpKey, new ArrayList<LocalBasketItemSurcharge>());
              }
            }
            // Rewinds after collecting keys so the build loop starts at the first marked row.
            _cursor.moveToPosition(-1);
            // Loads surcharges for every marked item in one pass.
            __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(_collectionSurcharges);
            final List<LocalBasketItemWithSurcharges> _result = new ArrayList<LocalBasketItemWithSurcharges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalBasketItemEntity _item;
              final int _tmpUid;
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final boolean _tmpDirty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDirty);
              _tmpDirty = _tmp != 0;
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpMarked;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
              _tmpMarked = _tmp_2 != 0;
              final String _tmpSku;
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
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
              final boolean _tmpIsAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsAvailable);
              _tmpIsAvailable = _tmp_3 != 0;
              final QuantityType _tmpQuantityType;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfQuantityType)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfQuantityType);
              }
              final QuantityType _tmp_5;
              _tmp_5 = __converters.fromStringToQuantityType(_tmp_4);
              if (_tmp_5 == null) {
                // A marked row with an unconvertible quantity type fails the whole list with
                // IllegalStateException.
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.services.product.models.QuantityType', but it was NULL.");
              } else {
                _tmpQuantityType = _tmp_5;
              }
              final int _tmpQuantityAmount;
              _tmpQuantityAmount = _cursor.getInt(_cursorIndexOfQuantityAmount);
              final int _tmpStepSize;
              _tmpStepSize = _cursor.getInt(_cursorIndexOfStepSize);
              final int _tmpMinimumValue;
              _tmpMinimumValue = _cursor.getInt(_cursorIndexOfMinimumValue);
              final int _tmpMaximumValue;
              _tmpMaximumValue = _cursor.getInt(_cursorIndexOfMaximumValue);
              final BasketItemType _tmpBasketItemType;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfBasketItemType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfBasketItemType);
              }
              final BasketItemType _tmp_7;
              _tmp_7 = __converters.fromStringToBasketItemType(_tmp_6);
              if (_tmp_7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.obdalio.storage.basket.BasketItemType', but it was NULL.");
              } else {
                _tmpBasketItemType = _tmp_7;
              }
              // Builds each marked entity in field order.
              _item = new LocalBasketItemEntity(_tmpUid,_tmpUuid,_tmpVersion,_tmpDirty,_tmpDeleted,_tmpMarked,_tmpSku,_tmpTitle,_tmpQuantityDescription,_tmpTopLevelCategory,_tmpPrimaryImageUrl,_tmpIsAvailable,_tmpQuantityType,_tmpQuantityAmount,_tmpStepSize,_tmpMinimumValue,_tmpMaximumValue,_tmpBasketItemType);
              final ArrayList<LocalBasketItemSurcharge> _tmpSurchargesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfUid);
              // Attaches the surcharge list collected for this uid, empty when none exist.
              _tmpSurchargesCollection = _collectionSurcharges.get(_tmpKey_1);
              _result.add(new LocalBasketItemWithSurcharges(_item,_tmpSurchargesCollection));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the skus of the rows whose uid is in the given list; uids with no row add nothing, and
  // the order of the result follows the rows SQLite returns, not the input order.
  @Override
  public Object getSkusForUids(final List<Integer> basketItemUids,
      Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per uid is added to the IN list. Example: uids 4 and 9 give "uid IN (?,?)".
    _stringBuilder.append("SELECT sku FROM local_basket_item WHERE uid IN (");
    final int _inputSize = basketItemUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : basketItemUids) {
      // Each Integer is unboxed for bindLong, so a null element in the list throws
      // NullPointerException before any query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this on Room's ordinary query executor instead of the transaction one,
    // since a single query needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // No transaction is opened here; the single query reads its rows in one step.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            final String _tmp;
            // Column 0 is the only selected column, sku, so the position is fixed rather than
            // looked up by name.
            _tmp = _cursor.getString(0);
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the statement released whether reading succeeds or fails.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every vague-term row whose title is in the given list, all in one statement and one
  // transaction.
  @Override
  public Object clearVagueTerms(final List<String> vagueTermNames,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside the callable because its placeholder count depends on the list
        // size; it therefore cannot use a shared statement. Example: two names give "title IN
        // (?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM local_basket_item WHERE title IN (");
        final int _inputSize = vagueTermNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND basket_item_type='basket_vague_term'");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled on every call and is not returned to any pool afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : vagueTermNames) {
          // Names are bound in list order from index 1, before the transaction starts.
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // A single execution removes all matching rows, so either all of them go or, on failure,
          // none do.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets deleted to 0 and dirty to 1 only on the rows whose uid is in the list, unlike the
  // no-argument overload that touches every row.
  @Override
  public Object undeleteItems(final List<Integer> basketItemUids,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The UPDATE is built per call with one placeholder per uid. Example: uids 2, 5 and 8 give
        // "uid IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE local_basket_item SET deleted = 0, dirty = 1 WHERE uid IN (");
        final int _inputSize = basketItemUids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : basketItemUids) {
          // Each uid is unboxed into bindLong, so a null element throws NullPointerException
          // before the transaction begins.
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          // All listed rows are updated by one execution inside the transaction, so a failure
          // leaves none of them changed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list; the Converters used by this class is created in its own field above
  // instead of being supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the given map with the surcharges whose item_id equals that list's key;
  // keys must already be present, because surcharges for unknown keys are dropped. It opens no
  // transaction itself and relies on the caller's.
  private void __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(
      final LongSparseArray<ArrayList<LocalBasketItemSurcharge>> _map) {
    // With no keys there is nothing to load, so no query is run and the lists stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-variable limit.
    if (_map.size() > 999) {
      // RelationUtil splits the map into smaller maps and calls this method again with each one,
      // so each part is handled by the plain path below; the empty-map check above also covers
      // those calls.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiplocalBasketItemSurchargeAscomJumboStorageBasketLocalBasketItemSurcharge(map);
        return Unit.INSTANCE;
      });
      // Returns right after the chunked fetch, so the single-query path below runs only for maps
      // of 999 keys or fewer.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is written out explicitly in a fixed order, which the fixed cursor positions
    // below depend on.
    _stringBuilder.append("SELECT `id`,`item_id`,`type`,`currency`,`amount` FROM `local_basket_item_surcharge` WHERE `item_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, matching the placeholders just appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's key order, ascending for a LongSparseArray; the IN test does not
    // depend on that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The false flag means this cursor is used as returned; it is read once and closed in the
    // finally below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing; the method then
      // returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "item_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 4 follow the SELECT list exactly: id, item_id, type, currency, amount.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBasketItemId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfCurrency = 3;
      final int _cursorIndexOfAmount = 4;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // item_id is nullable, so it is read as a boxed Long and a NULL value leaves the key null.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // Surcharges with a NULL owner key are skipped and attached to no item.
        if (_tmpKey != null) {
          // A missing entry means the key was not asked for, and that row is skipped; the IN
          // filter above normally keeps such rows out.
          final ArrayList<LocalBasketItemSurcharge> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LocalBasketItemSurcharge _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpBasketItemId;
            if (_cursor.isNull(_cursorIndexOfBasketItemId)) {
              _tmpBasketItemId = null;
            } else {
              // The same item_id column is read again as a nullable Integer for the surcharge
              // object itself.
              _tmpBasketItemId = _cursor.getInt(_cursorIndexOfBasketItemId);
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
            // Constructor arguments follow the surcharge's field order: id, owning item id, type,
            // currency, amount.
            _item_1 = new LocalBasketItemSurcharge(_tmpId,_tmpBasketItemId,_tmpType,_tmpCurrency,_tmpAmount);
            // Surcharges are appended in the order the cursor returns them; the query has no ORDER
            // BY, so their order within an item's list is not fixed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed whether the loop finishes, returns early on the missing column, or
      // throws.
      _cursor.close();
    }
  }
}
