/*
 * Koin definition that builds a ChangeHdAddressViewModel, taking both constructor arguments from
 * the scope and ignoring any passed parameters.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.changehdaddress.ChangeHdAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ChangeHdAddressViewModelDefinition =
    { scope: Scope, _: ParametersHolder ->
        ChangeHdAddressViewModel(
            scope.get(),
            scope.get(),
        )
    }
