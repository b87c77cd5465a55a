/*
 * Each constant's Json name equals its jsonValue string, so Moshi output and code that uses
 * jsonValue see the same text.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.Json

/*
 * Possible types of quickfilters / filter groups
 */
enum class FilterGroupType(val jsonValue: String) {
    @Json(name = "active")
    ACTIVE("active"),
    @Json(name = "group")
    GROUP("group"),
    @Json(name = "quickfilter")
    QUICKFILTER("quickfilter")
}
