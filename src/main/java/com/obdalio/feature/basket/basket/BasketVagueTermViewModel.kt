/*
 * A basket list row for a vague term: swiping left shows a delete background, and pressing replace
 * logs the term and then opens its replacement screen.
 */
package com.obdalio.feature.basket.basket

import android.view.View
import androidx.navigation.findNavController
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.libraries.l10n.R
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BasketVagueTermViewModel(val term: String) : ListItemViewModel, SwipableLeft, KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so construction needs no running container.
     */
    private val navigation: BasketNavigation by inject()
    private val trackingHelper: BasketTrackingHelper by inject()
    override val swipeLeftBackground = SwipeBackgroundData(
        R.string.swipe_delete,
        com.obdalio.libraries.resources.R.drawable.ic_trash,
        com.obdalio.libraries.resources.R.color.prominent
    )
    override val layoutId = com.obdalio.feature.basket.R.layout.listitem_basket_vague_term

    fun onReplacePressed(view: View) {
        trackingHelper.trackSearchVagueTerm(term)
        navigation.navigateToVagueTermReplacement(view.findNavController(), term)
    }

    /**
     * Two rows are the same item only when both are this type with equal term strings.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is BasketVagueTermViewModel && newItem.term == term
    /**
     * Always true: once terms match, the row never reports a content change.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = true

    /**
     * Swipe-left is offered for every vague term row.
     */
    override fun isSwipeLeftEnabled(): Boolean =
        true
}
