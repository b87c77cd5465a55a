/*
 * Collects parameter key strings for list analytics bundles, one constant per key, each equal to
 * its own name in lowercase. Being internal, they are visible only within this module; the
 * tracking helper writes these same keys as literals.
 */
package com.obdalio.services.lists.analytics

internal object Keys {
    internal const val CLICK_TEXT = "click_text"
    internal const val LIST_AUTHOR = "list_author"
    internal const val LIST_NAME = "list_name"
    internal const val LIST_SIZE = "list_size"
    internal const val LIST_TYPE = "list_type"
    internal const val SEARCH_TERM = "search_term"
    internal const val MESSAGE_TEXT = "message_text"
    internal const val MESSAGE_TITLE = "message_title"
    internal const val UNIT = "unit"
    internal const val WEIGHT = "weight"
    internal const val FOLLOWER_AMOUNT = "follower_amount"
    internal const val LIST_ID = "list_id"
    internal const val LIST_DESCRIPTION = "list_description"
    internal const val LIST_POSITION = "list_position"
    internal const val USER_ICON = "user_icon"
}
