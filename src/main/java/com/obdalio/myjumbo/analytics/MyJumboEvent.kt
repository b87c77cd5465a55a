/*
 * Names the analytics event sent when a My Jumbo view completes.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.BaseEventName

internal enum class MyJumboEvent(override val value: String) : BaseEventName {
    APP_VIEW_COMPLETE("app_view_complete")
}
