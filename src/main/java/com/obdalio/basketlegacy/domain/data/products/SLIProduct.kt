/*
 * Wraps a catalogue ProductListItem as a shopping-list entry of type PRODUCT, taking its id,
 * title, category, availability and price from that item while quantity, marks and sync fields
 * come from AbstractSLI. Every construction first sets the quantity to the product's default
 * amount, and the Parcel constructor and the JSON adapter then overwrite it with stored values.
 * Any quantity change clears isPriceUpdated, and afterSyncCallback sets it again. writeToParcel
 * and the private Parcel constructor behind CREATOR must keep the same field order.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListCategorySorting
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SLIProduct(
    val data: ProductListItem,
) : AbstractSLI(), Parcelable {

    override var type: String = ShoppingListItemType.PRODUCT.value

    /**
     * Set only by afterSyncCallback and cleared by every increment, decrement or unit change, so
     * it stays true only while the quantity is unchanged since the last sync.
     */
    var isPriceUpdated: Boolean = false

    /**
     * Taken once from availability at construction and can be overwritten from JSON, whereas
     * isAvailable reads availability again on every access.
     */
    override var isOrderable: Boolean = data.availability.isAvailable

    /**
     * Zero marks "not yet computed"; neither the JSON keys nor the Parcel layout carry it.
     */
    @Transient
    private var stableId: Long = 0

    /**
     * This body runs after the primary constructor and init, so the parcelled quantity replaces
     * the default one; isOrderable, position and addedRemovedFrom are not in the parcel and keep
     * their construction values.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(ProductListItemImpl::class.java.classLoader) as? ProductListItem
            ?: throw IllegalStateException("Could not parse SLIProduct data from parcel")
    ) {
        quantity = parcel.readParcelable(QuantityUnit::class.java.classLoader)
            ?: throw IllegalStateException("Could not parse SLIProduct quantity from parcel")
        marked = parcel.readByte() != 0.toByte()
        // The stored type is always PRODUCT, so it is skipped
        parcel.readString()
        uuid = parcel.readString()
        version = parcel.readInt()
        isDeleted = parcel.readByte() != 0.toByte()
        isPriceUpdated = parcel.readByte() != 0.toByte()
    }

    init {
        quantity = product.quantityOption.withAmount(product.quantityOption.defaultAmount)
    }

    /**
     * Promotional price wins over the regular one; null when prices is missing or neither is set.
     */
    val price: Price?
        get() = data.prices?.promotionalPrice ?: data.prices?.price

    val product: ProductListItem
        get() = data

    override val id: String
        get() = data.id

    override val isGenericItem: Boolean = false

    override val itemTypeId: Int
        get() = ShoppingListItemType.PRODUCT.ordinal

    override val productId: String
        get() = data.id

    override val title: String
        get() = data.title

    override fun incrementBy(amount: Int) {
        super.incrementBy(amount)
        isPriceUpdated = false
    }

    override fun decrementBy(amount: Int) {
        super.decrementBy(amount)
        isPriceUpdated = false
    }

    override fun changeQuantityUnit(quantityUnit: QuantityUnit) {
        isPriceUpdated = false
        super.changeQuantityUnit(quantityUnit)
    }

    override val categoryDescription: String
        get() = data.topLevelCategory ?: ""

    fun getAmountUnit(): String = data.quantity ?: ""

    override fun afterSyncCallback() {
        isPriceUpdated = true
    }

    /**
     * Compares product ids only, so two entries for the same product with different uuids still
     * match.
     */
    override fun matchesSLI(sli: ShoppingListItem): Boolean {
        return sli is SLIProduct && data.id == sli.data.id
    }

    override val isAvailable: Boolean
        get() = product.availability.isAvailable

    override val categorySorting: ShoppingListCategorySorting
        get() = ShoppingListCategorySorting.fromString(data.topLevelCategory)

    override val isValid: Boolean = true

    override val labelToTrack: String get() = id

    override val valueToTrack: Long get() = price?.amount ?: 0

    override fun processQuantityUnit() {
        // Rebuilds the quantity from the product's quantity option while keeping the amount
        // already chosen.
        quantity = data.quantityOption.withAmount(quantity.amount)
    }

    /**
     * Returns a stable ID derived from the product id, computed once and cached.
     * The position is not used.
     */
    override fun getStableId(position: Int): Long {
        // If id.hashCode() is itself 0 the cache never sticks and the hash is recomputed on every
        // call, giving the same value; negative hashes stay negative when widened to Long.
        if (stableId == 0L)
            stableId = generateStableId().toLong()
        return stableId
    }

    private fun generateStableId(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(data, 0)
        writeParcelable(quantity, 0)
        writeByte((if (marked) 1 else 0).toByte())
        writeString(type)
        writeString(uuid)
        writeInt(version)
        writeByte((if (isDeleted) 1 else 0).toByte())
        writeByte((if (isPriceUpdated) 1 else 0).toByte())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SLIProduct> {
        override fun createFromParcel(parcel: Parcel): SLIProduct = SLIProduct(parcel)

        override fun newArray(size: Int): Array<SLIProduct?> = arrayOfNulls(size)
    }
}
