/*
 * Title and sort key pair implementing the UI component's SortOption, mapped to JSON.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOption(
    override val title: String,
    override val sort: String
) : com.obdalio.uicomponent.sort.SortOption
