/*
 * Holds the bundle keys for the extra parameters on basket analytics events. Most keys are
 * snake_case, but the two assistance product keys are camelCase, so each key must be copied
 * exactly and cannot be derived from its constant name.
 */
package com.obdalio.services.basket

object Keys {
    const val ASSISTANCE_PRODUCT_ID = "assistanceProductId"
    const val ASSISTANCE_PRODUCT_NAME = "assistanceProductName"
    const val IS_BUNDLE = "is_bundle"
    const val LOCATION_STATE = "location_state"
    const val LOCATION_SUBTYPE = "location_subtype"
    const val LOCATION_TYPE = "location_type"
    const val MESSAGE_TEXT = "message_text"
    const val MESSAGE_TITLE = "message_title"
    const val NOTE_TEXT = "note_text"
    const val POSITION = "position"
    const val PREVIOUS_QUANTITY = "previous_quantity"
    const val QUANTITY_TYPE = "quantity_type"
    const val REMOVE_ACTION = "remove_action"
    const val STICKERS = "stickers"
    const val TAGS = "tags"
    const val TOTAL_QUANTITY = "total_quantity"
}
