/*
 * Bundle keys that checkout tracking writes for location, quantity type, removal action and shown
 * messages, visible only within this module.
 */
package com.obdalio.feature.checkout

internal object Keys {
    const val LOCATION_STATE = "location_state"
    const val LOCATION_TYPE = "location_type"
    const val LOCATION_SUBTYPE = "location_subtype"

    const val QUANTITY_TYPE = "quantity_type"

    const val REMOVE_ACTION = "remove_action"

    const val MESSAGE_TITLE = "message_title"
    const val MESSAGE_TEXT = "message_text"
}
