/*
 * Room DAO for the local_basket_items table, which holds product rows and vague-term rows told
 * apart by a type column whose text matches the BasketItemType labels. Rows are soft-deleted
 * through an is_deleted flag. getItems and observeItems hide flagged rows, getMarkedItems shows
 * them, and undeleteItems clears the flag. Queries marked @Transaction load each row together with
 * its surcharges in one consistent read.
 */
package com.obdalio.storage.basket

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface BasketDao {
    @Query("DELETE FROM local_basket_items")
    suspend fun clear()

    /**
     * Matches on identifier rather than product_sku and ignores is_deleted, so a flagged product
     * is still returned here, unlike in getProducts.
     */
    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE identifier = :sku AND type = 'basket_product'")
    suspend fun getProduct(sku: String): LocalBasketItemWithSurcharges?

    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE product_sku IN(:skus) AND type = 'basket_product' AND is_deleted = 0 ")
    suspend fun getProducts(skus: List<String>): List<LocalBasketItemWithSurcharges>

    /**
     * The inner select finds the SKUs of the given non-deleted product uids. The outer select then
     * returns every non-deleted product SKU that matches it through LIKE.
     */
    @Query("SELECT product_sku FROM local_basket_items WHERE product_sku LIKE (SELECT product_sku FROM local_basket_items WHERE uid IN(:basketItemUids) AND type = 'basket_product' AND is_deleted = 0) AND type = 'basket_product' AND is_deleted = 0 ")
    suspend fun getSkusForUids(basketItemUids: List<Int>): List<String>

    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE identifier = :name AND type = 'basket_vague_term'")
    suspend fun getVagueTerm(name: String): LocalBasketItemWithSurcharges?

    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE product_sku NOT NULL AND type = 'basket_product'")
    suspend fun getAllProducts(): List<LocalBasketItemWithSurcharges>

    /**
     * Filters on description_plain, while getItems and getMarkedItems filter vague terms on
     * description.
     */
    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE description_plain NOT NULL AND type = 'basket_vague_term'")
    suspend fun getAllVagueTerms(): List<LocalBasketItemWithSurcharges>

    @Query("DELETE FROM local_basket_items WHERE type = 'basket_product'")
    suspend fun clearProducts()

    /**
     * There is no type filter, so any row whose identifier equals the SKU is deleted.
     */
    @Query("DELETE FROM local_basket_items WHERE identifier = :sku")
    suspend fun clearProduct(sku: String)

    /**
     * Matches on description with no type filter, so rows of either type with that description are
     * deleted.
     */
    @Query("DELETE FROM local_basket_items WHERE description = :vagueTermName")
    suspend fun clearVagueTerm(vagueTermName: String)

    @Query("DELETE FROM local_basket_items WHERE description IN(:vagueTermNames)")
    suspend fun clearVagueTerms(vagueTermNames: List<String>)

    /**
     * Rows come back ordered by uid, then by SKU, which keeps the list in a stable order.
     */
    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE ((product_sku NOT NULL AND type = 'basket_product') OR (description NOT NULL AND type = 'basket_vague_term')) AND is_deleted != 1 ORDER BY uid, product_sku")
    suspend fun getItems(): List<LocalBasketItemWithSurcharges>

    /**
     * Same as getItems without the is_deleted filter, so soft-deleted rows are included.
     */
    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE ((product_sku NOT NULL AND type = 'basket_product') OR (description NOT NULL AND type = 'basket_vague_term')) ORDER BY uid, product_sku")
    suspend fun getMarkedItems(): List<LocalBasketItemWithSurcharges>

    @Transaction
    @Query("SELECT * FROM local_basket_items WHERE ((product_sku NOT NULL AND type = 'basket_product') OR (description NOT NULL AND type = 'basket_vague_term')) AND is_deleted != 1 ORDER BY uid, product_sku")
    fun observeItems(): LiveData<List<LocalBasketItemWithSurcharges>>

    /**
     * Returns the SQLite rowid of the new row. The default conflict strategy aborts, so a
     * duplicate key throws an error.
     */
    @Insert
    suspend fun insertItem(localBasketItemEntity: LocalBasketItemEntity): Long

    @Insert
    suspend fun insertItemSurcharge(localBasketItemEntity: LocalBasketItemSurcharge)

    /**
     * Rows are matched by primary key. An entity with no stored match changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(localBasketItemEntity: LocalBasketItemEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItems(localBasketItemEntity: List<LocalBasketItemEntity>)

    @Update
    suspend fun updateItemSurcharge(localBasketItemEntity: LocalBasketItemSurcharge)

    @Query("UPDATE local_basket_items SET is_deleted = 0")
    suspend fun undeleteItems()

    @Query("UPDATE local_basket_items SET is_deleted = 0 WHERE uid IN(:basketItemUids)")
    suspend fun undeleteItems(basketItemUids: List<Int>)
}
