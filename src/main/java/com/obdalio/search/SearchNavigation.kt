/*
 * Declares the navigation requests the search feature can make and leaves how each is carried out
 * to the implementing class. Some methods take a Context and others a NavController, so the caller
 * must hold the matching one. A product detail page can be reached either way.
 */
package com.obdalio.search

import android.content.Context
import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.libraries.search.ReplaceInfo
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.product.data.ProductListItem

interface SearchNavigation {
    fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String,
        replaceInfo: ReplaceInfo? = null,
        isSponsored: Boolean = false
    )

    /**
     * Unlike navigateToProductDetailPage, the replacement data arrives as two separate nullable
     * strings instead of a ReplaceInfo, and isSponsored has no default.
     */
    fun navigateSearchToProductDetailPage(
        navController: NavController,
        productId: String,
        position: Int,
        atbLocation: String,
        replaceSku: String?,
        replaceVagueTerm: String?,
        isSponsored: Boolean
    )

    fun navigateToRetailSet(context: Context, productId: String, position: Int, atbLocation: String)
    fun navigateToPromotion(context: Context, promotionId: String)
    fun navigateToAlternativeProducts(context: Context, product: ProductListItem)
    fun navigateToBarcodeScanner(navController: NavController)
    fun navigateSearchToRecipeDetail(navController: NavController, recipeId: String)
    fun navigateToAddToSocialList(navController: NavController, products: ProductParcelableList)
    fun navigateToSupInfo(navController: NavController)
    fun launchDeeplink(context: Context, url: String)
    fun popSearch(navController: NavController)

    /**
     * smartListType is nullable, while listType must always be given.
     */
    fun navigateToListDetail(
        navController: NavController,
        listId: String,
        listType: ListType,
        smartListType: String?
    )
}
