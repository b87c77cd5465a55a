/*
 * Screen subtype value sent to analytics for the My Jumbo screen.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class MyJumboScreenSubType(override val value: String) : ScreenSubType {
    MY_JUMBO("my jumbo")
}
