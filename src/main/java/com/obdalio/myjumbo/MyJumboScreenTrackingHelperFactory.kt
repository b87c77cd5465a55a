/*
 * Koin factory that creates a new MyJumboScreenTrackingHelper, which has no dependencies, ignoring
 * any injection parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.analytics.MyJumboScreenTrackingHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MyJumboScreenTrackingHelperFactory: Scope.(ParametersHolder) -> MyJumboScreenTrackingHelper =
    { _: ParametersHolder -> MyJumboScreenTrackingHelper() }
