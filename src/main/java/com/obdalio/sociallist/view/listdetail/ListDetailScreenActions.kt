/*
 * Groups every user-triggered callback of the list detail screen into one value, so the screen can
 * receive a single object instead of dozens of separate function parameters. The callbacks cover
 * navigation, retry, basket changes, in-list search, list privacy, labels, filter and sort,
 * deletion, reporting, following, snackbars and product removal. Most dialogs, sheets and
 * snackbars come with paired show and hide callbacks.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.product.ProductItem

/**
 * Every callback returns Unit except getProductQuantity, which returns the current Int quantity
 * for a product id, so the UI can read that state through this object as well as send events.
 * Kotlin lambdas compare by identity, so the generated equals treats two instances as equal only
 * when each property holds the same function object. Building a new instance with fresh lambdas
 * therefore produces an unequal value. Several parameters are nullable: the description in
 * updateListNameAndDescription, both arguments of navigateToPromotion, and the Int passed to
 * openProductDetail.
 */
data class ListDetailScreenActions(
    val onBackPressed: () -> Unit,
    val retry: () -> Unit,
    val updateProductInBasket: (ProductItem, Int) -> Unit,
    val addAllProductsToBasket: () -> Unit,
    val search: (String) -> Unit,
    val updateSearchQuery: (String) -> Unit,
    val enterSearchState: () -> Unit,
    val exitSearchState: () -> Unit,
    val showAddAllToBasketConfirmationDialog: () -> Unit,
    val hideAddAllToBasketConfirmationDialog: () -> Unit,
    val showOptions: () -> Unit,
    val hideOptions: () -> Unit,
    val makeListPrivate: () -> Unit,
    val makeListPublic: () -> Unit,
    val showMakeListPrivateWarning: () -> Unit,
    val hideMakeListPrivateWarning: () -> Unit,
    val showMakeListPublicDialog: () -> Unit,
    val showPublicListTermsDialog: () -> Unit,
    val hidePublicListTermsDialog: () -> Unit,
    val acceptPublicListTermAndConditions: () -> Unit,
    val showPublicListTermsErrorDialog: () -> Unit,
    val hidePublicListTermsErrorDialog: () -> Unit,
    val editList: (SocialList) -> Unit,
    val updateListNameAndDescription: (String, String?) -> Unit,
    val editLabels: (SocialList) -> Unit,
    val onLabelClicked: (String) -> Unit,
    val closeLabelsOnboardingHeader: () -> Unit,
    val hideAddLabelsDialog: () -> Unit,
    val changeListQuantities: (SocialList) -> Unit,
    val openFilterOptions: () -> Unit,
    val hideFilterOptions: () -> Unit,
    val openSortOptions: () -> Unit,
    val hideSortOptions: () -> Unit,
    val applyFilter: (String) -> Unit,
    val trackNavigateToAddLabels: (String) -> Unit,
    val changeSort: (String) -> Unit,
    val trackSortChange: (String) -> Unit,
    val showDeleteListConfirmationDialog: () -> Unit,
    val hideDeleteListConfirmationDialog: () -> Unit,
    val deleteList: () -> Unit,
    val hideDeleteListErrorDialog: () -> Unit,
    val reportList: (String) -> Unit,
    val navigateToDisclaimer: (DisclaimerConfig) -> Unit,
    val navigateToSwipeOnboarding: () -> Unit,
    val openProductDetail: (SocialList, ProductItem, Int?) -> Unit,
    val openAlternativeProduct: (ProductItem, SocialList) -> Unit,
    val navigateToPromotion: (String?, ProductItem.Promotion?) -> Unit,
    val hideBasketFullDialog: () -> Unit,
    val clearSearchQuery: () -> Unit,
    val showPromotePublicListSnackBar: (String) -> Unit,
    val showPromoteSearchInListSnackBar: () -> Unit,
    val onPromotePublicListSnackBarCloseButtonClicked: () -> Unit,
    val onPromotePublicListSnackBarOkButtonClicked: (String) -> Unit,
    val hidePromoteSearchInListSnackBar: () -> Unit,
    val removeProductFromList: (ProductItem) -> Unit,
    val undoRemoveProductFromList: () -> Unit,
    val removePendingProduct: () -> Unit,
    val addProductToList: (ProductItem) -> Unit,
    val hideDeleteProductErrorDialog: () -> Unit,
    val followList: () -> Unit,
    val unfollowList: () -> Unit,
    val hideFollowListErrorDialog: () -> Unit,
    val hideAddAllProductsErrorDialog: () -> Unit,
    val hidePromoteFollowListSnackBar: () -> Unit,
    val trackLabelOnboardingImpression: (String) -> Unit,
    val hideProductsPromotionsBalloons: () -> Unit,
    val dismissAllSnackBars: () -> Unit,
    val getProductQuantity: (id: String) -> Int,
    val onCloseBottomBarClicked: () -> Unit
)
