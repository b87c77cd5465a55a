/*
 * Wraps a list of guidelines for JSON and Parcel transfer. writeToParcel writes the list size and
 * then each entry in order. The Parcel constructor reads that count and then rebuilds exactly that
 * many entries through the entry's CREATOR, so the two sides must stay in step.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductNutritionalGuidelines(
    val entries: List<ProductNutritionalGuideline>
) : Parcelable {

    private constructor(input: Parcel) : this(
            ArrayList<ProductNutritionalGuideline>().apply {
                // The leading int decides how many entries are read. An empty list writes 0 and
                // reads back as an empty ArrayList.
                repeat(input.readInt()) {
                    add(ProductNutritionalGuideline.CREATOR.createFromParcel(input))
                }
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) = with(dest) {
        writeInt(entries.size)
        // Each entry writes its three strings straight into the same Parcel, passing the caller's
        // flags through unchanged.
        entries.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductNutritionalGuidelines> = object :
                Parcelable.Creator<ProductNutritionalGuidelines> {
            override fun createFromParcel(source: Parcel): ProductNutritionalGuidelines =
                    ProductNutritionalGuidelines(source)

            override fun newArray(size: Int): Array<ProductNutritionalGuidelines?> =
                    arrayOfNulls(size)
        }
    }
}
