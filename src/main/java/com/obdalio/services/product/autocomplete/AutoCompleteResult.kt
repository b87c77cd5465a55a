/*
 * Holds one required autocomplete field: a list of strings wrapped in InfoItem.
 */
package com.obdalio.services.product.autocomplete

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteResult(
    val autocomplete: InfoItem<List<String>>
)
