/*
 * Each value string is the exact key written into the outgoing bundle, so changing a value changes
 * what Facebook receives, while renaming a constant does not.
 */
package com.obdalio.base.facebook

import com.obdalio.base.firebase.BaseEventName

enum class FacebookAnalyticsEventParameters(override val value: String) : BaseEventName {
  BRAND("brand"),
  PAGE_TYPE("page_type"),
  CATEGORY("categorie"),
  SEARCH_TERM("search_string_value"),
  CONTENT_TYPE("content_type"),
  CONTENT_IDS("content_ids"),
  VALUE("value"),
  CONTENT_NAME("content_name"),
  CURRENCY("currency"),
  CONTENT_CATEGORY("content_category"),
  CONTENT_SUBCATEGORY("content_subcategory"),
  QUANTITY("quantity"),
  CUSTOMER_TYPE("customer_type"),
  TYPE("type"),
  DATE_TIME("date, time"),
}
