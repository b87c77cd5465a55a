/*
 * Category value sent with the saved-preferences event.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.BaseEventCategory

enum class OneTrustEvenCategory(override val value: String) : BaseEventCategory {
    SAVE_PREFERENCES("onetrust"),
}
