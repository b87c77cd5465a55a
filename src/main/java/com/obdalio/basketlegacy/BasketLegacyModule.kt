package com.obdalio.basketlegacy

import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.manager.ShoppingListManager
import com.obdalio.basketlegacy.manager.impl.ShoppingListManagerImpl
import com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel
import com.obdalio.basketlegacy.shoppinglist.CheckoutRepository
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel
import com.obdalio.basketlegacy.shoppinglist.OrderCheckoutRepository
import com.obdalio.basketlegacy.shoppinglist.ShoppingListTrackingHelper
import com.obdalio.configuration.doubleClickCampaign.DoubleClickCampaignPreferencesDao
import com.obdalio.configuration.doubleClickCampaign.impl.DoubleClickCampaignPreferencesDaoImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The definitions of the legacy basket that other modules inject. The checkout state lives in
 * the single OrderCheckoutRepository, so every action view model built here sees the same state.
 */
val basketLegacyModule = module {
    single { FirebaseAnalyticsHelper(androidContext(), get()) }
    single { CheckoutSharedPreferences(androidContext(), get()) }
    single { OrderCheckoutRepository() }
    single { CheckoutRepository() }
    single<ShoppingListManager> { ShoppingListManagerImpl() }
    factory { ShoppingListTrackingHelper(get()) }
    factory { CheckoutActionViewModel() }
    factory { CommunicationActionViewModel() }
    // The legacy OrderDaoImpl reports purchases through the task-based campaign DAO. It reads the
    // same shared preferences as the newer campaign DAO, so both see one stored campaign.
    single<DoubleClickCampaignPreferencesDao> { DoubleClickCampaignPreferencesDaoImpl(androidContext(), get()) }
}
