/*
 * Event names for the sort, discard and empty-order events, written in snake_case, unlike the
 * matching Actions texts.
 */
package com.obdalio.feature.amendorder.analytics

import com.obdalio.base.firebase.BaseEventName

enum class Events(override val value: String) : BaseEventName {
    SORT("sort"), DISCARD_CHANGES("discard_changes"), EMPTY_ORDER("emptied_open_order")
}
