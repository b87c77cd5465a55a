/*
 * Assembles an OrderConfirmationViewModel from two caller-supplied positional parameters plus
 * several services resolved from the Koin scope. The parameters must arrive in a fixed order,
 * index 0 then index 1, for the lookups below to find the right values.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.SavedStateHandle
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.feature.checkout.confirmation.OrderConfirmationViewModel
import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationAnalyticsScreenTracking
import com.obdalio.feature.checkout.confirmation.processors.OrderProcessorFactory
import com.obdalio.services.account.user.Address
import com.obdalio.services.basket.BasketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderConfirmationViewModelFactory {
    operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): OrderConfirmationViewModel {
        // Index 0 is read as a nullable Address, so a caller may pass null. Whatever arrives is
        // forwarded unchanged as the view model's deliveryAddress.
        val storedRefundAddress = it.elementAt<Address?>(0, Address::class)
        // Index 1 must be a Boolean, and it becomes verifyUnavailableProducts. If the caller
        // passes fewer than two parameters, the elementAt lookup fails.
        val refundRequestEnabled = it.elementAt<Boolean>(1, Boolean::class)
        val savedStateHandle: SavedStateHandle = scope.get()
        val accountDao: AccountDao = scope.get()

        return OrderConfirmationViewModel(
            savedStateHandle = savedStateHandle,
            orderProcessorFactory = scope.get<OrderProcessorFactory>(),
            basketRepository = scope.get<BasketRepository>(),
            accountDao = accountDao,
            analytics = scope.get<OrderConfirmationAnalyticsScreenTracking>(),
            deliveryAddress = storedRefundAddress,
            verifyUnavailableProducts = refundRequestEnabled
        )
    }
}
