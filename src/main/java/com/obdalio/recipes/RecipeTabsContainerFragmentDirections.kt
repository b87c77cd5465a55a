/*
 * Exposes navigation actions for the recipe tabs screen by forwarding each call to the matching
 * global action in MainDirections, so this screen can use the shared global destinations. No state
 * is kept. Each method only passes its arguments through, sometimes in a different order, and
 * returns the NavDirections it gets back.
 */
package com.obdalio.recipes

import androidx.navigation.NavDirections
import com.obdalio.legacy.ui.MainDirections
import com.obdalio.search.config.SearchOptions
import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.libraries.search.ReplaceInfo
import com.obdalio.sociallist.view.label.AllLabelsMode

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
public class RecipeTabsContainerFragmentDirections private constructor() {
    public companion object {
        /**
         * Both are positional, so their order must match the parameter order of MainDirections.
         */
        public fun actionGlobalGoToPromotionDetail(
            promotionId: String,
            tabTitle: String? = null
        ): NavDirections = MainDirections.actionGlobalGoToPromotionDetail(
            promotionId,
            tabTitle
        )

        /**
         * Defaults are isSponsored false and position -1. Product arguments pass through in the
         * same order.
         */
        public fun actionGlobalGoToProductDetail(
            productId: String,
            screenName: String,
            replacementInfo: ReplaceInfo?,
            isSponsored: Boolean = false,
            position: Int = -1
        ): NavDirections = MainDirections.actionGlobalGoToProductDetail(
            productId,
            screenName,
            replacementInfo,
            isSponsored,
            position
        )

        /**
         * Because query has a default but comes before the required options, a caller who leaves
         * out query must pass options by name.
         */
        public fun actionGlobalGoToSearch(query: String? = null, options: SearchOptions): NavDirections
        =        MainDirections.actionGlobalGoToSearch(query, options)

        public fun actionGlobalGoToLists(openTabIndex: Int = 0): NavDirections =
        MainDirections.actionGlobalGoToLists(openTabIndex)

        public fun actionGlobalGoToListDetail(
            socialList: SocialList,
        ): NavDirections = MainDirections.actionGlobalGoToListDetail(socialList)

        public fun actionGlobalGoToListFavorites(): NavDirections = MainDirections.actionGlobalGoToListFavorites()

        /**
         * Mode is declared first here but passed last to MainDirections. It defaults to read-only.
         * socialList and selectedLabels are nullable but have no default, so callers must still
         * supply them.
         */
        public fun actionGlobalGoToAllLabels(
            mode: AllLabelsMode = AllLabelsMode.MODE_READ_ONLY,
            socialList: SocialList?,
            selectedLabels: Array<String>?,
        ): NavDirections = MainDirections.actionGlobalGoToAllLabels(socialList, selectedLabels, mode)

        public fun actionGlobalGoToListsPerLabel(label: String): NavDirections =
        MainDirections.actionGlobalGoToListsPerLabel(label)

        public fun actionGlobalNavListsPerType(
            resourceType: ListResourceType,
            enableSwipe: Boolean = false,
            enableCreateList: Boolean = false
        ): NavDirections = MainDirections.actionGlobalNavListsPerType(resourceType, enableSwipe, enableCreateList)

        public fun actionGlobalNavInboxNotification(): NavDirections =
        MainDirections.actionGlobalNavInboxNotification()

        /**
         * Maps to MainDirections.actionGlobalGoMyProfile, so the local name differs from the
         * target's.
         */
        public fun actionGlobalGoToProfile(): NavDirections = MainDirections.actionGlobalGoMyProfile()
    }
}
