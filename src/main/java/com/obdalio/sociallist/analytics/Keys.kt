/*
 * Collects the bundle parameter keys for list details, search terms and message title and text;
 * SocialListTrackingHelper writes the same key strings as literals.
 */
package com.obdalio.sociallist.analytics

object Keys {
    const val LIST_NAME = "list_name"
    const val LIST_ID = "list_id"
    const val LIST_TYPE = "list_type"
    const val LIST_AUTHOR = "list_author"
    const val LIST_SIZE = "list_size"
    const val FOLLOWER_AMOUNT = "follower_amount"
    const val SEARCH_TERM = "search_term"

    const val MESSAGE_TITLE = "message_title"
    const val MESSAGE_TEXT = "message_text"
}
