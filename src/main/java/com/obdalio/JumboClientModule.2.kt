package com.obdalio

import com.obdalio.network.adapter.DateJsonAdapter
import com.obdalio.network.adapter.LocalDateAdapter
import com.obdalio.network.adapter.VoidAdapter
import com.obdalio.network.extensions.addAll
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.product.adapter.QuantityUnitAdapter
import com.obdalio.services.product.data.ProductSurchargeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.time.LocalDate
import java.util.Date

/**
 * single entries are built once per Koin container and then shared, factory entries are rebuilt on
 * every lookup, and the viewModel entry is kept per ViewModelStoreOwner.
 */
val jumboClientModule: Module = module {
    single(definition = ShoppingListDestinationsProviderDefinition)
    viewModel(definition = NavigationHomeViewModelDefinition)
    single(definition = UxApiEnvironmentOverrideDefinition)
    single(definition = PublicGatewayEnvironmentOverrideDefinition)
    // Both Moshi instances share one type, so each needs its own qualifier, and injection sites
    // must ask for the same name or resolution fails.
    single(named("searchFilterMoshi"), definition = SearchFilterMoshiDefinition)
    single(named("searchFilterGroupMoshi"), definition = SearchFilterGroupMoshiDefinition)
    single(definition = NetworkSettingsDefinition)
    single(definition = BuildInfoSettingsDefinition)
    single(definition = UsabillaSettingsDefinition)
    factory(definition = LeakCanaryPreferencesDefinition)
    single(definition = LeakCanarySettingsDefinition)
    single(definition = ServiceChatHelperDefinition)
    factory(definition = HelloSecondaryDeeplinkProcessorDefinition)
}

/**
 * Moshi tries adapters in the order added, so factories from the scope win over the fixed adapters
 * below. Unknown Gender values decode to null and unknown surcharge types to OTHER.
 * KotlinJsonAdapterFactory goes last as the reflective fallback.
 */
internal fun Moshi.Builder.withDefaultAdapters(scope: Scope): Moshi.Builder =
    addAll(scope.getAll<JsonAdapter.Factory>())
        .add(Date::class.java, DateJsonAdapter())
        .add(LocalDate::class.java, LocalDateAdapter())
        .add(Void::class.java, VoidAdapter())
        .add(QuantityUnitAdapter())
        .add(UserProfile.Gender::class.java, EnumJsonAdapter.create(UserProfile.Gender::class.java).withUnknownFallback(null))
        .add(ProductSurchargeType::class.java, EnumJsonAdapter.create(ProductSurchargeType::class.java).withUnknownFallback(ProductSurchargeType.OTHER))
        .addLast(KotlinJsonAdapterFactory())
