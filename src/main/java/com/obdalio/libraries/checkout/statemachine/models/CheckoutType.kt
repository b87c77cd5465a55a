/*
 * Lists six checkout flow kinds, from a plain checkout to reservation and order updates.
 */
package com.obdalio.libraries.checkout.statemachine.models

enum class CheckoutType {
        CHECKOUT,
        RESERVATION,
        UPDATE_RESERVATION,
        UPDATE_ORDER_TIMESLOT,
        AMEND_ORDER,
        SERVICE_CODE,
    }
