/*
 * An enum with one constant, used as the screen type of the Extras tracking helper.
 */
package com.obdalio.myjumbo.extras

import com.obdalio.base.firebase.ScreenType

enum class JumboExtrasScreenType(override val value: String) : ScreenType {
    EXTRAS("jouw extra's pass")
}
