/*
 * Describes one page of an order query by offset, page size and optional status; the companion
 * holds status strings and a -1 constant.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPageInfo @JvmOverloads constructor(
    var offset: Int,
    val pageSize: Int,
    val status: String? = null
) {
    companion object {
        const val STATUS_COMPLETED = "picked_up"
        const val STATUS_EDITABLE = "editable"
        const val STATUS_OPEN = "open"
        const val NOT_INCLUDED = -1
    }
}
