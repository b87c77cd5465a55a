/*
 * Navigation contract that ProductDetailViewModel receives through the container as its navigation
 * argument. Methods that take a NavController move within or pop the navigation graph. Methods
 * that take a Context open destinations from a context.
 */
package com.obdalio.productdetail

import android.content.Context
import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.productdetail.analytics.ProductTrackingInfo

interface ProductDetailNavigation {

    fun navigateToServicePage(navController: NavController)

    fun navigateToPromotion(context: Context, promotionId: String)

    fun navigateToSupInfo(navController: NavController)

    fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String
    )

    fun navigateToAddToSocialList(navController: NavController, products: ProductParcelableList)

    fun navigateToZoom(
        navController: NavController,
        trackingInfo: ProductTrackingInfo,
        images: Array<ImageInfoItem>,
        initialIndex: Int
    )

    /**
     * The pop methods take no destination and only need the controller whose back stack they act
     * on.
     */
    fun popVagueTermReplacement(navController: NavController)

    fun navigateToAllergensSelectionScreen(context: Context)

    fun navigateToNixDisclaimer(context: Context)

    fun popAlternativeProducts(navController: NavController)

    fun popSearch(navController: NavController)
}
