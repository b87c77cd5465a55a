/*
 * Sends shopping list analytics events through FirebaseAnalyticsTracker. trackButtonClick takes
 * the communication view state and derives two values from it: a fallback event label and a screen
 * state value stored under KEY_SCREEN_STATE. Both derivations are when expressions over the enum,
 * so the compiler requires every constant to be handled and a new constant must be added to both.
 * The other two methods send fixed events that do not depend on any state.
 */
package com.obdalio.basketlegacy.shoppinglist

import com.obdalio.base.firebase.FirebaseAnalyticsTracker

class ShoppingListTrackingHelper(
    val analytics: FirebaseAnalyticsTracker
) {

    /**
     * An explicit buttonLabel wins, and even an empty one is used as is; the label is derived from
     * state only when buttonLabel is null.
     */
    fun trackButtonClick(
        state: CommunicationActionViewModel.CommunicationActionViewState,
        buttonLabel: String?,
    ) {

        // The category and action are fixed, so only the label and the screen_state parameter vary
        // between clicks.
        analytics.trackEvent(
            eventCategory = "ecommerce",
            eventLabel = buttonLabel ?: determineCommunicationButtonLabelValue(state),
            eventAction = "button click",
            extend = {
                putString(KEY_SCREEN_STATE, determineStateValue(state))
            })
    }

    /**
     * This event carries an event name but no label, unlike trackButtonClick.
     */
    fun trackOnMakeReservationCtaClicked() {
        analytics.trackEvent(
            eventCategory = "ecommerce",
            eventAction = "button click",
            eventName = "on_make_reservation_clicked"
        )
    }

    /**
     * A reserved slot without both an order and an item gives "wijzigen"; no slot with exactly one
     * of order or item gives "reserveer"; an order plus an item gives "nieuwe bestelling" without
     * a slot and "bestellen" with one.
     */
    private fun determineCommunicationButtonLabelValue(trackingLabel: CommunicationActionViewModel.CommunicationActionViewState): String {
        return when (trackingLabel) {
            // Only the fully empty state gets an empty label.
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> ""
            // For example, NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT maps here, because
            // it has a slot and an item but no open order.
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT -> "wijzigen"
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> "reserveer"

            CommunicationActionViewModel.CommunicationActionViewState.A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> "nieuwe bestelling"
            CommunicationActionViewModel.CommunicationActionViewState.A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT, CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT -> "bestellen"
        }

    }

    /**
     * Only the order and slot flags decide the result, except that the fully empty state is kept
     * apart; a single open order and multiple open orders give the same value.
     */
    private fun determineStateValue(trackingLabel: CommunicationActionViewModel.CommunicationActionViewState) =
        when (trackingLabel) {
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT ->
                "no order | no products"

            // These are the states with no open order in which an item, a slot or both are
            // present.
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT ->
                "no order"

            // Any open order without a reserved slot maps here, whether or not the basket has
            // items.
            CommunicationActionViewModel.CommunicationActionViewState.AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT ->
                "open order"

            // Any open order with a reserved slot maps here, whatever the item count.
            CommunicationActionViewModel.CommunicationActionViewState.A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            CommunicationActionViewModel.CommunicationActionViewState.MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT ->
                "open order | timeslot reserved"
        }

    /**
     * This uses the "clicks" category rather than "ecommerce", and it adds a component parameter
     * through the extend block.
     */
    fun trackOpenSearch() {
        this.analytics.trackEvent(
            eventCategory = "clicks",
            eventLabel = "search",
            eventAction = "open",
            eventName = "open"
        ) {
            putString("component", "icon")
        }
    }

    companion object {
        /**
         * This is the parameter key under which trackButtonClick puts the value from
         * determineStateValue.
         */
        const val KEY_SCREEN_STATE = "screen_state"
    }
}
