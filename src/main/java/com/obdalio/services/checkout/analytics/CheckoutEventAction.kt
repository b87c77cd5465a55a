/*
 * Action labels for checkout events, paired with a CheckoutEventName inside EventBasicData, as
 * trackReservation does with its create or update pair. Most values are readable phrases with
 * spaces, some of them Dutch, and they are sent exactly as written.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class CheckoutEventAction(override val value: String) : BaseEventAction {
    CHECKOUT_STEP("checkout step"),
    CREATE_RESERVATION("create reservation"),
    UPDATE_RESERVATION("update reservation"),
    STORE_SELECTION("store selection"),
    AGE_CONFIRMATION("confirm age"),
    CHECKOUT_OPTION("checkout option"),
    ORDER_NOTIFICATIONS("push notifications for order"),
    GIVE_FEEDBACK("feedback geven"),
    GIVE_FEEDBACK_LATER("later feedback geven"),
    NEVER_GIVE_FEEDBACK("nooit feedback geven"),
    CLOSE("close"),
    ADD_SERVICE_CODE("add coupon"),
    /**
     * This value uses an underscore, unlike ADD_SERVICE_CODE, so reports must match the exact
     * spelling "remove_coupon".
     */
    REMOVE_SERVICE_CODE("remove_coupon"),
    FIRST_ORDER("first order"),
    ORDER("order"),
    ORDER_UPDATE("order update")
}
