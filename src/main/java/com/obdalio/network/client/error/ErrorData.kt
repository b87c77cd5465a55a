/*
 * Holds the extra details that accompany an error: it is read from JSON by a Moshi-generated
 * adapter and made Parcelable by hand. writeToParcel emits the fields in declaration order, and
 * Creator reads them back in exactly that order, so the two must change together. Each nullable
 * list is written as a 0/1 presence flag, then a size, then the items. The nullable spending limit
 * gets a flag followed by its own fields.
 */
package com.obdalio.network.client.error

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.network.model.ErrorProduct
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.SpendingLimit
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so the generated adapter fills absent JSON keys with null, false
 * or 0.
 */
@JsonClass(generateAdapter = true)
data class ErrorData(
    val dateOfBirth: String? = null,
    val restrictedProducts: List<RestrictedProduct>? = null,
    val restricted: Boolean = false,
    val cutOffDateTime: Long = 0,
    val startDateTime: Long = 0,
    val endDateTime: Long = 0,
    val ageRestrictedProducts: List<ErrorProduct>? = null,
    val unavailableProducts: List<ErrorProduct>? = null,
    val spendingLimit: SpendingLimit? = null
) : Parcelable {

    /**
     * dateOfBirth goes first as a nullable string, matched by the readString call at the start of
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfBirth)
        parcel.let {
            // For example, a list of two restricted products writes 1, then 2, then each product's
            // fields, while a null list writes only 0.
            if (restrictedProducts == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(restrictedProducts.size)
                restrictedProducts.forEach { product -> product.writeToParcel(it, flags) }
            }
        }
        // The boolean is stored as an int, 1 for true, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (restricted) 1 else 0)
        parcel.writeLong(cutOffDateTime)
        parcel.writeLong(startDateTime)
        parcel.writeLong(endDateTime)
        parcel.let {
            if (ageRestrictedProducts == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(ageRestrictedProducts.size)
                ageRestrictedProducts.forEach { product -> product.writeToParcel(it, flags) }
            }
        }
        parcel.let {
            if (unavailableProducts == null) it.writeInt(0) else {
                it.writeInt(1)
                it.writeInt(unavailableProducts.size)
                unavailableProducts.forEach { product -> product.writeToParcel(it, flags) }
            }
        }
        parcel.let {
            if (spendingLimit == null) it.writeInt(0) else {
                it.writeInt(1)
                // No size precedes the spending limit, since the reader calls
                // SpendingLimit.CREATOR straight after the flag.
                spendingLimit.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ErrorData> {
        // Reads the fields in the order written by writeToParcel; lists are a presence flag, a size and the items
        override fun createFromParcel(parcel: Parcel): ErrorData = ErrorData(
                parcel.readString(),
                parcel.let {
                    // A flag of 0 restores null. Otherwise the next int both presizes the
                    // ArrayList and sets how many products repeat reads.
                    if (it.readInt() == 0) null else {
                        val size = it.readInt()
                        ArrayList<RestrictedProduct>(size).apply {
                            repeat(size) { _ -> add(RestrictedProduct.CREATOR.createFromParcel(it)) }
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.let {
                    if (it.readInt() == 0) null else {
                        val size = it.readInt()
                        ArrayList<ErrorProduct>(size).apply {
                            // Items are read through parcelableCreator, while writeToParcel used
                            // ErrorProduct.writeToParcel, so both sides depend on ErrorProduct
                            // keeping one consistent layout.
                            repeat(size) { _ -> add(parcelableCreator<ErrorProduct>().createFromParcel(it)) }
                        }
                    }
                },
                parcel.let {
                    if (it.readInt() == 0) null else {
                        val size = it.readInt()
                        ArrayList<ErrorProduct>(size).apply {
                            repeat(size) { _ -> add(parcelableCreator<ErrorProduct>().createFromParcel(it)) }
                        }
                    }
                },
                parcel.let {
                    // This flag check mirrors the one written for spendingLimit, so a 0 restores
                    // null without reading further.
                    if (it.readInt() == 0) null else
                        SpendingLimit.CREATOR.createFromParcel(it)
                }
        )

        /**
         * Arrays of ErrorData are created with every slot null, to be filled as items are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<ErrorData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorData> = Creator()
    }
}
