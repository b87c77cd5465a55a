/*
 * Holds constant analytics values, and AMEND_ORDER is the location subtype sent on quantity-change
 * events.
 */
package com.obdalio.services.order.amendorder.analytics

object Values {

    const val AMEND_ORDER = "amend order"
}
