/*
 * Holds two lists of ProductAllergen, contains and mayContain, and flattens them into a Parcel as
 * a count followed by each element, rebuilding them in the same order.
 */
package com.obdalio.services.product.data.extended

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.ProductAllergen

data class ProductAllergensInfo(
    val contains: List<ProductAllergen> = emptyList(),
    val mayContain: List<ProductAllergen> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size written here is what createFromParcel repeats on, so an empty list writes 0 and
        // reads back empty.
        parcel.writeInt(this.contains.size)
        this.contains.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(this.mayContain.size)
        this.mayContain.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAllergensInfo> {
        override fun createFromParcel(parcel: Parcel): ProductAllergensInfo {
            return ProductAllergensInfo(
                mutableListOf<ProductAllergen>().apply {
                    repeat(parcel.readInt()) {
                        // parcelableCreator finds ProductAllergen's creator. Each element must
                        // read exactly the bytes its writeToParcel wrote, or the mayContain count
                        // that follows is read from the wrong position.
                        add(parcelableCreator<ProductAllergen>().createFromParcel(parcel))
                    }
                },
                mutableListOf<ProductAllergen>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<ProductAllergen>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductAllergensInfo?> {
            return arrayOfNulls(size)
        }
    }
}
