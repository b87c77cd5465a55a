/*
 * Koin factory that wires NewMyJumboViewModel with twenty-four dependencies, all resolved from the
 * current scope by the types of its constructor parameters; injection parameters are ignored.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.new_screen.NewMyJumboViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because each get() resolves by the inferred parameter type, every one of these types needs a
 * definition reachable from this scope, or creating the view model throws; a new constructor
 * parameter needs its definition too.
 */
internal val NewMyJumboViewModelFactory: Scope.(ParametersHolder) -> NewMyJumboViewModel =
    { _: ParametersHolder ->
        NewMyJumboViewModel(
            accountDao = get(),
            jumboConfigurationDao = get(),
            authenticationFactory = get(),
            appVersionInfoProvider = get(),
            navigateToDebugSettingsCommand = get(),
            navigateToExtrasCommand = get(),
            navigateToProfileCommand = get(),
            myJumboScreenTracking = get(),
            socialListTrackingHelper = get(),
            shoppingModeState = get(),
            myJumboConfigFactory = get(),
            sharedPreferences = get(),
            featureToggleRepository = get(),
            frontendContentRepository = get(),
            orderCheckoutRepository = get(),
            extrasRepository = get(),
            calendarUtil = get(),
            listsRepository = get(),
            recipesRepository = get(),
            socialListMapper = get(),
            remoteLogger = get(),
            jobManager = get(),
            streaemAdsRepository = get(),
            networkConfig = get(),
        )
    }
