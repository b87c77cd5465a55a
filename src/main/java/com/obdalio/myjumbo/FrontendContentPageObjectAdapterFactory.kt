/*
 * Koin factory that ignores its parameters and returns the
 * FrontendContentPageObjectAdapter.FACTORY object itself, the same instance every time.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.new_screen.FrontendContentPageObjectAdapter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FrontendContentPageObjectAdapterFactory: Scope.(ParametersHolder) -> FrontendContentPageObjectAdapter.FACTORY =
    { _: ParametersHolder -> FrontendContentPageObjectAdapter.FACTORY }
