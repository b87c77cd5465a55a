/*
 * A swipe-to-delete list row for one vague basket term. When its replace action is pressed, it
 * records a tracking event and then navigates to the replacement screen for that term. Navigation
 * and tracking helpers are fetched lazily from the Koin root scope, so nothing is resolved until
 * the row is first used.
 */
package com.obdalio.feature.basket

import android.view.View
import com.obdalio.base.core.ListItemViewModel
import androidx.navigation.findNavController
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData
import org.koin.core.context.GlobalContext

class BasketVagueTermViewModel(val term: String) : ListItemViewModel, SwipableLeft {

    private val rootScope = GlobalContext.get().scopeRegistry.rootScope
    private val navigation by lazy { rootScope.get<BasketNavigation>() }
    private val trackingHelper by lazy { rootScope.get<BasketTrackingHelper>() }

    override val layoutId = R.layout.listitem_basket_vague_term

    override fun isSwipeLeftEnabled(): Boolean =
        true

    override val swipeLeftBackground: SwipeBackgroundData =
        SwipeBackgroundData(R.string.swipe_delete, R.drawable.ic_trash, R.color.prominent)

    /**
     * Rows are matched by term, so two rows with the same term count as the same item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean =
        newItem is BasketVagueTermViewModel && newItem.term == term

    /**
     * Contents always count as equal because the term, the only constructor value, is already
     * compared in isSameItemAs.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = true

    fun onReplacePressed(view: View) {
        trackingHelper.trackSearchVagueTerm(term)
        navigation.navigateToVagueTermReplacement(view.findNavController(), term)
    }
}
