/*
 * Lists the basket's event actions, each exposing its string through value.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.firebase.BaseEventAction

enum class BasketActions(override val value: String) : BaseEventAction {
    MERGE_BASKET("merge basket with open order"),
    ADD_TO_EXISTING_ORDER("toevoegen aan huidige bestelling");
}
