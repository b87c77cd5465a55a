// Stand-in for the MyJumbo proxy module's command factory implementation (com.myjumbo.myjumboproxy.MyJumboCommandFactoryImpl).
package com.myjumbo.myjumboproxy

import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.myjumbo.command.CarouselItemSelectedCommand
import com.obdalio.services.lists.data.SocialList
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Hands on to the MyJumbo module's own commands, with their dependencies from Koin. */
class MyJumboCommandFactoryImpl : MyJumboCommandFactory, KoinComponent {

    override fun getCarouselItemSelectedCommand(
        socialList: SocialList,
        position: Int,
        screenTrackingData: ScreenTrackingData
    ): FragmentCommand = CarouselItemSelectedCommand(
        socialList = socialList,
        listIndex = position,
        navigation = get(),
        analytics = get(),
        screenTrackingData = screenTrackingData
    )
}
