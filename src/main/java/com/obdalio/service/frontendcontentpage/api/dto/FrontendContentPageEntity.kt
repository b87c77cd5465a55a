/*
 * Describes one node of a content page tree: a type string, optional attributes carrying a CSS
 * class and inner HTML, and a replaceable, nullable list of child nodes.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.Json

interface FrontendContentPageEntity {
    @Json(name = "type")
    val type: String
    @Json(name = "attributes")
    val attributes: JumPaddingAttributes?
    @Json(name = "children")
    var children: List<FrontendContentPageEntity>?

    data class JumPaddingAttributes(
        @Json(name = "class")val cssClass: String? = null,
        @Json(name = "innerHTML")val innerHtml: String? = null
    )

}
