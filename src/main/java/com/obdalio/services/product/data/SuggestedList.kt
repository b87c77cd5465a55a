/*
 * Describes one suggested list whose fields also satisfy ListMetadata; only thumbnail and
 * productImages may be null, and every other field is required in JSON.
 */
package com.obdalio.services.product.data

import com.obdalio.uicomponent.lister.cartridges.lists.ListMetadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedList(
    override val listID: String,
    override val title: String,
    override val thumbnail: String?,
    override val productImages: List<String>?,
    override val followers: Int,
    override val author: String,
    override val verified: Boolean
) : ListMetadata
