/*
 * Koin definition that builds a PupEditViewModel from one scope dependency and an Address the
 * caller supplies.
 */
package com.obdalio.feature.checkout

import com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel
import com.obdalio.services.account.user.Address
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Destructuring reads the first injected parameter as the Address, so callers must pass one when
 * requesting this view model.
 */
internal val PupEditViewModelDefinition =
    { scope: Scope, (address: Address): ParametersHolder ->
        PupEditViewModel(
            scope.get(),
            address,
        )
    }
