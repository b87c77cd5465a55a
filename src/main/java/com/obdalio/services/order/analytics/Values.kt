/*
 * Holds shared analytics string constants for the order package.
 */
package com.obdalio.services.order.analytics

object Values {
	const val OPEN_MY_ORDER = "open my order"
}
