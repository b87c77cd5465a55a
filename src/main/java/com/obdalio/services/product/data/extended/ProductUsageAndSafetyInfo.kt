/*
 * Six optional usage and safety strings, all defaulting to null, which Moshi reads through its own
 * JSON adapter and Android can carry in a Parcel.
 */
package com.obdalio.services.product.data.extended

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductUsageAndSafetyInfo(
        val alcoholAndTobaccoDisclaimer: String? = null,
        val methodOfPreparation: String? = null,
        val storageType: String? = null,
        val recyclingInfo: String? = null,
        val preparationAndUsage: String? = null,
        val safetyWarning: String? = null
) : Parcelable
