/*
 * Event names given to AppEventsLogger.logEvent; the value string, not the constant name, is what
 * gets logged.
 */
package com.obdalio.base.facebook

import com.obdalio.base.firebase.BaseEventName

enum class FacebookAnalyticsEvents(override val value: String) : BaseEventName {
  PAGE_VIEW("Page View"),
  SEARCH("Search"),
  ADD_TO_CART("Add to cart"),
  PURCHASE("Purchase"),
  FIRST_ORDER("Firstorder"),
  INIT_CHECKOUT("Initiate checkout"),
  CREATE_RESERVATION("KiesLocatie"),
  SCHEDULE("Schedule"),
}
