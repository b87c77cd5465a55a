/*
 * Declares the navigation callbacks the promotions screens rely on. These cover product lists with
 * filters, product detail and retail set pages with a list position, alternative products, adding
 * products to a social list, a disclaimer, and an info page. Some callbacks take a Context and
 * others a NavController.
 */
package com.obdalio.promotions

import android.content.Context
import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.services.product.data.ProductListItem

interface PromotionsNavigation {
    fun navigateToProductListFragment(context: Context, categoryTitle: String, filters: String)

    fun navigateToProductDetailPage(context: Context, productId: String, position: Int, atbLocation: String)

    fun navigateToNixDisclaimer(context: Context)

    fun navigateToAlternativeProducts(context: Context, product: ProductListItem)

    fun navigateToAddToSocialList(navController: NavController, products: ProductParcelableList, atlLocation: String?)

    fun navigateToRetailSet(context: Context, productId: String, position: Int, atbLocation: String)

    fun navigateToSupInfo(navController: NavController)
}
