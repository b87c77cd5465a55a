/*
 * Data class for a list overview block whose properties hold list ids and a display mode. The
 * JsonClass annotation has Moshi build its adapter.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JumboListOverviewEntity(
    val properties: JumboListOverviewProperties,
    override val type: String,
    override var children: List<FrontendContentPageEntity>? = null,
    override val attributes: FrontendContentPageEntity.JumPaddingAttributes? = null,
) : FrontendContentPageEntity {
    data class JumboListOverviewProperties(
        val listIds: List<String>,
        val displayAs: String,
    )

    companion object {
        /**
         * Two type strings name this block; the constructor does not check type against either.
         */
        const val TYPE = "jum-list-overview"
        const val TYPE_ALT = "fep-list-overview"
    }
}
