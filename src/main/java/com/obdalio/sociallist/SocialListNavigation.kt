/*
 * Declares how the social list feature moves between screens. Some destinations are reached
 * through a NavController: list details, the list overviews, adding products to a list and the
 * info screen. Others are started from a Context: onboarding, label search, promotions, product
 * pages, alternatives, label editing, retail sets and disclaimers. Implementations decide how each
 * destination is actually opened.
 */
package com.obdalio.sociallist

import android.content.Context
import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.data.ProductListItem

interface SocialListNavigation {

    fun navigateToSwipeOnboarding(context: Context)

    /**
     * smartListType is nullable, so implementations must handle a null value.
     */
    fun navigateToListDetail(navController: NavController, listId: String, listType: ListType, smartListType: String?)
    fun navigateToAllMyLists(navController: NavController)
    fun navigateToPopularLists(navController: NavController)
    fun navigateToFavorites(navController: NavController)
    fun navigateToAllSmartLists(navController: NavController)
    fun navigateToAllFollowingLists(navController: NavController)
    fun navigateToSearchByLabelResult(context: Context, label: String)

    fun navigateToAddToSocialList(navController: NavController, products: ProductParcelableList)

    fun navigateToSupInfo(navController: NavController)

    fun navigateToPromotion(context: Context, promotionId: String)

    fun navigateToProductDetailPage(context: Context, productId: String, position: Int, atbLocation: String, isSponsored: Boolean)

    /**
     * listId and listName may both be null, so implementations have to open this screen without
     * list context.
     */
    fun navigateToAlternativeProducts(context: Context, product: ProductListItem, listId: String?, listName: String?)

    /**
     * Edit mode takes the list and its currently selected labels, while
     * navigateToAllLabelsWitReadOnlyMode takes no list at all.
     */
    fun navigateToAllLabelsWithEditMode(context: Context, socialList: SocialList, selectedLabels: List<String>)

    fun navigateToAllLabelsWitReadOnlyMode(context: Context)

    fun navigateToRetailSet(context: Context, productId: String, position: Int, atbLocation: String)

    fun navigateToDisclaimer(context: Context, disclaimerConfig: DisclaimerConfig)
}
