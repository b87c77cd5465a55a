/*
 * Runs against a fragment when a carousel list is tapped. It first records an analytics click,
 * then navigates either to favorites for a favorites list or to the list's detail screen for any
 * other type.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

class CarouselItemSelectedCommand(
    private val socialList: SocialList,
    private val listIndex: Int,
    private val navigation: MyJumboNavigation,
    private val analytics: MyJumboTrackingHelper,
    private val screenTrackingData: ScreenTrackingData,
) : FragmentCommand {

    override fun execute(fragment: Fragment) {
        // listIndex is zero-based and the tracked position is one-based, so the first item (index
        // 0) is reported as 1.
        analytics.trackListClick(screenTrackingData, socialList, listIndex + 1)
        if (socialList.type == ListType.FAVORITES) {
            navigation.navigateToFavorites(fragment.findNavController())
        } else {
            // A null list id is passed on as an empty string.
            navigation.navigateToListDetail(
                navController = fragment.findNavController(),
                listId = socialList.id ?: "",
                listType = socialList.type,
                smartListType = socialList.smartListType,
            )
        }
    }
}
