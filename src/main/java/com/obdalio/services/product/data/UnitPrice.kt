/*
 * Pairs a unit code with a price and builds display text from the unit's format resource and the
 * price without its currency symbol.
 */
package com.obdalio.services.product.data

import android.os.Parcelable
import androidx.annotation.StringRes
import com.obdalio.base.core.Text
import com.obdalio.base.core.orEmpty
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnitPrice(
    var unit: String?,
    var price: Price?
) : Parcelable {

    @StringRes
    fun getStringResource(): Int {
        return UnitOperations.getStringResource(unit)
    }

    val displayUnitPrice: Text
        get() {
            // With no price the result is empty text, never a format missing its argument.
            return price?.let {
                Text.of(
                    getStringResource(),
                    it.formattedStringWithoutCurrencySymbol
                )
            }.orEmpty()
        }
}
