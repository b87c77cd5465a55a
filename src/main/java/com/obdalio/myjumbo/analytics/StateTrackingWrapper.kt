/*
 * Wraps one nullable Order in a data class, so two instances are equal when their orders are.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.services.order.dto.Order

data class StateTrackingWrapper(
    val relevantOrder: Order?,
)
