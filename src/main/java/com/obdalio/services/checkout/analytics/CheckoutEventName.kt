/*
 * Snake_case event names for checkout analytics. trackReservation chooses CREATE_RESERVATION or
 * UPDATE_RESERVATION depending on whether a previous slot exists, and the SERVICE_CODE entries are
 * sent as coupon events.
 */
package com.obdalio.services.checkout.analytics

import com.obdalio.base.firebase.BaseEventName

enum class CheckoutEventName(override val value: String) : BaseEventName {
    BEGIN_CHECKOUT("begin_checkout"),
    CHECKOUT_STEP("checkout_step"),
    CHECKOUT_PROGRESS("checkout_progress"),
    CREATE_RESERVATION("create_reservation"),
    UPDATE_RESERVATION("update_reservation"),
    STORE_SELECTION("store_selection"),
    AGE_CONFIRMATION("age_confirmation"),
    CHECKOUT_OPTION("checkout_option"),
    CLOSE("close"),
    ADD_SERVICE_CODE("add_coupon"),
    REMOVE_SERVICE_CODE("remove_coupon"),
    PURCHASE("purchase")


}
