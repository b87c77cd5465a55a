/*
 * Holds one page of social list products and a total count, both optional on input.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListItemsDTO(
    val items: List<SocialListProduct> = emptyList(),
    val total: Int = 0
)
