/*
 * Screen names used by filter analytics, each with its string value.
 */
package com.obdalio.uicomponent.filter.analytics

import com.obdalio.base.firebase.ScreenName

enum class FilterScreenName(override val value: String) : ScreenName {

    FILTER("filteren")

}
