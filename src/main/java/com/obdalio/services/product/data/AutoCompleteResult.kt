/*
 * Holds a parsed autocomplete response: one InfoItem wrapping suggestion strings.
 */
package com.obdalio.services.product.data

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoCompleteResult(val autocomplete: InfoItem<List<String>>)
