/*
 * Sole order screen type, which OrderAnalyticsScreenTracking returns as its screenType.
 */
package com.obdalio.services.order.analytics

import com.obdalio.base.firebase.ScreenType

enum class OrderScreenType(override val value: String) : ScreenType {
	ORDERS("my jumbo")
}
