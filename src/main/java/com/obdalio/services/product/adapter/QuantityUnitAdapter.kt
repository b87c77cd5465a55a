/*
 * Converts QuantityUnit to and from two JSON shapes, and the qualifier on the declared type picks
 * the shape. @QuantityOnly is a bare amount plus unit. @QuantityOption is a unit with minimum,
 * default, maximum, step and optional decimal settings, either as a single value or as a list.
 * Each method works through an intermediate data class, whose own adapter parses the fields; the
 * methods here only map between that class and QuantityUnit.
 */
package com.obdalio.services.product.adapter

import com.obdalio.services.product.data.QuantityUnit
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal class QuantityUnitAdapter {

    /**
     * Both fields are required; a missing or null field makes reading fail before readQuantityOnly
     * runs.
     */
    @JsonClass(generateAdapter = true)
    internal data class QuantityOnlyData(val amount: Int, val unit: String)

    /**
     * The unit is matched by exact string equality, so a unit spelled differently in case falls
     * through to the generic constructor.
     */
    @FromJson
    @QuantityOnly
    fun readQuantityOnly(data: QuantityOnlyData) = when (data.unit) {
        // Known units start from their predefined settings
        QuantityUnit.PIECES.unit -> QuantityUnit.PIECES.withAmount(data.amount)
        QuantityUnit.GRAMS.unit -> QuantityUnit.GRAMS.withAmount(data.amount)
        else -> QuantityUnit(data.unit, data.amount)
    }

    @ToJson
    fun writeQuantityOnly(@QuantityOnly quantityUnit: QuantityUnit): QuantityOnlyData {
        // Only amount and unit are written, so any range or step settings on the unit are lost in
        // this form.
        return QuantityOnlyData(quantityUnit.amount, quantityUnit.unit)
    }

    /**
     * Absent fields take these defaults, e.g. {"unit":"g"} reads as minimum 1, default 1, step 1,
     * the default maximum and no decimal setting.
     */
    @JsonClass(generateAdapter = true)
    internal data class QuantityOptionData(
        val unit: String,
        val minimumAmount: Int = 1,
        val defaultAmount: Int = 1,
        val maximumAmount: Int = QuantityUnit.MAX_AMOUNT_DEFAULT,
        val amountStep: Int = 1,
        val amountDecimal: Int? = null
    )

    @FromJson
    @QuantityOption
    fun readQuantityOption(data: QuantityOptionData) = QuantityUnit(
        unit = data.unit,
        minimumAmount = data.minimumAmount,
        defaultAmount = data.defaultAmount,
        maximumAmount = data.maximumAmount,
        amountStep = data.amountStep,
        amountDecimal = data.amountDecimal
    )

    /**
     * Each !! throws NullPointerException if that setting is null on the QuantityUnit;
     * amountDecimal may be null and is passed through as is.
     */
    @ToJson
    fun writeQuantityOption(@QuantityOption quantityUnit: QuantityUnit) = QuantityOptionData(
        unit = quantityUnit.unit,
        minimumAmount = quantityUnit.minimumAmount!!,
        defaultAmount = quantityUnit.defaultAmount!!,
        maximumAmount = quantityUnit.maximumAmount!!,
        amountStep = quantityUnit.amountStep!!,
        amountDecimal = quantityUnit.amountDecimal
    )

    /**
     * Maps each element just as readQuantityOption does; an empty JSON array gives an empty list.
     */
    @FromJson
    @QuantityOption
    fun readQuantityOptionList(data: List<QuantityOptionData>) = data.map {
        QuantityUnit(
            unit = it.unit,
            minimumAmount = it.minimumAmount,
            defaultAmount = it.defaultAmount,
            maximumAmount = it.maximumAmount,
            amountStep = it.amountStep,
            amountDecimal = it.amountDecimal
        )
    }

    /**
     * The same !! checks apply per element, so one unit with a null setting aborts writing the
     * whole list.
     */
    @ToJson
    fun writeQuantityOptionsList(@QuantityOption quantityUnits: List<QuantityUnit>) = quantityUnits.map {
        QuantityOptionData(
            unit = it.unit,
            minimumAmount = it.minimumAmount!!,
            defaultAmount = it.defaultAmount!!,
            maximumAmount = it.maximumAmount!!,
            amountStep = it.amountStep!!,
            amountDecimal = it.amountDecimal
        )
    }
}
