/*
 * Merges the amend-order start contracts of the order cell, order details, basket, checkout and
 * onboarding features into one interface. AmendOrderModeStartNavigationHandlerImpl then serves all
 * of them with shared state about the order being amended.
 */
package com.obdalio.navigation.amendorder

import com.obdalio.feature.amendorder.onboarding.OnboardingAmendOrderModeStartHandler
import com.obdalio.feature.basket.basket.BasketAmendOrderModeStartHandler
import com.obdalio.feature.checkout.CheckoutAmendOrderModeStartHandler
import com.obdalio.feature.orders.details.sections.OrderDetailsAmendOrderModeStartHandler
import com.obdalio.order.relevantordercell.RelevantOrderCellAmendOrderModeStartHandler

interface AmendOrderModeStartNavigationHandler :
    RelevantOrderCellAmendOrderModeStartHandler,
    OrderDetailsAmendOrderModeStartHandler,
    BasketAmendOrderModeStartHandler,
    CheckoutAmendOrderModeStartHandler,
    OnboardingAmendOrderModeStartHandler
