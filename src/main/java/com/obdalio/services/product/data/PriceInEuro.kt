/*
 * Parcelable price whose currency and amount both stay as raw strings.
 */
package com.obdalio.services.product.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PriceInEuro(val currency: String?, val amount: String?) : Parcelable {

    /**
     * Null, unparsable or zero amounts give null; "12.50" becomes "12,50".
     */
    val amountIfNotZero: String? get() {
        return if ((amount?.toDoubleOrNull() ?: 0.0) == 0.0) null else amount?.replace(".", ",")
    }
}
