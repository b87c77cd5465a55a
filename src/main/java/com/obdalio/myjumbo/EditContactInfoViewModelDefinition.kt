/*
 * Builds an EditContactInfoViewModel for Koin with both dependencies resolved from the scope; the
 * injection parameters are not read.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.profile.contactinfo.EditContactInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditContactInfoViewModelDefinition : Function2<Scope, ParametersHolder, EditContactInfoViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EditContactInfoViewModel(
        accountDao = scope.get(),
        analytics = scope.get()
    )
}
