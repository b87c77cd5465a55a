/*
 * Pairs an SLIProduct with a changeable checked flag, which Moshi maps to the JSON key "checked".
 */
package com.obdalio.basketlegacy.domain.data.products

import com.squareup.moshi.Json

data class CheckableSLIProduct(
    val sliProduct: SLIProduct,
    @Json(name = "checked") var isChecked: Boolean = false
)
