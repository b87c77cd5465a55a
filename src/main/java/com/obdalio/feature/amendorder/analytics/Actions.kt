/*
 * Event action values for amend-order analytics, each exposing its text through BaseEventAction's
 * value. ORDER_CHANGED and ORDER_HAS_NOT_CHANGED are not used as actions; trackCtaClicked uses
 * them as label text.
 */
package com.obdalio.feature.amendorder.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class Actions(override val value: String) : BaseEventAction {
    SORT("sort"), DISCARD_CHANGES("discard changes"), EMPTY_ORDER("emptied open order"),
    ORDER_CHANGED("ga verder naar opslaan"),
    ORDER_HAS_NOT_CHANGED("bestelling zo laten")
}
