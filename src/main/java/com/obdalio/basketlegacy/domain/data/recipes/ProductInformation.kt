/*
 * Pairs a product with a quantity and carries it between Android components as a Parcel, or to and
 * from JSON through the annotated adapters. Parceling writes the product, then the quantity's
 * amount and unit, and reading must follow the same order.
 */
package com.obdalio.basketlegacy.domain.data.recipes

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonClass

/**
 * A missing quantity defaults to amount 1, while a Quantity built without an amount gets 0.
 */
@JsonClass(generateAdapter = true)
data class ProductInformation(
        val product: ProductListItem,
        val quantity: Quantity = Quantity(1, "")
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        // Quantity writes its fields straight into this parcel, not as a nested Parcelable, so
        // they must be read back with Quantity.CREATOR rather than readParcelable.
        quantity.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInformation> = Creator()
    }

    class Creator : Parcelable.Creator<ProductInformation> {
        /**
         * The !! throws if the parcel held a null product.
         */
        override fun createFromParcel(parcel: Parcel) = ProductInformation(
                parcel.readParcelable(ProductInformation::class.java.classLoader)!!,
                Quantity.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ProductInformation?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Quantity(
            val amount: Int = 0,
            val unit: String
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(amount)
            writeString(unit)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Quantity> = Creator()
        }

        class Creator : Parcelable.Creator<Quantity> {
            /**
             * Reads amount then unit, matching writeToParcel; a null unit string throws.
             */
            override fun createFromParcel(source: Parcel) = Quantity(
                    source.readInt(),
                    source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<Quantity>(size)
        }
    }
}
