/*
 * Sole order sub-type, which OrderAnalyticsScreenTracking returns by default.
 */
package com.obdalio.services.order.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class OrderScreenSubType(override val value: String) : ScreenSubType {
	ORDERS("my orders")
}
