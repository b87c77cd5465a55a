/*
 * Builds a LoginBottomSheetDialogViewModel for Koin, combining a flag passed at injection time
 * with navigation, cookie consent and tracking dependencies from the scope.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginBottomSheetDialogViewModelDefinition :
    Function2<Scope, ParametersHolder, LoginBottomSheetDialogViewModel> {
    /**
     * The Boolean at position 0 is required, so whoever requests this view model must pass the
     * manage-cookies flag as the first parameter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginBottomSheetDialogViewModel =
        LoginBottomSheetDialogViewModel(
            showManageCookies = parametersHolder.elementAt<Boolean>(0, Boolean::class),
            navigation = scope.get(),
            oneTrust = scope.get(),
            trackingHelper = scope.get()
        )
}
