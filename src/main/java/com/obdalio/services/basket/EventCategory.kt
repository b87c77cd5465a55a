/*
 * Holds the lowercase category strings attached to basket analytics events.
 */
package com.obdalio.services.basket

object EventCategory {
    const val CLICKS = "clicks"
    const val IMPRESSIONS = "impressions"
    const val MESSAGES = "messages"
    const val NOTES = "notes"
    const val SEARCH = "search"
}
