/*
 * Lists basket analytics event names, each exposing its string through value.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.firebase.BaseEventName

enum class BasketEventNames(override val value: String): BaseEventName {
    MERGE_BASKET("merge_basket_with_open_order"),
}
