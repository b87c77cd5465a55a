/*
 * Keys for analytics extras in this feature; ORDER_ID holds the order id attached by the sort,
 * discard and empty-order events.
 */
package com.obdalio.feature.amendorder.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

enum class Values(override val value: String) : BaseAnalyticsKey {
    MESSAGE_TITLE("message_title"), MESSAGE_TEXT("message_text"), MESSAGE_TYPE("message_type"),
    ORDER_ID("order_id")
}
