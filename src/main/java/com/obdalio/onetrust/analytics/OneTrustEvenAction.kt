/*
 * Action value sent with the saved-preferences event.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class OneTrustEvenAction(override val value: String) : BaseEventAction {
    SAVE_PREFERENCES("save preference"),
}
