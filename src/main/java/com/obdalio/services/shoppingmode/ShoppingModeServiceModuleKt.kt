/*
 * Registers one Koin singleton of ShoppingModeManagerImpl under both ShoppingModeManager and
 * ShoppingModeState, so both lookups return the same instance.
 */
package com.obdalio.services.shoppingmode

import org.koin.dsl.binds
import org.koin.dsl.module
import kotlin.reflect.KClass

val shoppingModeServiceModule = module {
    single {
        ShoppingModeManagerImpl(
            jumboSharedPreferences = get(),
            amendOrderRepository = get(ShoppingModeQualifier.AmendOrder),
            basketRepository = get(ShoppingModeQualifier.Basket),
            storeIdProvider = get(),
            remoteLogger = get(),
        )
    } binds arrayOf<KClass<*>>(
        ShoppingModeManager::class,
        ShoppingModeState::class,
    )
}
