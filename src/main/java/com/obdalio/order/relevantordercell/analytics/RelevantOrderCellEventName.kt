/*
 * Analytics event names for the relevant-order cell, each exposing its string value through
 * BaseEventName.
 */
package com.obdalio.order.relevantordercell.analytics

import com.obdalio.base.firebase.BaseEventName

enum class RelevantOrderCellEventName(override val value: String) : BaseEventName {
    START_LOGIN("start_login")
}
