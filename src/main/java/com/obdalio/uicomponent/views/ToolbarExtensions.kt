package com.obdalio.uicomponent.views

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.obdalio.uicomponent.R

/**
 * Shows [count] in the badge of the toolbar's basket menu item; zero or less hides the badge.
 */
fun Toolbar.updateBasketCount(count: Int) {
    menu.findItem(R.id.menu_app_bar_basket)?.actionView
        ?.findViewById<TextView>(R.id.tv_basket_count)
        ?.run {
            text = count.toString()
            isVisible = count > 0
        }
}

/**
 * Shows the back arrow as the toolbar's navigation icon; a tap calls [onBackClicked].
 */
fun Toolbar.enableBackButton(onBackClicked: () -> Unit) {
    setNavigationIcon(R.drawable.ic_back_button)
    setNavigationOnClickListener { onBackClicked() }
}

/**
 * Shows the back arrow as the toolbar's navigation icon; a click listener set earlier stays in
 * place.
 */
fun Toolbar.showBackButton() {
    setNavigationIcon(R.drawable.ic_back_button)
}

/**
 * Removes the navigation icon, so no back arrow is shown until [showBackButton] is called.
 */
fun Toolbar.hideBackButton() {
    navigationIcon = null
}
