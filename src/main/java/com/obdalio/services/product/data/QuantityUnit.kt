/*
 * Holds a product quantity with its unit, bounds and step size, derives a display string and
 * min/max checks from it, and moves the amount by whole steps. Every change returns a copy, so
 * instances stay immutable. The class is read by Moshi and parcelled by hand: writeToParcel and
 * CREATOR must handle the fields in the same order, and amountDecimal is preceded by a presence
 * flag.
 */
package com.obdalio.services.product.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Immutable domain model of quantity details.
 * Default instances can be found in QuantityUnit.Companion
 */
@JsonClass(generateAdapter = true)
data class QuantityUnit(
    val unit: String,
    val amount: Int = 0,
    val minimumAmount: Int = 0,
    val defaultAmount: Int = 0,
    val maximumAmount: Int = MAX_AMOUNT_DEFAULT,
    val amountStep: Int = 1,
    val amountDecimal: Int? = null
) : Parcelable {

    /**
     * Builds the display text from unit and amount. Amount 2 with unit "pieces" gives "2 pieces",
     * and amount 0 gives the unit alone. With no unit, a positive amount gives just the number.
     * Any other case, such as a negative amount, falls through to the else branch.
     */
    val string: String
        get() {
            return when {
                unit.isNotEmpty() && amount > 0 -> "$amount $unit"
                unit.isNotEmpty() && amount == 0 -> unit
                unit.isEmpty() && amount > 0 -> "$amount"
                else -> ""
            }
        }

    /**
     * Integer division drops any partial step, so GRAMS at amount 250 with step 100 gives 2.
     */
    val quantityAsSteps: Int
        get() {
            return (amount / amountStep)
        }

    val isMin: Boolean
        get() {
            return amount <= minimumAmount
        }

    val isBelowMin: Boolean
        get() {
            return amount < minimumAmount
        }

    val isMax: Boolean
        get() {
            return amount >= maximumAmount
        }

    val isAboveMax: Boolean
        get() {
            return amount > maximumAmount
        }


    fun withAmount(amount: Int) =
        copy(amount = amount)

    /**
     * Adds whole steps, then caps the result at maximumAmount. GRAMS at 1900 plus 2 would reach
     * 2100, so it becomes 2000.
     */
    operator fun plus(value: Int) =
        copy(amount = amount + (value * amountStep))
            .run { if (amount > this@QuantityUnit.maximumAmount) copy(amount = this@QuantityUnit.maximumAmount) else this }

    operator fun minus(value: Int) =
        copy(amount = amount - (value * amountStep))

    companion object {
        // Cap applied when the maximumAmount argument is left out.
        const val MAX_AMOUNT_DEFAULT = 99
        val PIECES = QuantityUnit(unit = "pieces", amount = 1, minimumAmount = 1, defaultAmount = 1, maximumAmount = 999, amountStep = 1, amountDecimal = 0)
        val GRAMS = QuantityUnit(unit = "grams", amount = 100, minimumAmount = 100, defaultAmount = 100, maximumAmount = 2000, amountStep = 100, amountDecimal = 0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<QuantityUnit> {
            // Reads the fields in the exact order writeToParcel writes them. A leading int of 0
            // means amountDecimal is null; any other flag means the next int is its value.
            override fun createFromParcel(parcel: Parcel) = QuantityUnit(
                unit = parcel.readString()!!,
                amount = parcel.readInt(),
                minimumAmount = parcel.readInt(),
                defaultAmount = parcel.readInt(),
                maximumAmount = parcel.readInt(),
                amountStep = parcel.readInt(),
                amountDecimal = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<out QuantityUnit?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(unit)
            writeInt(amount)
            writeInt(minimumAmount)
            writeInt(defaultAmount)
            writeInt(maximumAmount)
            writeInt(amountStep)
            // The let block runs before the outer writeInt. So a non-null value writes flag 1 and
            // then the value, while null writes only 0, which matches what createFromParcel
            // expects.
            writeInt(amountDecimal.let { value ->
                if (value == null) 0
                else {
                    writeInt(1)
                    value
                }
            })
        }
    }
}
