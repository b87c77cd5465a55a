/*
 * Models every state of the screen that shows a social list as a sealed hierarchy, so a `when`
 * over it can cover Loading, Error, Result and Search exhaustively. Each state passes
 * isListUpdated up through the base constructor. Result and Search also implement MainResultState.
 * Code that handles the loaded list, its paging flow of products and its shared dialogs and
 * snackbars can therefore read the same fields from either state without checking which one it
 * holds. All states are immutable data classes, so any change is made by building a new instance
 * or calling copy.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.paging.PagingData
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.uicompose.product.ProductItem
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Represents the various states of the List Detail Screen.
 *
 * This sealed class defines the possible UI states for the screen that displays
 * the details of a social list. It handles loading, error, and result states,
 * with specific sub-states for displaying list content and search results.
 *
 * @property isListUpdated Indicates if list data has been recently updated.
 */
sealed class ListDetailScreenState(open val isListUpdated: Boolean) {

    /**
     * Holds only the update flag, so moving into loading keeps whether the list was updated
     * without holding any list data.
     */
    data class Loading(override val isListUpdated: Boolean) : ListDetailScreenState(isListUpdated)

    /**
     * Like Loading, the error state holds nothing but the update flag.
     */
    data class Error(override val isListUpdated: Boolean) : ListDetailScreenState(isListUpdated)

    /**
     * Implemented by Result and Search only, and it sets the fields both must provide; adding a
     * property here forces both constructors to declare it.
     */
    sealed interface MainResultState {

        // 1. shared information and required by all screens

        val socialList: SocialList
        val isOwnList: Boolean
        val products: Flow<PagingData<ProductItem>>
        val isListQuantitiesEnabled: Boolean
        val isSearchInListEnabled: Boolean
        val publicListTermAccepted: Boolean

        // 2. shared UI states and required by all screens

        val isListDeleted: Boolean
        val showProgressBarOverlay: Boolean
        val showOptions: Boolean
        val showPublicListTermsDialog: Boolean
        val showPublicListTermsErrorDialog: Boolean
        val showMakeListPrivateWarning: Boolean
        val showMakeListPublicSuccessSnackBar: Boolean
        val showMakeListPrivateSuccessSnackBar: Boolean
        val showLabelsOnboardingHeader: Boolean
        val showAddLabelsDialog: Boolean
        val showDeleteLConfirmationDialog: Boolean
        val showDeleteListErrorDialog: Boolean
        val showPromotePublicListSnackBar: Boolean
        val showPromoteSearchInListSnackBar: Boolean
        /**
         * A null key means no undo snackbar is pending. Because the key is a Date rather than a
         * Boolean, setting a new value makes the new state unequal to the previous one even when
         * every other field matches.
         */
        val undoRemoveProductSnackbarKey: Date?
        val showDeleteProductErrorDialog: Boolean
        val showPromoteFollowListSnackBar: Boolean
        /**
         * Follows the same null-or-Date pattern as the undo key, so each new Date gives a state
         * that differs from the last.
         */
        val showFollowedListSnackbarKey: Date?
        val canShowProductsPromotionsBalloon: Boolean
        val canSwipeListItems: Boolean

        /**
         * Redeclared here so code working through the interface can read the flag; in Result and
         * Search a single override satisfies both this and the base class property.
         */
        val isListUpdated: Boolean      // 3. Special case of isListUpdate shared state, required by all screens
    }

    /**
     * The loaded list view. Most UI flags default to false, while canShowProductsPromotionsBalloon
     * and isFollowButtonEnabled default to true. showLabelsOnboardingHeader, canSwipeListItems,
     * showFollowButton and shouldShowSmartListsBottomBar have no default, so every construction
     * must supply them. The Result-only fields cover following the list and adding all its
     * products to the basket.
     */
    data class Result(
        // Shared parameters
        override val socialList: SocialList,
        override val isOwnList: Boolean,
        override val products: Flow<PagingData<ProductItem>>,
        override val isListQuantitiesEnabled: Boolean,
        override val isSearchInListEnabled: Boolean,
        override val publicListTermAccepted: Boolean,
        // Shared ui states
        override val showProgressBarOverlay: Boolean = false,
        override val showOptions: Boolean = false,
        override val showPublicListTermsDialog: Boolean = false,
        override val showPublicListTermsErrorDialog: Boolean = false,
        override val showMakeListPrivateWarning: Boolean = false,
        override val showMakeListPublicSuccessSnackBar: Boolean = false,
        override val showMakeListPrivateSuccessSnackBar: Boolean = false,
        override val showLabelsOnboardingHeader: Boolean,
        override val showAddLabelsDialog: Boolean = false,
        override val showDeleteLConfirmationDialog: Boolean = false,
        override val showDeleteListErrorDialog: Boolean = false,
        override val isListDeleted: Boolean = false,
        override val showPromotePublicListSnackBar: Boolean = false,
        override val showPromoteSearchInListSnackBar: Boolean = false,
        override val undoRemoveProductSnackbarKey: Date? = null,
        override val showDeleteProductErrorDialog: Boolean = false,
        override val showPromoteFollowListSnackBar: Boolean = false,
        override val showFollowedListSnackbarKey: Date? = null,
        override val canShowProductsPromotionsBalloon: Boolean = true,
        override val canSwipeListItems: Boolean,



        // Result specifics
        override val isListUpdated: Boolean,
        val showFollowButton: Boolean,
        val isFollowButtonEnabled: Boolean = true,
        val isFollowingList: Boolean = false,
        val showFollowListErrorDialog: Boolean = false,
        val showAddAllToBasketConfirmationDialog: Boolean = false,
        val showAddAllToBasketSuccessSnackbarKey: Date? = null,
        val showBasketFullDialog: Boolean = false,
        val showAddAllProductsErrorDialog: Boolean = false,
        val shouldShowSmartListsBottomBar: Boolean

    ) : ListDetailScreenState(isListUpdated),
        MainResultState

    /**
     * The in-list search view, carrying the same shared fields as Result. searchOption is built
     * from query and socialList.id only when no value is passed. Because copy reuses the current
     * searchOption by default, copy(query = "milk") leaves searchOption as it was unless a new one
     * is passed too. query starts empty while searchedQuery starts null, and totalProducts starts
     * at 0.
     */
    data class Search(
        // Shared parameters
        override val socialList: SocialList,
        override val isOwnList: Boolean,
        override val products: Flow<PagingData<ProductItem>>,
        override val isListQuantitiesEnabled: Boolean,
        override val isSearchInListEnabled: Boolean,
        override val publicListTermAccepted: Boolean,
        // Shared ui states
        override val showProgressBarOverlay: Boolean = false,
        override val showOptions: Boolean = false,
        override val showPublicListTermsDialog: Boolean = false,
        override val showPublicListTermsErrorDialog: Boolean = false,
        override val showMakeListPrivateWarning: Boolean = false,
        override val showMakeListPublicSuccessSnackBar: Boolean = false,
        override val showMakeListPrivateSuccessSnackBar: Boolean = false,
        override val showLabelsOnboardingHeader: Boolean,
        override val showAddLabelsDialog: Boolean = false,
        override val showDeleteLConfirmationDialog: Boolean = false,
        override val showDeleteListErrorDialog: Boolean = false,
        override val isListDeleted: Boolean = false,
        override val showPromotePublicListSnackBar: Boolean = false,
        override val showPromoteSearchInListSnackBar: Boolean = false,
        override val undoRemoveProductSnackbarKey: Date? = null,
        override val showDeleteProductErrorDialog: Boolean = false,
        override val showPromoteFollowListSnackBar: Boolean = false,
        override val showFollowedListSnackbarKey: Date? = null,
        override val canShowProductsPromotionsBalloon: Boolean = true,
        override val canSwipeListItems: Boolean,


        // Search specifics
        override val isListUpdated: Boolean,
        val query: String = "",
        val searchedQuery: String? = null,
        val searchOption: ProductSearchOption =
            ProductSearchOption(searchQuery = query, listId = socialList.id),
        val showFilterOptions: Boolean = false,
        val showSortOptions: Boolean = false,
        val totalProducts: Int = 0

    ) : ListDetailScreenState(isListUpdated),
        MainResultState
}
