/*
 * Separate class that forwards every navigation command member to SupInfoDestination, sharing its
 * route.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

internal class SupInfoDestinationBottomSheet : CheckoutNavigationCommand by SupInfoDestination
