/*
 * Collection record built from JSON by a generated Moshi adapter and Java-Serializable;
 * categoryId, filterId and imageInfo may be absent and then default to null.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Collection(
    var id: String,
    var name: String,
    val numberOfItems: Long,
    val categoryId: String? = null,
    val filterId: String? = null,
    val imageInfo: ImageInfo? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized forms readable after compatible class
         * changes.
         */
        private const val serialVersionUID = -7160240561932152813L
    }
}
