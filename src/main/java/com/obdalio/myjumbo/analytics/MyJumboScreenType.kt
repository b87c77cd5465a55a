/*
 * Screen types; the single MY_JUMBO entry carries the text "my jumbo".
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.ScreenType

enum class MyJumboScreenType(override val value: String) : ScreenType {
    MY_JUMBO("my jumbo");
}
