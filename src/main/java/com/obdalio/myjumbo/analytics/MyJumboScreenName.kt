/*
 * Screen names sent to analytics for the My Jumbo and lists screens.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.ScreenName

enum class MyJumboScreenName(override val value: String) : ScreenName {
    MY_JUMBO("mijn jumbo"),
    LISTS("jumbo lijstjes")
}
