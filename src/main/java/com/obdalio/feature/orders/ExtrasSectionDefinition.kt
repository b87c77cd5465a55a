/*
 * Builds an ExtrasSection from the AccountDao and the FeatureToggleRepository that the calling
 * scope resolves, ignoring definition parameters.
 */
package com.obdalio.feature.orders

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.feature.orders.details.sections.extras.ExtrasSection
import com.obdalio.network.FeatureToggleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExtrasSectionDefinition : Function2<Scope, ParametersHolder, ExtrasSection> {
    /**
     * Both dependencies must be reachable from this scope, or the Koin lookup throws before the
     * section is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ExtrasSection = ExtrasSection(
        scope.get<AccountDao>(),
        scope.get<FeatureToggleRepository>()
    )
}
