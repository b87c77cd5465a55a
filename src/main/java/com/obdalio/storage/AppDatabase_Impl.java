/*
 * Defines the Room database behind AppDatabase and manages its seven tables: in-store category
 * items, local order items, local basket items, the surcharges of each, and two sponsored-product
 * tables. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates those tables for schema version 11. createInvalidationTracker lists the same tables so
 * change observers can be told of writes. clearAllTables empties them in one transaction. The five
 * DAO getters each build their implementation once, on first use, and share that instance
 * afterwards.
 */
package com.obdalio.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obdalio.storage.basket.BasketDao;
import com.obdalio.storage.basket.BasketDao_Impl;
import com.obdalio.storage.instorebasket.InStoreBasketDao;
import com.obdalio.storage.instorebasket.InStoreBasketDao_Impl;
import com.obdalio.storage.order.LocalOrderDao;
import com.obdalio.storage.order.LocalOrderDao_Impl;
import com.obdalio.storage.sponsored_products.dao.AmendOrderSponsoredProductDao;
import com.obdalio.storage.sponsored_products.dao.AmendOrderSponsoredProductDao_Impl;
import com.obdalio.storage.sponsored_products.dao.SponsoredProductDao;
import com.obdalio.storage.sponsored_products.dao.SponsoredProductDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose DAO getters, schema setup and cleanup all run against the one helper
 * built by createOpenHelper; the class's monitor guards lazy DAO creation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set at most once, by basketDao(); volatile so a thread that reads it outside the lock sees a
  // fully built instance.
  private volatile BasketDao _basketDao;

  // Set at most once by inStoreBasketDao(), with the same volatile publication as _basketDao.
  private volatile InStoreBasketDao _inStoreBasketDao;

  // Set at most once by localOrderDao(), with the same volatile publication as _basketDao.
  private volatile LocalOrderDao _localOrderDao;

  // Set at most once by sponsoredProductDao(), with the same volatile publication as _basketDao.
  private volatile SponsoredProductDao _sponsoredProductDao;

  // Set at most once by amendOrderSponsoredProductDao(), with the same volatile publication as
  // _basketDao.
  private volatile AmendOrderSponsoredProductDao _amendOrderSponsoredProductDao;

  // Builds the callback that owns the schema lifecycle and hands it, with the context and database
  // name from config, to the configured helper factory; no database file is opened until the
  // helper is first asked for one.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 11, and RoomOpenHelper compares the hash stored in
    // room_master_table with the first string passed after the delegate, also accepting the second
    // one as a legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs only when the database file is new; every statement uses IF NOT EXISTS, so a table
      // already present is left as it is.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Keyed by identifier, so a second row with the same identifier conflicts rather than
        // adding a duplicate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `plano_category_item` (`identifier` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `plano_category_title` TEXT, `category_title` TEXT, `X` REAL, `Y` REAL, PRIMARY KEY(`identifier`))");
        // Keyed by sku, so there is one order item per sku; the surcharge table below points at
        // this key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_order_item` (`sku` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `title` TEXT NOT NULL, `quantity_description` TEXT, `top_level_category` TEXT, `primary_image_url` TEXT, `quantity_type` TEXT NOT NULL, `quantity_amount` INTEGER NOT NULL, `step_size` INTEGER NOT NULL, `minimum_value` INTEGER NOT NULL, `maximum_value` INTEGER NOT NULL, `price` INTEGER NOT NULL, `promotionalPrice` INTEGER NOT NULL, `unitPrice` INTEGER NOT NULL, `unit` TEXT, `order_item_type` TEXT NOT NULL, `subject_for_removal` INTEGER NOT NULL, `availability` TEXT, `unavailability_reason` TEXT, `unavailability_label` TEXT, `stock_limit` INTEGER, PRIMARY KEY(`sku`))");
        // Each surcharge row belongs to an order item by sku; ON DELETE CASCADE removes the
        // surcharges when their item is deleted, and ON UPDATE CASCADE follows a changed sku. A
        // null product_sku is not checked against the parent table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_order_item_surcharge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_sku` TEXT, `type` TEXT NOT NULL, `currency` TEXT, `amount` TEXT, FOREIGN KEY(`product_sku`) REFERENCES `local_order_item`(`sku`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unlike the order table, the key is an autoincrement uid, so sku is not unique here and
        // the same sku can occupy several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_basket_item` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `version` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `marked` INTEGER NOT NULL, `sku` TEXT NOT NULL, `title` TEXT NOT NULL, `quantity_description` TEXT, `top_level_category` TEXT, `primary_image_url` TEXT, `is_available` INTEGER NOT NULL, `quantity_type` TEXT NOT NULL, `quantity_amount` INTEGER NOT NULL, `step_size` INTEGER NOT NULL, `minimum_value` INTEGER NOT NULL, `maximum_value` INTEGER NOT NULL, `basket_item_type` TEXT NOT NULL)");
        // Basket surcharges hang off uid, not sku, and cascade on delete and on key update, just
        // as the order surcharges do.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_basket_item_surcharge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER, `type` TEXT NOT NULL, `currency` TEXT, `amount` TEXT, FOREIGN KEY(`item_id`) REFERENCES `local_basket_item`(`uid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Keyed by sku; dateTimeRetrieved is the only nullable column in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sponsored_product` (`sku` TEXT NOT NULL, `auctionId` TEXT NOT NULL, `expireDateTime` INTEGER NOT NULL, `dateTimeRetrieved` INTEGER, `isClicked` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        // Keyed by sku, so one quantity and auction id is kept per sku.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amend_order_sponsored_product` (`sku` TEXT NOT NULL, `auctionId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        // Room keeps its schema identity in this table; it must exist before the insert below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. The hash written here must
        // equal the first hash given to RoomOpenHelper, or the next open reports a schema
        // mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a2e8e24ccd384ea5924cb6f125801a1')");
      }

      // Used when the stored data is discarded instead of migrated. It drops all seven tables and
      // then tells each registered callback through onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `plano_category_item`");
        db.execSQL("DROP TABLE IF EXISTS `local_order_item`");
        db.execSQL("DROP TABLE IF EXISTS `local_order_item_surcharge`");
        db.execSQL("DROP TABLE IF EXISTS `local_basket_item`");
        db.execSQL("DROP TABLE IF EXISTS `local_basket_item_surcharge`");
        db.execSQL("DROP TABLE IF EXISTS `sponsored_product`");
        db.execSQL("DROP TABLE IF EXISTS `amend_order_sponsored_product`");
        // mCallbacks is read once into a local, and it is null when no callbacks were registered,
        // hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards the creation event to registered callbacks; by then createAllTables has already
      // built the tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Order matters here: mDatabase is set first so later steps and callbacks use this
      // connection. Foreign keys are enabled next, then the invalidation tracker is initialised,
      // and registered callbacks run last.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step and removes full-text-search sync triggers through DBUtil.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each of the seven tables in turn. It builds the expected TableInfo, reads the live
      // one with TableInfo.read and compares the two; the first mismatch returns a failure naming
      // the table, entity class, expected and found layouts, and later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // TableInfo.Column arguments are name, SQL type, not-null flag, position in the primary
        // key (1 for the single key column, 0 otherwise) and default value; for example identifier
        // is TEXT, not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsPlanoCategoryItem = new HashMap<String, TableInfo.Column>(7);
        _columnsPlanoCategoryItem.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanoCategoryItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanoCategoryItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanoCategoryItem.put("plano_category_title", new TableInfo.Column("plano_category_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanoCategoryItem.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanoCategoryItem.put("X", new TableInfo.Column("X", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanoCategoryItem.put("Y", new TableInfo.Column("Y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean validation passes only if the live table has none
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanoCategoryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanoCategoryItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanoCategoryItem = new TableInfo("plano_category_item", _columnsPlanoCategoryItem, _foreignKeysPlanoCategoryItem, _indicesPlanoCategoryItem);
        // A missing table reads back with no columns, which fails this comparison the same way a
        // changed layout does.
        final TableInfo _existingPlanoCategoryItem = TableInfo.read(db, "plano_category_item");
        if (!_infoPlanoCategoryItem.equals(_existingPlanoCategoryItem)) {
          // The message names the table with its entity class and prints both layouts, so a
          // mismatch can be read column by column.
          return new RoomOpenHelper.ValidationResult(false, "plano_category_item(com.obdalio.storage.instorebasket.PlanoCategoryItemEntity).\n"
                  + " Expected:\n" + _infoPlanoCategoryItem + "\n"
                  + " Found:\n" + _existingPlanoCategoryItem);
        }
        // Capacity 21 matches the 21 columns in the CREATE statement; every entry must agree in
        // type, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsLocalOrderItem = new HashMap<String, TableInfo.Column>(21);
        _columnsLocalOrderItem.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("quantity_description", new TableInfo.Column("quantity_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("top_level_category", new TableInfo.Column("top_level_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("primary_image_url", new TableInfo.Column("primary_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("quantity_type", new TableInfo.Column("quantity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("quantity_amount", new TableInfo.Column("quantity_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("step_size", new TableInfo.Column("step_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("minimum_value", new TableInfo.Column("minimum_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("maximum_value", new TableInfo.Column("maximum_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("promotionalPrice", new TableInfo.Column("promotionalPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("unitPrice", new TableInfo.Column("unitPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("order_item_type", new TableInfo.Column("order_item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("subject_for_removal", new TableInfo.Column("subject_for_removal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("availability", new TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("unavailability_reason", new TableInfo.Column("unavailability_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItem.put("unavailability_label", new TableInfo.Column("unavailability_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stock_limit is the one nullable INTEGER in this table, matching the column with no NOT
        // NULL in the CREATE statement.
        _columnsLocalOrderItem.put("stock_limit", new TableInfo.Column("stock_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalOrderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalOrderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalOrderItem = new TableInfo("local_order_item", _columnsLocalOrderItem, _foreignKeysLocalOrderItem, _indicesLocalOrderItem);
        final TableInfo _existingLocalOrderItem = TableInfo.read(db, "local_order_item");
        if (!_infoLocalOrderItem.equals(_existingLocalOrderItem)) {
          return new RoomOpenHelper.ValidationResult(false, "local_order_item(com.obdalio.storage.order.LocalOrderItemEntity).\n"
                  + " Expected:\n" + _infoLocalOrderItem + "\n"
                  + " Found:\n" + _existingLocalOrderItem);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalOrderItemSurcharge = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalOrderItemSurcharge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItemSurcharge.put("product_sku", new TableInfo.Column("product_sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItemSurcharge.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItemSurcharge.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalOrderItemSurcharge.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One foreign key is expected; its parent table, both CASCADE actions and the column
        // pairing product_sku to sku must all match the live table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalOrderItemSurcharge = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocalOrderItemSurcharge.add(new TableInfo.ForeignKey("local_order_item", "CASCADE", "CASCADE", Arrays.asList("product_sku"), Arrays.asList("sku")));
        final HashSet<TableInfo.Index> _indicesLocalOrderItemSurcharge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalOrderItemSurcharge = new TableInfo("local_order_item_surcharge", _columnsLocalOrderItemSurcharge, _foreignKeysLocalOrderItemSurcharge, _indicesLocalOrderItemSurcharge);
        final TableInfo _existingLocalOrderItemSurcharge = TableInfo.read(db, "local_order_item_surcharge");
        if (!_infoLocalOrderItemSurcharge.equals(_existingLocalOrderItemSurcharge)) {
          return new RoomOpenHelper.ValidationResult(false, "local_order_item_surcharge(com.obdalio.storage.order.LocalOrderItemSurcharge).\n"
                  + " Expected:\n" + _infoLocalOrderItemSurcharge + "\n"
                  + " Found:\n" + _existingLocalOrderItemSurcharge);
        }
        // uid is the sole key column at position 1; the schema's AUTOINCREMENT is not among the
        // values compared here.
        final HashMap<String, TableInfo.Column> _columnsLocalBasketItem = new HashMap<String, TableInfo.Column>(18);
        _columnsLocalBasketItem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("marked", new TableInfo.Column("marked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("quantity_description", new TableInfo.Column("quantity_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("top_level_category", new TableInfo.Column("top_level_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("primary_image_url", new TableInfo.Column("primary_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("quantity_type", new TableInfo.Column("quantity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("quantity_amount", new TableInfo.Column("quantity_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("step_size", new TableInfo.Column("step_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("minimum_value", new TableInfo.Column("minimum_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("maximum_value", new TableInfo.Column("maximum_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItem.put("basket_item_type", new TableInfo.Column("basket_item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBasketItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalBasketItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalBasketItem = new TableInfo("local_basket_item", _columnsLocalBasketItem, _foreignKeysLocalBasketItem, _indicesLocalBasketItem);
        final TableInfo _existingLocalBasketItem = TableInfo.read(db, "local_basket_item");
        if (!_infoLocalBasketItem.equals(_existingLocalBasketItem)) {
          return new RoomOpenHelper.ValidationResult(false, "local_basket_item(com.obdalio.storage.basket.LocalBasketItemEntity).\n"
                  + " Expected:\n" + _infoLocalBasketItem + "\n"
                  + " Found:\n" + _existingLocalBasketItem);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalBasketItemSurcharge = new HashMap<String, TableInfo.Column>(5);
        _columnsLocalBasketItemSurcharge.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItemSurcharge.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItemSurcharge.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItemSurcharge.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalBasketItemSurcharge.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects the basket surcharge link item_id to uid with CASCADE on update and delete; a
        // live key with other actions fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalBasketItemSurcharge = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocalBasketItemSurcharge.add(new TableInfo.ForeignKey("local_basket_item", "CASCADE", "CASCADE", Arrays.asList("item_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLocalBasketItemSurcharge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalBasketItemSurcharge = new TableInfo("local_basket_item_surcharge", _columnsLocalBasketItemSurcharge, _foreignKeysLocalBasketItemSurcharge, _indicesLocalBasketItemSurcharge);
        final TableInfo _existingLocalBasketItemSurcharge = TableInfo.read(db, "local_basket_item_surcharge");
        if (!_infoLocalBasketItemSurcharge.equals(_existingLocalBasketItemSurcharge)) {
          return new RoomOpenHelper.ValidationResult(false, "local_basket_item_surcharge(com.obdalio.storage.basket.LocalBasketItemSurcharge).\n"
                  + " Expected:\n" + _infoLocalBasketItemSurcharge + "\n"
                  + " Found:\n" + _existingLocalBasketItemSurcharge);
        }
        // dateTimeRetrieved is expected nullable, as in its CREATE statement; the other four
        // columns are not null.
        final HashMap<String, TableInfo.Column> _columnsSponsoredProduct = new HashMap<String, TableInfo.Column>(5);
        _columnsSponsoredProduct.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredProduct.put("auctionId", new TableInfo.Column("auctionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredProduct.put("expireDateTime", new TableInfo.Column("expireDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredProduct.put("dateTimeRetrieved", new TableInfo.Column("dateTimeRetrieved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSponsoredProduct.put("isClicked", new TableInfo.Column("isClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsoredProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsoredProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsoredProduct = new TableInfo("sponsored_product", _columnsSponsoredProduct, _foreignKeysSponsoredProduct, _indicesSponsoredProduct);
        final TableInfo _existingSponsoredProduct = TableInfo.read(db, "sponsored_product");
        if (!_infoSponsoredProduct.equals(_existingSponsoredProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "sponsored_product(com.obdalio.storage.sponsored_products.entities.SponsoredProductEntity).\n"
                  + " Expected:\n" + _infoSponsoredProduct + "\n"
                  + " Found:\n" + _existingSponsoredProduct);
        }
        // Three columns with sku as the key; this is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsAmendOrderSponsoredProduct = new HashMap<String, TableInfo.Column>(3);
        _columnsAmendOrderSponsoredProduct.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmendOrderSponsoredProduct.put("auctionId", new TableInfo.Column("auctionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmendOrderSponsoredProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmendOrderSponsoredProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmendOrderSponsoredProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmendOrderSponsoredProduct = new TableInfo("amend_order_sponsored_product", _columnsAmendOrderSponsoredProduct, _foreignKeysAmendOrderSponsoredProduct, _indicesAmendOrderSponsoredProduct);
        final TableInfo _existingAmendOrderSponsoredProduct = TableInfo.read(db, "amend_order_sponsored_product");
        // Failing here means the six earlier tables already matched.
        if (!_infoAmendOrderSponsoredProduct.equals(_existingAmendOrderSponsoredProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "amend_order_sponsored_product(com.obdalio.storage.sponsored_products.entities.AmendOrderSponsoredProductEntity).\n"
                  + " Expected:\n" + _infoAmendOrderSponsoredProduct + "\n"
                  + " Found:\n" + _existingAmendOrderSponsoredProduct);
        }
        // Reached only when all seven tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a2e8e24ccd384ea5924cb6f125801a1", "8b9b4e9130141922dc796473c08089d9");
    // The helper configuration takes the context and name from config and the callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Whichever SupportSQLiteOpenHelper.Factory was configured decides how the file is opened;
    // this method only returns the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the seven table names whose writes notify observers; any table a DAO writes to must
  // be listed here, or its observers are never refreshed.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "plano_category_item","local_order_item","local_order_item_surcharge","local_basket_item","local_basket_item_surcharge","sponsored_product","amend_order_sponsored_product");
  }

  // Deletes every row from all seven tables in a single transaction. Afterwards it checkpoints the
  // write-ahead log and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `plano_category_item`");
      // With foreign keys on, this delete also cascades to local_order_item_surcharge, so the
      // delete below finds those rows already gone.
      _db.execSQL("DELETE FROM `local_order_item`");
      _db.execSQL("DELETE FROM `local_order_item_surcharge`");
      _db.execSQL("DELETE FROM `local_basket_item`");
      _db.execSQL("DELETE FROM `local_basket_item_surcharge`");
      _db.execSQL("DELETE FROM `sponsored_product`");
      _db.execSQL("DELETE FROM `amend_order_sponsored_product`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete throws, so the transaction is always closed and
      // the cleanup still runs.
      super.endTransaction();
      // The checkpoint returns a result cursor, which is closed at once so it is not left open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller holds an outer transaction,
      // endTransaction only closed the nested one, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the list its implementation's getRequiredConverters returns, so
  // Room can check that the needed type converter classes were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BasketDao.class, BasketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InStoreBasketDao.class, InStoreBasketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalOrderDao.class, LocalOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SponsoredProductDao.class, SponsoredProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmendOrderSponsoredProductDao.class, AmendOrderSponsoredProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set, so Room has no auto migration spec classes to create for this
  // database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, and the supplied spec map is not read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path reads the volatile field without a lock. Inside the lock
  // the null check repeats, so two racing threads build only one BasketDao_Impl. The lock is this
  // object, shared by all five getters.
  @Override
  public BasketDao basketDao() {
    if (_basketDao != null) {
      return _basketDao;
    } else {
      synchronized(this) {
        if(_basketDao == null) {
          _basketDao = new BasketDao_Impl(this);
        }
        return _basketDao;
      }
    }
  }

  // Same one-time creation as basketDao(), for InStoreBasketDao_Impl.
  @Override
  public InStoreBasketDao inStoreBasketDao() {
    if (_inStoreBasketDao != null) {
      return _inStoreBasketDao;
    } else {
      synchronized(this) {
        if(_inStoreBasketDao == null) {
          _inStoreBasketDao = new InStoreBasketDao_Impl(this);
        }
        return _inStoreBasketDao;
      }
    }
  }

  // Same one-time creation as basketDao(), for LocalOrderDao_Impl.
  @Override
  public LocalOrderDao localOrderDao() {
    if (_localOrderDao != null) {
      return _localOrderDao;
    } else {
      synchronized(this) {
        if(_localOrderDao == null) {
          _localOrderDao = new LocalOrderDao_Impl(this);
        }
        return _localOrderDao;
      }
    }
  }

  // Same one-time creation as basketDao(), for SponsoredProductDao_Impl.
  @Override
  public SponsoredProductDao sponsoredProductDao() {
    if (_sponsoredProductDao != null) {
      return _sponsoredProductDao;
    } else {
      synchronized(this) {
        if(_sponsoredProductDao == null) {
          _sponsoredProductDao = new SponsoredProductDao_Impl(this);
        }
        return _sponsoredProductDao;
      }
    }
  }

  // Same one-time creation as basketDao(), for AmendOrderSponsoredProductDao_Impl; repeat calls
  // return that instance.
  @Override
  public AmendOrderSponsoredProductDao amendOrderSponsoredProductDao() {
    if (_amendOrderSponsoredProductDao != null) {
      return _amendOrderSponsoredProductDao;
    } else {
      synchronized(this) {
        if(_amendOrderSponsoredProductDao == null) {
          _amendOrderSponsoredProductDao = new AmendOrderSponsoredProductDao_Impl(this);
        }
        return _amendOrderSponsoredProductDao;
      }
    }
  }
}
