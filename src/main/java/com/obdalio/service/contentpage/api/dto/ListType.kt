/*
 * List kinds, mapped in JSON to lowercase bullets, numbers, icons or links.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.Json

enum class ListType {
    @Json(name = "bullets")
    BULLETS,

    @Json(name = "numbers")
    NUMBERS,

    @Json(name = "icons")
    ICONS,

    @Json(name = "links")
    LINKS
}
