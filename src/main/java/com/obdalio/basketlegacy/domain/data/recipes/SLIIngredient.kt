/*
 * Represents a shopping-list entry backed by a recipe ingredient holder and derives its title,
 * category, ids, price and match rules from the holder's optional product. When there is no
 * product, the entry is treated as a generic item. Construction seeds orderability and quantity
 * from the product's availability and quantity options. isPriceUpdated is cleared by amount
 * changes and set again by afterSyncCallback. For Parcelable support, writeToParcel writes the
 * holder and then the state fields in a fixed order, and the private Parcel constructor reads them
 * back in that same order.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListCategorySorting
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SLIIngredient(val data: IngredientSLHolder, amount: Int? = null, quantityUnit: String? = null) :
    AbstractSLI(), Parcelable
{
    // Zero means "not computed yet", and getStableId fills it on first use. It is written to
    // neither the parcel nor the JSON.
    @Transient
    private var stableId: Long = 0
    // Stays false after increment or decrement until afterSyncCallback sets it. Both the parcel
    // and JSON keep it.
    var isPriceUpdated = false

    override var type: String = ShoppingListItemType.INGREDIENT.value
    override val isValid: Boolean = true
    override var isOrderable: Boolean = false

    init {
        // Without a product, or without availability data, the entry is not orderable.
        isOrderable = ingredient.product?.availability?.isAvailable ?: false

        ingredient.product?.let {
            // When amount is null, the product's defaultAmount is used. Without a product,
            // quantity keeps the AbstractSLI value.
            quantity = it.quantityOption.withAmount(amount ?: it.quantityOption.defaultAmount)
        }
    }

    val ingredient: IngredientSLHolder
        get() = data
    override val title: String
        get() = data.getTitle()
    override val categoryDescription: String
        get() = data.product?.topLevelCategory ?: ShoppingListCategorySorting.ANDERS.value
    override val id: String
        get() = data.recipeId
    // Returns an empty string with no product, the product id when type is "ingredient", and the
    // recipe id for any other type.
    override val productId: String
        get() = if (data.product == null) "" else if (type == "ingredient") {
            data.product?.id ?: ""
        } else {
            id
        }

    // Based on the enum ordinal, so reordering ShoppingListItemType changes this value.
    override val itemTypeId: Int
        get() = ShoppingListItemType.INGREDIENT.ordinal
    // A promotional price wins over the regular price, and the result is null without a product.
    val price: Price?
        get() = data.product?.prices?.promotionalPrice ?: data.product?.prices?.price
    override val isGenericItem: Boolean
        get() = data.product == null

    // Copies only the limits and steps from the product's quantity option, or from PIECES for
    // generic items, so the entry's current amount is kept.
    override fun processQuantityUnit() {
        (data.product?.quantityOption ?: QuantityUnit.PIECES).let {
            quantity = quantity.copy(
                amountDecimal = it.amountDecimal,
                amountStep = it.amountStep,
                defaultAmount = it.defaultAmount,
                maximumAmount = it.maximumAmount,
                minimumAmount = it.minimumAmount
            )
        }
    }

    override fun incrementBy(amount: Int) {
        super.incrementBy(amount)
        isPriceUpdated = false
    }

    override fun decrementBy(amount: Int) {
        super.decrementBy(amount)
        isPriceUpdated = false
    }

    override val isAvailable: Boolean
        get() {
            return ingredient.product?.availability?.isAvailable ?: false
        }
    override val categorySorting: ShoppingListCategorySorting
        get() {
            return ShoppingListCategorySorting.fromString(data.product?.topLevelCategory ?: "")
        }
    override val labelToTrack: String
        get() = id
    // Tracks the price amount, or 0 when there is no product or price.
    override val valueToTrack: Long
        get() = price?.amount ?: 0L

    // The position is ignored, so an entry keeps one id wherever it sits in a list.
    override fun getStableId(position: Int): Long {
        if(this.stableId == 0L) {
            this.stableId = generateStableId()
        }
        return stableId
    }

    override fun afterSyncCallback() {
        this.isPriceUpdated = true
    }

    private fun generateStableId(): Long {

        // For example, recipe "r1" with product "p9" hashes "r1p9". A generic entry titled "Salt"
        // hashes "r1Salt".
        val titleOrProductID = "" + data.recipeId + (data.product?.id ?: title)
        return titleOrProductID.hashCode().toLong()
    }

    // Two product-backed entries match on product id, and two generic entries match on title. A
    // mixed pair, or any non-SLIIngredient, never matches.
    override fun matchesSLI(sli: ShoppingListItem): Boolean {
        if(sli is SLIIngredient) {
            return if (sli.data.product != null && data.product != null) {
                sli.data.product?.id == data.product?.id
            } else if (sli.data.product == null && data.product == null) {
                sli.data.getTitle() == data.getTitle()
            } else {
                false
            }
        }
        return false
    }


    // Reads the fields in the order written by writeToParcel
    private constructor(source: Parcel): this(requireNotNull(source.readParcelable<Parcelable>(IngredientSLHolder::class.java.classLoader) as? IngredientSLHolder)) {
        // The primary constructor has already seeded quantity and isOrderable from the product;
        // quantity is replaced here. isOrderable is not parceled, so it stays derived from current
        // availability.
        quantity = requireNotNull(source.readParcelable<QuantityUnit>(QuantityUnit::class.java.classLoader))
        marked = source.readByte() != 0.toByte()
        type = requireNotNull(source.readString())
        uuid = source.readString()
        version = source.readInt()
        isDeleted = source.readByte() != 0.toByte()
        isPriceUpdated = source.readByte() != 0.toByte()
    }

    override fun describeContents() = 0

    // The holder is written first, and the field order below must match the Parcel constructor
    // exactly.
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.writeParcelable(data, 0).also {
        dest.writeParcelable(quantity, 0)
        dest.writeByte(if (marked) 1 else 0)
        dest.writeString(type)
        dest.writeString(uuid)
        dest.writeInt(version)
        dest.writeByte(if (isDeleted) 1 else 0)
        dest.writeByte(if (isPriceUpdated) 1 else 0)
    }

    // Android looks up this CREATOR to rebuild entries from a Parcel.
    companion object CREATOR : Parcelable.Creator<SLIIngredient> {

        override fun createFromParcel(source: Parcel) = SLIIngredient(source)
        override fun newArray(size: Int) = arrayOfNulls<SLIIngredient>(size)
    }
}
