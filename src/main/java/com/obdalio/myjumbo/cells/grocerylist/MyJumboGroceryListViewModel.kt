/*
 * Drives a cell that opens the grocery list through a deeplink when clicked and reports the click
 * for tracking.
 */
package com.obdalio.myjumbo.cells.grocerylist

import android.view.View
import android.widget.Button
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.cells.MyJumboCellViewModel

class MyJumboGroceryListViewModel(
    private val navigation: MyJumboNavigation,
    private val trackingHelper: MyJumboTrackingHelper
) : MyJumboCellViewModel {

    override val layoutId = R.layout.cell_my_jumbo_grocery_list

    fun onClick(v: View) {
        (v as? Button)?.run { trackingHelper.trackInStoreClicked(text.toString()) }
        navigation.launchDeeplink(v.context, v.context.getString(R.string.deeplink_grocery_list))
    }

    override val order = 50

    /**
     * Diffing counts only the same instance as unchanged.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
}
