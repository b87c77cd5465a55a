/*
 * Defines the navigation contract that the amend-order view model receives from Koin. Screens
 * opened with an intent take a Context or Activity. Destinations inside the graph take a
 * NavController.
 */
package com.obdalio.feature.amendorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.services.product.data.ProductListItem

interface AmendOrderNavigation {
    fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String
    )

    fun navigateToUnavailableProductsDialog(navController: NavController)

    fun getAmendOrderIntent(context: Context): Intent

    fun navigateToNotificationSettings(activity: Activity)

    fun navigateToSupInfo(navController: NavController)

    fun navigateToMyJumbo(navController: NavController)

    /**
     * The replacement source is passed through unchanged to the target screen.
     */
    fun navigateToProductReplacement(
        navController: NavController,
        product: ProductListItem,
        productReplacementSource: ProductReplacementSource
    )
}
