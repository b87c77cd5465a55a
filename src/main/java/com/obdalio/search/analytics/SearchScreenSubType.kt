/*
 * Enum that supplies the search screen subtype as its analytics string value.
 */
package com.obdalio.search.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class SearchScreenSubType(override val value: String) : ScreenSubType {
    SEARCH("search")
}
