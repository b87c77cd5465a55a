/*
 * Declares the navigation operations the basket feature needs as an interface, with no
 * implementation in this file, so callers stay independent of the concrete destinations.
 * InStoreBasketViewModelDefinition resolves it from the Koin scope and passes it to
 * InStoreBasketViewModel, so a BasketNavigation binding must exist before that view model is
 * created. Each method takes the host it navigates from: a NavController, Context, Fragment or
 * Activity.
 */
package com.obdalio.feature.basket

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.storage.instorebasket.PlanoCategoryItem

interface BasketNavigation {
    fun navigateToGroceries(navController: NavController)
    fun navigateToVagueTermReplacement(
        navController: NavController,
        searchTerm: String
    )

    fun navigateToProductReplacement(
        navController: NavController,
        product: ProductListItem,
        productReplacementSource: ProductReplacementSource
    )

    /**
     * pageTitle is nullable, so callers may open a content page without a title; what is shown
     * then depends on the implementation.
     */
    fun navigateToContentPage(
        context: Context,
        pageKey: String,
        pageTitle: String?
    )

    fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String
    )

    fun openInStoreBasketMenuBottomSheet(navController: NavController)
    fun openInStoreBasketSortingBottomSheet(navController: NavController)
    fun navigateToMultipleOrderSelection(fragment: Fragment)
    fun navigateToBasketShare(activity: Activity)
    fun navigateToShoppingList(navController: NavController)
    fun navigateToUnavailableProductsDialog(navController: NavController)
    fun navigateToAddToSocialList(
        navController: NavController,
        products: ProductParcelableList
    )

    /**
     * floorplan is nullable, so callers can ask for the category sheet even when no StoreFloorplan
     * is available.
     */
    fun openCategoryLocationBottomSheet(
        navController: NavController,
        category: PlanoCategoryItem,
        floorplan: StoreFloorplan?
    )

    fun navigateToSearch(
        navController: NavController,
        showBarcodeScanner: Boolean,
        onlyAddVagueTerms: Boolean
    )
}
