/*
 * Models basket entries kept on the device as either catalog products or free-text vague terms,
 * and converts them to and from storage rows. The sealed base holds the sync bookkeeping that both
 * kinds share: uuid, version, dirty, deleted and marked. toLocalBasketItemEntity flattens either
 * kind into one entity tagged with a basketItemType, and toLocalBasketItem reads that tag back to
 * rebuild the matching subclass. Surcharges travel in separate surcharge rows and are attached
 * only to products.
 */
package com.obdalio.storage.basket

import com.obdalio.services.product.data.PriceInEuro
import com.obdalio.services.product.data.ProductSurcharge
import com.obdalio.services.product.data.ProductSurchargeType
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
     * True when the item has no uuid, has local edits, or is flagged deleted. For example, a newly
     * added term with uuid null needs sync even while dirty is false.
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
         * Built once from the constructor values, so a copy() with a new uuid or sku gets a
         * matching BasicInfo.
         */
        val basicInfo = BasicInfo(uuid = uuid, sku = sku)

        data class BasicInfo(
            val uuid: String?,
            val sku: String,
        )
    }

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
         * These fixed values fill the product-only fields of ShoppingListItem, so a vague term can
         * be written to the same entity columns as a product.
         */
        override val sku = ""
        override val quantityType = QuantityType.PIECES
        override val quantityOption = QuantityOption.DEFAULT
        override val primaryImageUrl: String? = null
        override val quantityAmount: Int = 0
        override val quantityDescription: String? = null
        override val topLevelCategory: String? = null

        // Vague terms are compared by their text, state and sync state (uuid, dirty), not by version: a term
        // that a sync confirmed is then seen as synced.
        override fun equals(other: Any?): Boolean {
            return other is VagueTerm &&
                title == other.title &&
                uuid == other.uuid &&
                dirty == other.dirty &&
                marked == other.marked &&
                deleted == other.deleted
        }

        /**
         * Uses only title, marked and deleted. Objects that are equal share all three, so this
         * stays consistent with equals even though uuid and dirty are left out.
         */
        override fun hashCode(): Int {
            return title.hashCode() * 31 + marked.hashCode() * 47 + deleted.hashCode() * 51
        }

        data class BasicInfo(
            val uuid: String?,
            val title: String,
        )
    }
}

/**
 * Keeps the original order. A list without products gives an empty list.
 */
fun List<LocalBasketItem>.getAllProductItems(): List<LocalBasketItem.Product> =
    this.filterIsInstance<LocalBasketItem.Product>()

fun List<LocalBasketItem>.getAllVagueTermItems(): List<LocalBasketItem.VagueTerm> =
    this.filterIsInstance<LocalBasketItem.VagueTerm>()

/**
 * The quantityOption is split into stepSize, minimumValue and maximumValue columns. Surcharges are
 * not part of this row, and the subtype is kept only as basketItemType.
 */
fun LocalBasketItem.toLocalBasketItemEntity(): LocalBasketItemEntity = LocalBasketItemEntity(
    uuid = uuid,
    version = version,
    dirty = dirty,
    deleted = deleted,
    marked = marked,
    sku = sku,
    title = title,
    quantityDescription = quantityDescription,
    topLevelCategory = topLevelCategory,
    primaryImageUrl = primaryImageUrl,
    quantityType = quantityType,
    quantityAmount = quantityAmount,
    stepSize = quantityOption.stepSize,
    minimumValue = quantityOption.minimumValue,
    maximumValue = quantityOption.maximumValue,
    basketItemType = when (this) {
        is LocalBasketItem.Product -> BasketItemType.BASKET_PRODUCT
        is LocalBasketItem.VagueTerm -> BasketItemType.BASKET_VAGUE_TERM
    },
)

/**
 * The when covers both BasketItemType values, so it needs no else branch. Any surcharge rows that
 * belong to a vague term are ignored.
 */
fun LocalBasketItemWithSurcharges.toLocalBasketItem(): LocalBasketItem {
    val entity = localBasketItemEntity
    return when (entity.basketItemType) {
        BasketItemType.BASKET_PRODUCT -> LocalBasketItem.Product(
            entity.uuid,
            entity.sku,
            entity.title,
            entity.quantityDescription,
            entity.topLevelCategory,
            entity.primaryImageUrl,
            entity.quantityType,
            entity.quantityAmount,
            QuantityOption(entity.quantityType, entity.stepSize, entity.minimumValue, entity.maximumValue),
            entity.version,
            entity.dirty,
            entity.deleted,
            entity.marked,
            // Surcharges without an amount are dropped
            surcharges.mapNotNull { it.toProductSurcharge() },
        )
        BasketItemType.BASKET_VAGUE_TERM -> LocalBasketItem.VagueTerm(
            entity.uuid,
            entity.title,
            entity.version,
            entity.dirty,
            entity.deleted,
            entity.marked,
        )
    }
}

/**
 * A type of "SUP" maps to SUP, and every other string maps to OTHER. Surcharges with a null amount
 * give null, and the caller filters these out.
 */
fun LocalBasketItemSurcharge.toProductSurcharge(): ProductSurcharge? {
    if (amount == null) {
        return null
    }
    return ProductSurcharge(
        if (type == "SUP") ProductSurchargeType.SUP else ProductSurchargeType.OTHER,
        PriceInEuro(currency, amount),
    )
}

/**
 * Stores the enum name, so SUP becomes "SUP" and maps back to SUP when read. A null currency is
 * stored as an empty string. The basketItemId links the row to its owning item.
 */
fun ProductSurcharge.toLocalBasketItemSurcharge(basketItemId: Int? = null): LocalBasketItemSurcharge =
    LocalBasketItemSurcharge(
        basketItemId = basketItemId,
        type = type.name,
        currency = value.currency ?: "",
        amount = value.amount,
    )
