/*
 * Event name reported when consent preferences are saved.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.BaseEventName

enum class OneTrustEventName(override val value: String) : BaseEventName {
    SAVE_PREFERENCES("onetrust_save_preferences"),
}
