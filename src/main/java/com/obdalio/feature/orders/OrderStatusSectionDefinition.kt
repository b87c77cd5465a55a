/*
 * Builds an OrderStatusSection as a Koin definition, giving it the Resources of the Android
 * context registered with Koin; parameters are ignored.
 */
package com.obdalio.feature.orders

import android.content.res.Resources
import com.obdalio.feature.orders.details.sections.status.OrderStatusSection
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderStatusSectionDefinition : Function2<Scope, ParametersHolder, OrderStatusSection> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): OrderStatusSection {
        // androidContext() requires an Android context to have been registered when Koin was
        // started.
        val resources: Resources = scope.androidContext().resources
        return OrderStatusSection(resources)
    }
}
