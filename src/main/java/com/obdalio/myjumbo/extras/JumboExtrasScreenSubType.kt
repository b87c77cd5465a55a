/*
 * An enum with one constant, used as the screen sub type of the Extras tracking helper.
 */
package com.obdalio.myjumbo.extras

import com.obdalio.base.firebase.ScreenSubType

enum class JumboExtrasScreenSubType(override val value: String) : ScreenSubType {
    EXTRAS("jouw extra's pass")
}
