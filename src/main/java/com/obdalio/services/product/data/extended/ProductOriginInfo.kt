/*
 * Carries up to eight optional provenance strings for a product, for example where it was born,
 * reared, slaughtered or cut. Every field defaults to null, so JSON may omit any of them, and a
 * generated Moshi adapter handles conversion. Parcel transfer writes and reads the eight strings
 * in one fixed order.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * This provides eight different fields:
 * - countryOfOrigin
 * - packedIn
 * - fishingArea
 * - placeOfBirth
 * - placeOfRearing
 * - heldIn
 * - placeOfSlaughter
 * - placeOfCut
 */
@JsonClass(generateAdapter = true)
data class ProductOriginInfo(
    val countryOfOrigin: String? = null,
    val packedIn: String? = null,
    val fishingArea: String? = null,
    val placeOfBirth: String? = null,
    val placeOfRearing: String? = null,
    val heldIn: String? = null,
    val placeOfSlaughter: String? = null,
    val placeOfCut: String? = null
) : Parcelable {

    /**
     * Reads the strings positionally in the order writeToParcel writes them; adding, removing or
     * reordering a field has to change both places together.
     */
    private constructor(input: Parcel) : this(
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString(),
            input.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * The write order is countryOfOrigin through placeOfCut, matching the constructor's parameter
     * order; null fields are written as null and come back as null.
     */
    override fun writeToParcel(dest: Parcel,
            flags: Int) = with(dest) {
        writeString(countryOfOrigin)
        writeString(packedIn)
        writeString(fishingArea)
        writeString(placeOfBirth)
        writeString(placeOfRearing)
        writeString(heldIn)
        writeString(placeOfSlaughter)
        writeString(placeOfCut)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOriginInfo> = object :
                Parcelable.Creator<ProductOriginInfo> {
            override fun createFromParcel(source: Parcel): ProductOriginInfo =
                    ProductOriginInfo(source)

            // Gives the framework an array of the right type with null slots for it to fill.
            override fun newArray(size: Int): Array<ProductOriginInfo?> = arrayOfNulls(size)
        }
    }
}
