/*
 * Wraps a navigation callback as a list item that, when clicked, runs it with the clicked view's
 * NavController.
 */
package com.obdalio.feature.orders.details.sections.prices

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R

data class SupPriceInfo(val navigateToSupInfo: (NavController) -> Unit) :
    ListItemViewModel {

    /**
     * Returning true for any item means neither comparison ever reports a change for this row.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = true

    override fun isSameContentsAs(newItem: ListItemViewModel) = true

    override val layoutId = R.layout.item_supercharge_info

    fun onClick(view: View) {
        navigateToSupInfo(view.findNavController())
    }

}
