/*
 * Names the two order screens; each value holds a Dutch screen label.
 */
package com.obdalio.services.order.analytics

import com.obdalio.base.firebase.ScreenName

enum class OrderScreenName(override val value: String) : ScreenName {
	ORDERS_OVERVIEW("mijn bestellingen"),
	ORDER_DETAILS("bestelling details")
}
