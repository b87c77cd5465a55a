/*
 * Pairs an optional Price with an optional unit for comparative pricing, with a hand-written
 * Parcel format and a mapping from unit strings to UnitType.
 */
package com.obdalio.basketlegacy.domain.data.products

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.obdalio.libraries.l10n.R
import com.obdalio.services.product.data.Price
import com.squareup.moshi.Json

@SuppressLint("ParcelCreator")
data class UnitPrice(
    var price: Price?,
    var unit: UnitType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(price, flags)
        // A 0/1 flag precedes the unit so the reader knows whether an enum name follows; the unit
        // is stored by its constant name, not its value.
        if (unit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(unit!!.name)
        }
    }

    enum class UnitType(val value: String) {
        @Json(name = "kg") KG("kg"),
        @Json(name = "l") L("l"),
        @Json(name = "piece") PIECE("piece"),
        @Json(name = "pieces") PIECES("pieces");

        @get:StringRes
        val stringResource: Int
            get() = when (this) {
                KG -> R.string.products_label_comparativePrice_kg_format
                L -> R.string.products_label_comparativePrice_l_format
                // Both piece units share one label.
                PIECE,
                PIECES -> R.string.products_label_comparativePrice_piece_format
            }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitPrice> = object : Parcelable.Creator<UnitPrice> {
            override fun createFromParcel(source: Parcel): UnitPrice {
                return UnitPrice(
                    source.readParcelable(UnitPrice::class.java.classLoader),
                    source.readInt().takeIf { it != 0 }?.let { UnitType.valueOf(source.readString()!!) }
                )
            }

            override fun newArray(size: Int): Array<UnitPrice?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun getUnit(unitValue: String?): UnitType {
            return when (unitValue) {
                "kg" -> UnitType.KG
                "l" -> UnitType.L
                else -> UnitType.PIECE
            }
        }
    }
}
