/*
 * Provides the RelevantOrderCellScreenHelper type to Koin by returning a new
 * MyJumboScreenTracking, so requests for that helper through this binding receive the My Jumbo
 * screen tracker.
 */
package com.obdalio.myjumbo

import com.obdalio.myjumbo.analytics.MyJumboScreenTracking
import com.obdalio.order.relevantordercell.analytics.RelevantOrderCellScreenHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RelevantOrderCellScreenHelperFactory : (Scope, ParametersHolder) -> RelevantOrderCellScreenHelper {
    override fun invoke(scope: Scope, it: ParametersHolder): RelevantOrderCellScreenHelper = MyJumboScreenTracking()
}
