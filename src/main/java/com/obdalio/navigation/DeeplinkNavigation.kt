/*
 * Navigation contract for opening the select-products screen from a deep link, given the parsed
 * products and an optional title.
 */
package com.obdalio.navigation

import androidx.navigation.NavController
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.DeeplinkProducts

interface DeeplinkNavigation {

    fun navigateToSelectProductsFragment(
        navController: NavController,
        title: String?,
        products: DeeplinkProducts
    )
}
