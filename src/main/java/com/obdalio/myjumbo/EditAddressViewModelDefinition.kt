/*
 * Builds an EditAddressViewModel for Koin, taking the address type and user profile from the
 * injection parameters and the account repository from the scope.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.profile.address.AddressType
import com.obdalio.myjumbo.profile.address.EditAddressViewModel
import com.obdalio.services.account.user.UserProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditAddressViewModelDefinition : Function2<Scope, ParametersHolder, EditAddressViewModel> {
    /**
     * Parameters are read by position, so callers must pass the AddressType first and the
     * UserProfile second.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EditAddressViewModel(
        addressType = parametersHolder.elementAt<AddressType>(0, AddressType::class),
        userProfile = parametersHolder.elementAt<UserProfile>(1, UserProfile::class),
        accountRepository = scope.get()
    )
}
