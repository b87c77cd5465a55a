/*
 * The single event category for this area, with its reported string value.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.BaseEventCategory

enum class ProfileEventCategory(override val value: String) : BaseEventCategory {
    MY_JUMBO("my jumbo")
}
