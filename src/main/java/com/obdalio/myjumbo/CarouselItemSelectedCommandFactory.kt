/*
 * Builds a CarouselItemSelectedCommand for Koin by combining three call-site parameters with
 * navigation and analytics resolved by type from the scope.
 */
package com.obdalio.myjumbo

import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.myjumbo.command.CarouselItemSelectedCommand
import com.obdalio.services.lists.data.SocialList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CarouselItemSelectedCommandFactory : (Scope, ParametersHolder) -> CarouselItemSelectedCommand {
    /**
     * Parameter positions are fixed: 0 must be the SocialList, 1 the Int list index and 2 the
     * ScreenTrackingData, so callers must pass them in that order.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = CarouselItemSelectedCommand(
        socialList = it.elementAt(0, SocialList::class),
        listIndex = it.elementAt(1, Int::class),
        navigation = scope.get(),
        analytics = scope.get(),
        screenTrackingData = it.elementAt(2, ScreenTrackingData::class)
    )
}
