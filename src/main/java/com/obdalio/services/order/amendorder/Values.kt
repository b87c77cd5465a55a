/*
 * Holds the location subtype string that QuantityChangeTracker attaches to every event.
 */
package com.obdalio.services.order.amendorder

object Values {
    internal const val AMEND_ORDER = "amend order"
}
