package com.obdalio.search

/**
 * Parameter keys used for Analytics tracking.
 */
object AnalyticsParameter {
    /**
     * Name of the Shopping list
     */
    const val LIST_NAME = "list_name"

    /**
     * List author
     */
    const val LIST_AUTHOR = "list_author"

    /**
     * Follower amount value
     */
    const val FOLLOWER_AMOUNT = "follower_amount"

    /**
     * List ID
     */
    const val LIST_ID = "list_id"

    /**
     * User icon
     */
    const val USER_ICON = "user_icon"

    /**
     * List position
     */
    const val LIST_POSITION = "list_position"

}
