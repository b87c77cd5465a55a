package com.obdalio.storage.basket

import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ShoppingListItem

sealed class LocalBasketItem(
    open val uuid: String?,
    open val version: Int = 0,
    open val dirty: Boolean = false,
    open val deleted: Boolean = false,
    open val marked: Boolean = false,
    override open val surcharges: List<ProductSurcharge> = emptyList(),
) : ShoppingListItem {
    /**
     * Marked alone never triggers a sync; a missing uuid, local edits or a pending delete do.
     */
    val needsSync: Boolean
        get() = uuid == null || dirty || deleted

    data class Product(
        override val uuid: String?,
        override val sku: String,
        override val title: String,
        override val quantityDescription: String?,
        override val topLevelCategory: String?,
        override val primaryImageUrl: String?,
        override val quantityType: QuantityType,
        override val quantityAmount: Int,
        override val quantityOption: QuantityOption,
        override val version: Int = 0,
        override val dirty: Boolean = false,
        override val deleted: Boolean = false,
        override val marked: Boolean = false,
        override val surcharges: List<ProductSurcharge> = emptyList(),
    ) : LocalBasketItem(uuid, version, dirty, deleted, marked, surcharges) {
        /**
         * Body property, so it is left out of the generated equals and copy parameters but rebuilt
         * on every copy.
         */
        val basicInfo = BasicInfo(uuid = uuid, sku = sku)

        data class BasicInfo(
            val uuid: String?,
            val sku: String,
        )
    }

    /**
     * Passes no surcharges, so they always stay empty.
     */
    data class VagueTerm(
        override val uuid: String?,
        override val title: String,
        override val version: Int = 0,
        override val dirty: Boolean = false,
        override val deleted: Boolean = false,
        override val marked: Boolean = false,
    ) : LocalBasketItem(uuid, version, dirty, deleted, marked) {
        val basicInfo = BasicInfo(uuid = uuid, title = title)

        /**
         * Placeholder product fields so a free-text term still satisfies ShoppingListItem;
         * quantityAmount stays zero.
         */
        override val sku = ""
        override val quantityType = QuantityType.PIECES
        override val quantityOption = QuantityOption.DEFAULT
        override val primaryImageUrl: String? = null
        override val quantityAmount: Int = 0
        override val quantityDescription: String? = null
        override val topLevelCategory: String? = null

        // Vague terms are compared by their text and state only, not by uuid or sync metadata.
        override fun equals(other: Any?): Boolean {
            return other is VagueTerm &&
                title == other.title &&
                marked == other.marked &&
                deleted == other.deleted
        }

        override fun hashCode(): Int {
            // Hashes only the fields equals compares, so equal terms always hash alike; two terms
            // with the same title, marked and deleted but different uuid or version collide by
            // design.
            return title.hashCode() * 31 + marked.hashCode() * 47 + deleted.hashCode() * 51
        }

        data class BasicInfo(
            val uuid: String?,
            val title: String,
        )
    }
}
