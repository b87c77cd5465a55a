/*
 * Models a free-text shopping list item that has only a title. It reports fixed values for
 * category, id, availability and orderability, and keeps its title inside the parcelable Data
 * object. It can be written to and restored from a Parcel in a fixed field order, and Moshi reads
 * and writes it through SLICustomJsonAdapter, which the @JsonClass annotation leads it to.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
class SLICustom(val data: Data) : AbstractSLI(), Parcelable {
    /**
     * Cached on the first getStableId call. It is transient and is not parcelled, so a restored
     * item computes it again.
     */
    @Transient
    private var stableId: Long = 0
    override var type = ShoppingListItemType.CUSTOM.value

    /**
     * Backed by data.title, so setting the title also changes the Data that is parcelled and
     * serialised.
     */
    override var title: String
        get() = data.title
        set(title) {
            data.title = title
        }
    override val categoryDescription: String
        get() = ShoppingListCategorySorting.ANDERS.value
    override val categorySorting: ShoppingListCategorySorting
        get() = ShoppingListCategorySorting.ANDERS
    override val id: String
        get() = ""

    override val productId: String
        get() = ""
    override val isAvailable: Boolean
        get() = false
    override val isGenericItem: Boolean
        get() = true
    override val itemTypeId: Int
        get() = ShoppingListItemType.CUSTOM.ordinal
    override val labelToTrack: String
        get() = title
    override val valueToTrack: Long
        get() = 0L

    override fun processQuantityUnit() {
        // Keep the current type and amount, take the limits of a piece unit.
        quantity = quantity.copy(
            amountStep = QuantityUnit.PIECES.amountStep,
            minimumAmount = QuantityUnit.PIECES.minimumAmount,
            defaultAmount = QuantityUnit.PIECES.defaultAmount,
            maximumAmount = QuantityUnit.PIECES.maximumAmount,
            amountDecimal = QuantityUnit.PIECES.amountDecimal
        )
    }

    /**
     * Assignments are discarded, so the value always reads false, even after JSON has set it.
     */
    override var isOrderable: Boolean
        get() = false
        set(value) {}

    override val isValid: Boolean
        get() = true

    /**
     * Matches only other custom items whose titles are equal when case is ignored, such as Milk
     * and milk.
     */
    override fun matchesSLI(sli: ShoppingListItem): Boolean {
        return sli is SLICustom && sli.title.equals(title, ignoreCase = true)
    }

    /**
     * Zero means not yet computed, so a hash that is itself zero is recomputed on each call. The
     * position from the first computing call is kept, so later positions do not change the id.
     */
    override fun getStableId(position: Int): Long {
        if (stableId == 0L) {
            stableId = generateStableId(position).toLong()
        }
        return stableId
    }

    /**
     * Hashes the title joined with the position; for example, Milk and 3 give the hash of Milk3.
     */
    private fun generateStableId(position: Int): Int {
        return (title + position).hashCode()
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. addedRemovedFrom and
     * position are not parcelled, so they come back as null and -1. A missing Data, quantity or
     * type makes requireNotNull throw.
     */
    private constructor(parcel: Parcel) : this(requireNotNull(parcel.readParcelable<Parcelable>(Data::class.java.classLoader) as? Data)) {
        quantity = requireNotNull(parcel.readParcelable<QuantityUnit>(QuantityUnit::class.java.classLoader))
        marked = parcel.readByte() != 0.toByte()
        type = requireNotNull(parcel.readString())
        uuid = parcel.readString()
        version = parcel.readInt()
        isDeleted = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, 0)
        dest.writeParcelable(quantity, 0)
        dest.writeByte(if (marked) 1.toByte() else 0.toByte())
        dest.writeString(type)
        dest.writeString(uuid)
        dest.writeInt(version)
        dest.writeByte(if (isDeleted) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    @Parcelize
    class Data(
        var title: String,
        var id: String? = null
    ) : Parcelable

    companion object CREATOR : Parcelable.Creator<SLICustom> {
        override fun createFromParcel(source: Parcel): SLICustom {
            return SLICustom(source)
        }

        override fun newArray(size: Int): Array<SLICustom?> {
            return arrayOfNulls(size)
        }
    }
}
