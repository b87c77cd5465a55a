/*
 * Translates app analytics event names and bundle keys into the Facebook event and parameter
 * enums. getFacebookEvent picks the Facebook event for a name. getFacebookEventBundle builds a new
 * bundle by passing each source key through getFacebookEventParameter and keeping only the keys
 * that map. Unknown names give null, so callers can skip them.
 */
package com.obdalio.base.facebook

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventName

/**
 * Any name not listed returns null; for example "query" gives SEARCH, while an unlisted name gives
 * null.
 */
fun getFacebookEvent(eventName: String): FacebookAnalyticsEvents? = when (eventName) {
  BaseEventName.Values.APP_VIEW.value -> FacebookAnalyticsEvents.PAGE_VIEW
  "query" -> FacebookAnalyticsEvents.SEARCH
  "add_to_cart" -> FacebookAnalyticsEvents.ADD_TO_CART
  "ecommerce_purchase" -> FacebookAnalyticsEvents.PURCHASE
  "first_order" -> FacebookAnalyticsEvents.FIRST_ORDER
  "checkout_progress" -> FacebookAnalyticsEvents.INIT_CHECKOUT
  "store_selection" -> FacebookAnalyticsEvents.CREATE_RESERVATION
  "create_reservation" -> FacebookAnalyticsEvents.SCHEDULE
  else -> null
}

/**
 * Values are stored through a string template, so a number 3 becomes "3" and a null value becomes
 * "null". Keys with no mapping are dropped.
 */
fun getFacebookEventBundle(bundle: Bundle): Bundle = bundleOf().apply {
  bundle.keySet().forEach {
    getFacebookEventParameter(it)?.let { parameter ->
      putString(parameter.value, "${bundle.get(it)}")
    }
  }
}

/**
 * "search_term" and "search_suggestion_term" both map to SEARCH_TERM, so if a bundle holds both,
 * the key iterated later overwrites the other.
 */
fun getFacebookEventParameter(parameterName: String): FacebookAnalyticsEventParameters? = when (parameterName) {
  BaseAnalyticsKey.Values.SCREEN_NAME.value -> FacebookAnalyticsEventParameters.PAGE_TYPE
  BaseAnalyticsKey.Values.EVENT_CATEGORY.value -> FacebookAnalyticsEventParameters.CATEGORY
  "search_term" -> FacebookAnalyticsEventParameters.SEARCH_TERM
  "search_suggestion_term" -> FacebookAnalyticsEventParameters.SEARCH_TERM
  "item_category" -> FacebookAnalyticsEventParameters.CONTENT_TYPE
  "item_id" -> FacebookAnalyticsEventParameters.CONTENT_IDS
  "value" -> FacebookAnalyticsEventParameters.VALUE
  "item_name" -> FacebookAnalyticsEventParameters.CONTENT_NAME
  "currency" -> FacebookAnalyticsEventParameters.CURRENCY
  BaseAnalyticsKey.Values.LOCATION_TYPE.value -> FacebookAnalyticsEventParameters.CONTENT_CATEGORY
  BaseAnalyticsKey.Values.LOCATION_SUBTYPE.value -> FacebookAnalyticsEventParameters.CONTENT_SUBCATEGORY
  "quantity" -> FacebookAnalyticsEventParameters.QUANTITY
  "customer_type" -> FacebookAnalyticsEventParameters.CUSTOMER_TYPE
  "fulfilmentType" -> FacebookAnalyticsEventParameters.TYPE
  "day_time" -> FacebookAnalyticsEventParameters.DATE_TIME
  else -> null
}
