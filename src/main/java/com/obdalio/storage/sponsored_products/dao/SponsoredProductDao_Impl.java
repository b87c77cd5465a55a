/*
 * Stores sponsored product entries in the sponsored_product table, keyed by sku. Each entry has an
 * auction id, an expiry time, an optional retrieval time and a clicked flag. A shared Converters
 * instance turns the LocalDateTime fields into longs when binding and back into LocalDateTime when
 * reading. The clicked flag is stored as 1 or 0. The expiry cut-offs of the two time-based methods
 * are exact complements for the same time. removeExpiredSponsoredProducts deletes rows whose
 * expiry is before it, and getSponsoredProducts returns rows whose expiry is at or after it. All
 * methods suspend through CoroutinesRoom.execute, and only writes run inside a transaction.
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
import com.obdalio.storage.sponsored_products.Converters;
import com.obdalio.storage.sponsored_products.entities.SponsoredProductEntity;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SponsoredProductDao_Impl implements SponsoredProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SponsoredProductEntity> __insertionAdapterOfSponsoredProductEntity;

  // This one instance does every date conversion, both when binding values and when reading rows.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<SponsoredProductEntity> __deletionAdapterOfSponsoredProductEntity;

  private final EntityDeletionOrUpdateAdapter<SponsoredProductEntity> __updateAdapterOfSponsoredProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveExpiredSponsoredProducts;

  public SponsoredProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSponsoredProductEntity = new EntityInsertionAdapter<SponsoredProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key replaces it instead of failing.
        // Adding the same sku twice leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `sponsored_product` (`sku`,`auctionId`,`expireDateTime`,`dateTimeRetrieved`,`isClicked`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SponsoredProductEntity entity) {
        stmt.bindString(1, entity.getSku());
        stmt.bindString(2, entity.getAuctionId());
        // expireDateTime is converted with no null check. dateTimeRetrieved, by contrast, may be
        // null.
        final long _tmp = __converters.localDateTimeToLong(entity.getExpireDateTime());
        stmt.bindLong(3, _tmp);
        // A null retrieval time is stored as SQL NULL. readEntity turns that NULL back into null.
        if (entity.getDateTimeRetrieved() == null) {
          stmt.bindNull(4);
        } else {
          final long _tmp_1 = __converters.localDateTimeToLong(entity.getDateTimeRetrieved());
          stmt.bindLong(4, _tmp_1);
        }
        // The boolean is stored as 1 or 0. readEntity treats any non-zero value as true.
        final int _tmp_2 = entity.isClicked() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    // Deletes by sku alone, so the entity's other fields play no part in which row goes.
    this.__deletionAdapterOfSponsoredProductEntity = new EntityDeletionOrUpdateAdapter<SponsoredProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `sponsored_product` WHERE `sku` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SponsoredProductEntity entity) {
        stmt.bindString(1, entity.getSku());
      }
    };
    this.__updateAdapterOfSponsoredProductEntity = new EntityDeletionOrUpdateAdapter<SponsoredProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column of the row that has the entity's sku. The sixth parameter, bound
        // last, is that sku.
        return "UPDATE OR REPLACE `sponsored_product` SET `sku` = ?,`auctionId` = ?,`expireDateTime` = ?,`dateTimeRetrieved` = ?,`isClicked` = ? WHERE `sku` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SponsoredProductEntity entity) {
        stmt.bindString(1, entity.getSku());
        stmt.bindString(2, entity.getAuctionId());
        final long _tmp = __converters.localDateTimeToLong(entity.getExpireDateTime());
        stmt.bindLong(3, _tmp);
        if (entity.getDateTimeRetrieved() == null) {
          stmt.bindNull(4);
        } else {
          final long _tmp_1 = __converters.localDateTimeToLong(entity.getDateTimeRetrieved());
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2 = entity.isClicked() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindString(6, entity.getSku());
      }
    };
    this.__preparedStmtOfRemoveExpiredSponsoredProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The ? is bound to the cut-off time on each call.
        final String _query = "DELETE FROM sponsored_product WHERE expireDateTime < ?";
        return _query;
      }
    };
  }

  @Override
  public Object addSponsoredProduct(final SponsoredProductEntity sponsoredProductEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSponsoredProductEntity.insert(sponsoredProductEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeSponsoredProduct(final SponsoredProductEntity sponsoredProductEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSponsoredProductEntity.handle(sponsoredProductEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSponsoredProduct(final SponsoredProductEntity sponsoredProductEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSponsoredProductEntity.handle(sponsoredProductEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeExpiredSponsoredProducts(final LocalDateTime time,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExpiredSponsoredProducts.acquire();
        // The cut-off is compared as the converted long. For example, with cut-off T, a row
        // expiring before T is deleted and one expiring exactly at T is kept.
        final long _tmp = __converters.localDateTimeToLong(time);
        _stmt.bindLong(1, _tmp);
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
          // The shared statement is released even when the delete or the transaction fails.
          __preparedStmtOfRemoveExpiredSponsoredProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSponsoredProductBySku(final String sku,
      final Continuation<? super SponsoredProductEntity> $completion) {
    // With no LIMIT, moveToFirst takes the first row returned and ignores any others.
    final String _sql = "SELECT * FROM sponsored_product WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sku);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SponsoredProductEntity>() {
      @Override
      public SponsoredProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SponsoredProductEntity _result;
          if (_cursor.moveToFirst()) {
            _result = readEntity(_cursor);
          } else {
            // Without a matching sku the caller receives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSponsoredProducts(final LocalDateTime time,
      final Continuation<? super List<SponsoredProductEntity>> $completion) {
    // This is the complement of the removal query: for the same time, a row expiring exactly at
    // that time is still returned here.
    final String _sql = "SELECT * FROM sponsored_product WHERE expireDateTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final long _tmp = __converters.localDateTimeToLong(time);
    _statement.bindLong(1, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SponsoredProductEntity>>() {
      @Override
      public List<SponsoredProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. If nothing is unexpired, it is an empty list,
          // not null.
          final List<SponsoredProductEntity> _result = new ArrayList<SponsoredProductEntity>(_cursor.getCount());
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

  // Looks up the columns by name, throws if one is missing, and converts the stored longs back
  // into LocalDateTime.
  private SponsoredProductEntity readEntity(final Cursor _cursor) {
    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
    final int _cursorIndexOfAuctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "auctionId");
    final int _cursorIndexOfExpireDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDateTime");
    final int _cursorIndexOfDateTimeRetrieved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeRetrieved");
    final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
    final String _tmpSku;
    _tmpSku = _cursor.getString(_cursorIndexOfSku);
    final String _tmpAuctionId;
    _tmpAuctionId = _cursor.getString(_cursorIndexOfAuctionId);
    final LocalDateTime _tmpExpireDateTime;
    _tmpExpireDateTime = __converters.longToLocalDateTime(_cursor.getLong(_cursorIndexOfExpireDateTime));
    final LocalDateTime _tmpDateTimeRetrieved;
    // isNull is checked before getLong, so a missing retrieval time comes back as null instead of
    // a converted 0.
    if (_cursor.isNull(_cursorIndexOfDateTimeRetrieved)) {
      _tmpDateTimeRetrieved = null;
    } else {
      _tmpDateTimeRetrieved = __converters.longToLocalDateTime(_cursor.getLong(_cursorIndexOfDateTimeRetrieved));
    }
    final boolean _tmpIsClicked;
    _tmpIsClicked = _cursor.getInt(_cursorIndexOfIsClicked) != 0;
    return new SponsoredProductEntity(_tmpSku,_tmpAuctionId,_tmpExpireDateTime,_tmpDateTimeRetrieved,_tmpIsClicked);
  }

  // No converter is supplied from outside; the class makes its own Converters in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
