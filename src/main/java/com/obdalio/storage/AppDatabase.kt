/*
 * Defines the database type that hands out the storage DAOs, plus the chain of schema migrations
 * from version 1 to 11. AppDatabase is abstract and only declares its DAO getters. Each Migration
 * value holds raw SQL that moves the schema from one version to the next. When an older database
 * file is opened, Room runs the migrations whose start and end versions form a path to the current
 * version, one after another, so each step sees exactly the schema the previous step left. The SQL
 * of every step must leave tables that match the entity classes, or Room's schema check fails on
 * open.
 */
package com.obdalio.storage

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obdalio.storage.basket.BasketDao
import com.obdalio.storage.instorebasket.InStoreBasketDao
import com.obdalio.storage.order.LocalOrderDao
import com.obdalio.storage.sponsored_products.dao.AmendOrderSponsoredProductDao
import com.obdalio.storage.sponsored_products.dao.SponsoredProductDao

/**
 * The DAO getters are abstract, so a concrete subclass, such as one Room generates, has to supply
 * each of them.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun basketDao(): BasketDao
    abstract fun localOrderDao(): LocalOrderDao
    abstract fun inStoreBasketDao(): InStoreBasketDao
    abstract fun sponsoredProductDao(): SponsoredProductDao
    abstract fun amendOrderSponsoredProductDao(): AmendOrderSponsoredProductDao
}

/**
 * SQLite requires a default for a NOT NULL column added by ALTER TABLE, so every existing product
 * row starts with is_available 0.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE product ADD COLUMN is_available INTEGER NOT NULL DEFAULT 0")
    }
}
/**
 * Replaces the separate basket tables with one flat local_basket_item table and adds an empty
 * local_order_item table. Product rows are copied through inner joins. A
 * product_quantity_in_basket row without a matching basket_item, product or quantity_option row is
 * therefore left out, and a product with two quantity_option rows yields two basket rows. uid is
 * not in the column list, so AUTOINCREMENT gives the copied rows fresh ids. Vague terms reuse
 * their name as both sku and title.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creating the new local_order_item
        database.execSQL("CREATE TABLE IF NOT EXISTS local_order_item (\n" +
                "    sku TEXT PRIMARY KEY NOT NULL, \n" +
                "    deleted INTEGER NOT NULL, \n" +
                "    title TEXT NOT NULL,\n" +
                "    quantity_description TEXT,\n" +
                "    top_level_category TEXT,\n" +
                "    primary_image_url TEXT,\n" +
                "    quantity_type TEXT NOT NULL,\n" +
                "    quantity_amount INTEGER NOT NULL,\n" +
                "    step_size INTEGER NOT NULL,\n" +
                "    minimum_value INTEGER NOT NULL,\n" +
                "    maximum_value INTEGER NOT NULL,\n" +
                "    price INTEGER NOT NULL,\n" +
                "    promotionalPrice INTEGER NOT NULL,\n" +
                "    unitPrice INTEGER NOT NULL,\n" +
                "    unit TEXT,\n" +
                "    order_item_type TEXT NOT NULL,\n" +
                "    is_available INTEGER NOT NULL,\n" +
                "    unavailability_reason TEXT NOT NULL,\n" +
                "    subject_for_removal INTEGER NOT NULL\n" +
                ")")
        // Creating the new local_basket_item
        database.execSQL("CREATE TABLE IF NOT EXISTS local_basket_item (\n" +
                "    uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                "    uuid TEXT,\n" +
                "    version INTEGER NOT NULL,\n" +
                "    dirty INTEGER NOT NULL, \n" +
                "    deleted INTEGER NOT NULL, \n" +
                "    marked INTEGER NOT NULL, \n" +
                "    sku TEXT NOT NULL,\n" +
                "    title TEXT NOT NULL,\n" +
                "    quantity_description TEXT,\n" +
                "    top_level_category TEXT,\n" +
                "    primary_image_url TEXT,\n" +
                "    quantity_type TEXT NOT NULL,\n" +
                "    quantity_amount INTEGER NOT NULL,\n" +
                "    step_size INTEGER NOT NULL,\n" +
                "    minimum_value INTEGER NOT NULL,\n" +
                "    maximum_value INTEGER NOT NULL,\n" +
                "    basket_item_type TEXT NOT NULL,\n" +
                "    is_available INTEGER NOT NULL\n" +
                ")")

        // Copy every product of the old basket into local_basket_item,
        // joined with its basket item, product and quantity option
        database.execSQL(
            "INSERT INTO local_basket_item (uuid, version, dirty, deleted, marked, sku, title,\n"  +
                    "                               quantity_description, top_level_category, primary_image_url,\n" +
                    "                               quantity_type, quantity_amount, step_size, minimum_value,\n" +
                    "                               maximum_value, basket_item_type, is_available)\n" +
                    "SELECT b.uuid, b.version, b.dirty, b.deleted, b.marked,\n" +
                    "       p.sku, p.title, p.quantity_description, p.top_level_category, p.primary_image_url,\n" +
                    "       pqb.quantity_type, pqb.quantity_amount,\n" +
                    "       qo.step_size, qo.min_value, qo.max_value, 'basket_product', p.is_available\n" +
                    "       FROM product_quantity_in_basket pqb\n" +
                    "INNER JOIN basket_item b ON pqb.basket_item_id = b.uid\n" +
                    "INNER JOIN product p ON pqb.product_sku = p.sku\n" +
                    "INNER JOIN quantity_option qo ON pqb.product_sku = qo.product_sku"
        )

        // Same as above but for vague_term
        // but we hardcode basket_vague_term basket_item_type, 1 as step_size, minimum_value, quantity_amount fields, 99 as maximum_value and TRUE as is_available
        database.execSQL(
            "INSERT INTO local_basket_item (uuid, version, dirty, deleted, marked, sku, title,\n"  +
                    "                               quantity_description, top_level_category, primary_image_url,\n" +
                    "                               quantity_type, quantity_amount, step_size, minimum_value,\n" +
                    "                               maximum_value, basket_item_type, is_available)\n" +
                    "SELECT b.uuid, b.version, b.dirty, b.deleted, b.marked,\n" +
                    "       vt.name, vt.name, '', '', '', '', 1, 1, 1, 99, 'basket_vague_term', 1  \n" +
                    "       FROM vague_term vt\n" +
                    "INNER JOIN basket_item b ON vt.basket_item_id = b.uid"
        )

        // Let's get rid of old tables
        database.execSQL("DROP TABLE basket_item")
        // The old tables are dropped only after both INSERT ... SELECT statements have read from
        // them; moving any drop earlier would make a copy fail on a missing table.
        database.execSQL("DROP TABLE vague_term")
        database.execSQL("DROP TABLE product")
        database.execSQL("DROP TABLE quantity_option")
        database.execSQL("DROP TABLE product_quantity_in_basket")
    }
}

/**
 * Adds an empty planogram table with nullable X and Y coordinates. It then removes is_available
 * and unavailability_reason from local_order_item by copying into a new table, dropping the old
 * one and renaming, rather than dropping columns in place.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Planogram category table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS plano_category_item (\n" +
                    "    identifier TEXT PRIMARY KEY NOT NULL,\n" +
                    "    type TEXT NOT NULL,\n" +
                    "    position INTEGER NOT NULL,\n" +
                    "    plano_category_title TEXT,\n" +
                    "    category_title TEXT,\n" +
                    "    X DOUBLE,\n" +
                    "    Y DOUBLE\n" +
                    ")"
        )

        // Recreate local_order_item without is_available and unavailability_reason
        database.execSQL("CREATE TABLE IF NOT EXISTS local_order_item_new (\n" +
                "    sku TEXT PRIMARY KEY NOT NULL,\n" +
                "    deleted INTEGER NOT NULL,\n" +
                "    title TEXT NOT NULL,\n" +
                "    quantity_description TEXT,\n" +
                "    top_level_category TEXT,\n" +
                "    primary_image_url TEXT,\n" +
                "    quantity_type TEXT NOT NULL,\n" +
                "    quantity_amount INTEGER NOT NULL,\n" +
                "    step_size INTEGER NOT NULL,\n" +
                "    minimum_value INTEGER NOT NULL,\n" +
                "    maximum_value INTEGER NOT NULL,\n" +
                "    price INTEGER NOT NULL,\n" +
                "    promotionalPrice INTEGER NOT NULL,\n" +
                "    unitPrice INTEGER NOT NULL,\n" +
                "    unit TEXT,\n" +
                "    order_item_type TEXT NOT NULL,\n" +
                "    subject_for_removal INTEGER NOT NULL\n" +
                ")")

        // The INSERT has no target column list, so the 17 selected columns fill
        // local_order_item_new by position; the SELECT order must stay identical to the CREATE
        // order above or values land in the wrong columns.
        database.execSQL("INSERT INTO local_order_item_new SELECT\n" +
                "    sku,\n" +
                "    deleted,\n" +
                "    title,\n" +
                "    quantity_description,\n" +
                "    top_level_category,\n" +
                "    primary_image_url,\n" +
                "    quantity_type,\n" +
                "    quantity_amount,\n" +
                "    step_size,\n" +
                "    minimum_value,\n" +
                "    maximum_value,\n" +
                "    price,\n" +
                "    promotionalPrice,\n" +
                "    unitPrice,\n" +
                "    unit,\n" +
                "    order_item_type,\n" +
                "    subject_for_removal\n" +
                "FROM local_order_item")

        // Dropping first frees the name, so the rename leaves the copied table as local_order_item
        // with all existing rows.
        database.execSQL("DROP TABLE local_order_item")
        database.execSQL("ALTER TABLE local_order_item_new RENAME TO local_order_item")
    }
}

/**
 * Re-adds unavailability_reason, which the previous step removed while it was NOT NULL, now as
 * nullable TEXT next to two new nullable columns; every existing order row gets NULL in all three.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE local_order_item ADD COLUMN availability TEXT")
        database.execSQL("ALTER TABLE local_order_item ADD COLUMN unavailability_label TEXT")
        database.execSQL("ALTER TABLE local_order_item ADD COLUMN unavailability_reason TEXT")
    }
}

/**
 * Sponsored products are keyed by sku, so each sku can occur at most once.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creating the sponsored product table
        database.execSQL("CREATE TABLE IF NOT EXISTS sponsored_product (\n" +
                "    sku TEXT PRIMARY KEY NOT NULL,\n" +
                "    auctionId TEXT NOT NULL,\n" +
                "    expireDateTime INTEGER NOT NULL\n" +
                ")")
    }
}

/**
 * Adds surcharge tables for basket and order items. Their foreign keys cascade, so while foreign
 * key checks are on, deleting a basket or order item deletes its surcharges, and changing its uid
 * or sku rewrites item_id or product_sku. Both link columns are nullable, and a surcharge row with
 * a NULL link is not checked against any parent.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS local_basket_item_surcharge (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL,\n" +
                "    item_id INTEGER,\n" +
                "    type TEXT NOT NULL,\n" +
                "    currency TEXT,\n" +
                "    amount TEXT,\n" +
                "    FOREIGN KEY(item_id)\n" +
                "        REFERENCES local_basket_item (uid)\n" +
                "        ON DELETE CASCADE\n" +
                "        ON UPDATE CASCADE\n" +
                ")")

        database.execSQL("CREATE TABLE IF NOT EXISTS local_order_item_surcharge (\n" +
                "    id INTEGER PRIMARY KEY NOT NULL,\n" +
                "    product_sku TEXT,\n" +
                "    type TEXT NOT NULL,\n" +
                "    currency TEXT,\n" +
                "    amount TEXT,\n" +
                "    FOREIGN KEY(product_sku)\n" +
                "        REFERENCES local_order_item (sku)\n" +
                "        ON DELETE CASCADE\n" +
                "        ON UPDATE CASCADE\n" +
                ")")
    }
}

/**
 * Removes duplicate basket rows, keeping the smallest uid for each uuid and title pair; for
 * example, rows 4 and 9 with the same uuid and title leave only 4. GROUP BY puts all NULL uuids in
 * one group, so rows with a NULL uuid and equal titles are deduplicated as well.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM local_basket_item\n" +
                "WHERE uid NOT IN (\n" +
                "    SELECT MIN(uid)\n" +
                "    FROM local_basket_item\n" +
                "    GROUP BY uuid, title\n" +
                ");")
    }
}

/**
 * dateTimeRetrieved is nullable, so existing sponsored products get NULL; isClicked is NOT NULL
 * and needs the default, so existing rows start at 0.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE sponsored_product ADD COLUMN dateTimeRetrieved INTEGER")
        database.execSQL("ALTER TABLE sponsored_product ADD COLUMN isClicked INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Adds a sponsored product table for amended orders, keyed by sku like sponsored_product, but
 * storing a quantity instead of expiry data.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS amend_order_sponsored_product (\n" +
                "    sku TEXT PRIMARY KEY NOT NULL,\n" +
                "    auctionId TEXT NOT NULL,\n" +
                "    quantity INTEGER NOT NULL\n" +
                ")")
    }
}

/**
 * stock_limit is nullable, so order items stored before this step hold NULL in it.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE local_order_item ADD COLUMN stock_limit INTEGER")
    }
}
