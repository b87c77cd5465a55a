/*
 * Enum that supplies the analytics screen name for the vague term screen.
 */
package com.obdalio.search.analytics

import com.obdalio.base.firebase.ScreenName

enum class SearchVagueTermScreenName(override val value: String) : ScreenName {
    YOUR_IN_STORE_BASKET_LIST("jouw winkellijstje")
}
