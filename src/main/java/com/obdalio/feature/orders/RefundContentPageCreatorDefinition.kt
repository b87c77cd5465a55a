/*
 * Creates a new RefundContentPageCreator with no dependencies each time Koin invokes this
 * definition.
 */
package com.obdalio.feature.orders

import com.obdalio.feature.orders.details.sections.button.actions.RefundContentPageCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefundContentPageCreatorDefinition : Function2<Scope, ParametersHolder, RefundContentPageCreator> {
    override fun invoke(scope: Scope, params: ParametersHolder): RefundContentPageCreator = RefundContentPageCreator()
}
