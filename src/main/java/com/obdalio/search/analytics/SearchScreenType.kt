/*
 * Enum that supplies the search screen type as its analytics string value.
 */
package com.obdalio.search.analytics

import com.obdalio.base.firebase.ScreenType

enum class SearchScreenType(override val value: String) : ScreenType {
    SEARCH("my jumbo")
}
