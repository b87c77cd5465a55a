/*
 * Row model for ingredients text with an allergen prompt. The layout can call navigateToAllergens,
 * which does nothing when no navigation is given.
 */
package com.obdalio.productdetail.collapsible

import android.view.View
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.productdetail.ProductDetailNavigation
import com.obdalio.productdetail.R

class IngredientsCollapsibleListItemVM(
    override val title: String,
    val description: String,
    isCollapsed: Boolean = true,
    userHasNoAllergens: Boolean,
    isUserLoggedIn: Boolean,
    val navigation: ProductDetailNavigation? = null
) : CollapsibleListItemViewModel(R.layout.view_collapsible_ingredients, isCollapsed) {

    val shouldShowPrompt = isUserLoggedIn

    val userAllergensRequested = userHasNoAllergens

    fun navigateToAllergens(view: View) {
        navigation?.navigateToAllergensSelectionScreen(view.context)
    }

    /**
     * Any two ingredients rows count as the same item, so the list keeps one stable row and
     * redraws it only when the contents check fails.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is IngredientsCollapsibleListItemVM

    /**
     * The prompt flags and navigation are not compared, so changing only those does not mark the
     * row as changed.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is IngredientsCollapsibleListItemVM &&
        newItem.title == title && newItem.description == description

}
