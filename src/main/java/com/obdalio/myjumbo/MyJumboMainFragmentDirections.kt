/*
 * Builds the NavDirections that the MyJumbo main screen hands to the navigation controller. The
 * constructor is private, so the companion object is the only entry point. Four of its factories
 * wrap a screen-local action in a private data class that carries an action id and one optional
 * string argument. The rest forward their arguments unchanged to the global actions in
 * MainDirections. Each returned object builds its Bundle on demand, so calls share no state.
 */
package com.obdalio.myjumbo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.legacy.ui.MainDirections
import com.obdalio.search.config.SearchOptions
import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.libraries.search.ReplaceInfo
import com.obdalio.sociallist.view.label.AllLabelsMode

class MyJumboMainFragmentDirections private constructor() {
  companion object {
    /**
     * The nullable default lets callers navigate without a section; the key is still written to
     * the Bundle, holding null.
     */
    fun actionMyJumboToService(section: String? = null): NavDirections =
        ActionMyJumboToService(section)

    fun actionMyJumboToRecipes(initialFilterId: String? = null): NavDirections =
        ActionMyJumboToRecipes(initialFilterId)

    fun actionMyJumboToGroceries(id: String? = null): NavDirections =
        ActionMyJumboToGroceries(id)

    fun actionMyJumboToPromotions(tab: String? = null): NavDirections =
        ActionMyJumboToPromotions(tab)

    fun actionGlobalGoToPromotionDetail(
        promotionId: String,
        tabTitle: String? = null
    ): NavDirections = MainDirections.actionGlobalGoToPromotionDetail(promotionId, tabTitle)

    fun actionGlobalGoToProductDetail(
        productId: String,
        screenName: String,
        replacementInfo: ReplaceInfo?,
        isSponsored: Boolean = false,
        position: Int = -1
    ): NavDirections = MainDirections.actionGlobalGoToProductDetail(productId, screenName, replacementInfo, isSponsored, position)

    fun actionGlobalGoToSearch(query: String? = null, options: SearchOptions): NavDirections =
        MainDirections.actionGlobalGoToSearch(query, options)

    fun actionGlobalGoToLists(openTabIndex: Int = 0): NavDirections =
        MainDirections.actionGlobalGoToLists(openTabIndex)

    fun actionGlobalGoToListDetail(socialList: SocialList): NavDirections =
        MainDirections.actionGlobalGoToListDetail(socialList)

    fun actionGlobalGoToListFavorites(): NavDirections =
        MainDirections.actionGlobalGoToListFavorites()

    /**
     * Mode comes first here but last in the MainDirections call. Because it has a default yet sits
     * before required parameters, a caller who wants the default must pass socialList and
     * selectedLabels by name.
     */
    fun actionGlobalGoToAllLabels(
        mode: AllLabelsMode = AllLabelsMode.MODE_READ_ONLY,
        socialList: SocialList?,
        selectedLabels: Array<String>?
    ): NavDirections = MainDirections.actionGlobalGoToAllLabels(socialList, selectedLabels, mode)

    fun actionGlobalGoToListsPerLabel(label: String): NavDirections =
        MainDirections.actionGlobalGoToListsPerLabel(label)

    fun actionGlobalNavListsPerType(
        resourceType: ListResourceType,
        enableSwipe: Boolean = false,
        enableCreateList: Boolean = false
    ): NavDirections  = MainDirections.actionGlobalNavListsPerType(
        resourceType,
        enableSwipe,
        enableCreateList
    )

    fun actionGlobalNavInboxNotification(): NavDirections = MainDirections.actionGlobalNavInboxNotification()

    /**
     * This maps to the MainDirections action named GoMyProfile, so the names differ between the
     * two classes.
     */
    fun actionGlobalGoToProfile(): NavDirections = MainDirections.actionGlobalGoMyProfile()
  }

  /**
   * Being a data class, two instances with the same section compare equal. The id comes from the
   * legacy UI module's R class, not from this package.
   */
  private data class ActionMyJumboToService(
    val section: String? = null
  ) : NavDirections {
    override val actionId: Int = com.obdalio.legacy.ui.R.id.action_myJumbo_to_service

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen must read this exact key string; renaming it on one side only
        // leaves the other reading nothing.
        result.putString("section", this.section)
        return result
      }
  }

  private data class ActionMyJumboToRecipes(
    val initialFilterId: String? = null
  ) : NavDirections {
    override val actionId: Int = com.obdalio.legacy.ui.R.id.action_myJumbo_to_recipes

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialFilterId", this.initialFilterId)
        return result
      }
  }

  private data class ActionMyJumboToGroceries(
    val id: String? = null
  ) : NavDirections {
    override val actionId: Int = com.obdalio.legacy.ui.R.id.action_myJumbo_to_groceries

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Like the other local actions, this carries a single optional string, here the tab to open.
   */
  private data class ActionMyJumboToPromotions(
    val tab: String? = null
  ) : NavDirections {
    override val actionId: Int = com.obdalio.legacy.ui.R.id.action_myJumbo_to_promotions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tab", this.tab)
        return result
      }
  }
}
