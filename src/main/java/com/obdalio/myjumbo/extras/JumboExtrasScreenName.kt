/*
 * An enum with one constant, used as the screen name of the Extras tracking helper.
 */
package com.obdalio.myjumbo.extras

import com.obdalio.base.firebase.ScreenName

enum class JumboExtrasScreenName(override val value: String) : ScreenName {
    EXTRAS("jouw extra's pass")
}
