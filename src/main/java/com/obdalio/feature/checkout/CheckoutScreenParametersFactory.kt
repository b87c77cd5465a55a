/*
 * Supplies the injection parameters for the checkout screen as a parameter definition that Koin
 * invokes lazily.
 */
package com.obdalio.feature.checkout

import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class CheckoutScreenParametersFactory(private val isHomeDelivery: Boolean) : Function0<ParametersHolder> {

    /**
     * True yields HD_SCREEN and false yields PUP_SCREEN, wrapped as the single injected parameter.
     */
    override fun invoke(): ParametersHolder = parametersOf(if (isHomeDelivery) CheckoutScreenSubType.HD_SCREEN else CheckoutScreenSubType.PUP_SCREEN)
}
