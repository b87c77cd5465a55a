/*
 * Koin factory that assembles a MyProfileViewModel, resolving each of its twelve constructor
 * dependencies from the current scope by type and ignoring injection parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.profile.MyProfileViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() infers its type from the matching constructor parameter, so a missing definition
 * fails the whole resolution.
 */
internal val MyProfileViewModelFactory: Scope.(ParametersHolder) -> MyProfileViewModel =
    { _: ParametersHolder ->
        MyProfileViewModel(
            accountRepository = get(),
            authenticationFactory = get(),
            oneTrust = get(),
            analytics = get(),
            navigation = get(),
            accountDao = get(),
            shoppingModeManager = get(),
            myProfileTracker = get(),
            orderAlarmPreferences = get(),
            serviceChatHelper = get(),
            featureToggleRepository = get(),
            remoteLogger = get(),
        )
    }
