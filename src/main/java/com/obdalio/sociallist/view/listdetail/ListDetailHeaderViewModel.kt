/*
 * Backs the header rows of a list detail screen by deriving display flags from one SocialList when
 * the view model is constructed. Follow, unfollow and add-all-to-basket run in coroutines through
 * launchWithLoader, call SocialListsRepository, and report outcomes as single-shot HeaderEvent
 * values while updating followButtonState. The inner products-header and bottom row models expose
 * this instance through their parent field, so all three rows share its state and events.
 * Constructing an instance can write swipe-onboarding counters to preferences, so each
 * construction has a side effect.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.ListType.FAVORITES
import com.obdalio.services.lists.data.ListType.JUMBO_LIST
import com.obdalio.services.lists.data.ListType.SMART_LIST
import com.obdalio.services.lists.data.ListType.SOCIAL_LIST
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.models.awaitIn
import com.obdalio.sociallist.R
import com.obdalio.sociallist.canEdit
import com.obdalio.sociallist.shouldShowFollowers
import com.obdalio.sociallist.shouldShowVerifiedIcon
import org.koin.core.component.get
import org.koin.core.component.inject

class ListDetailHeaderViewModel(
    val list: SocialList,
    val basketRepository: BasketRepository,
    private val isAddFullListButtonEnabled: Boolean,
) : CoroutineBaseViewModel(), ListItemViewModel {

    companion object {
        /**
         * Add-all asks for confirmation at or above this count: 100 products emits ConfirmAddAll,
         * while 99 adds straight away.
         */
        private const val ADD_ALL_PRODUCTS_CONFIRMATION_THRESHOLD = 100
    }

    val events = SingleLiveEvent<HeaderEvent>()
    val productsHeaderViewModel = ProductsHeaderViewModel()
    val bottomViewModel = BottomViewModel()

    private val sharedPreferences: JumboSharedPreferences = get()
    private val accountDao: AccountDao by inject()
    private val trackingHelper: SocialListTrackingHelper by inject()
    private val socialListsRepository: SocialListsRepository by inject()

    override val layoutId = R.layout.fragment_list_detail_header

    /**
     * Evaluated once at construction, so a later login or account switch does not change it.
     */
    private val isOwnList = list.userID == accountDao.customerID

    val isEarlierBought = list.smartListType == "earlierbought"
    val shouldShowFollowersAmount: Boolean = list.shouldShowFollowers()
    /**
     * A null isPublic counts as false, so the subtitle needs an explicitly public list that is
     * editable and owned by the current customer.
     */
    val showPublicListSubtitle: Boolean = list.isPublic.orFalse() && list.canEdit() && isOwnList

    // Shown at most once per session and at most 10 times in total; evaluating it records the showing.
    private val shouldShowSwipeOnboarding: Boolean =
        if (list.totalProducts > 0 && accountDao.isLoggedIn &&
            sharedPreferences.hasSeenSwipeToAddBannerInSession.not() &&
            sharedPreferences.hasSeenSwipeToAddBannerCount < 10
        ) {
            // These writes run inside the initializer, so every construction that passes the
            // checks counts as one showing; at a stored count of 9 it passes and becomes 10, and
            // later constructions then yield false.
            sharedPreferences.hasSeenSwipeToAddBannerInSession = true
            sharedPreferences.hasSeenSwipeToAddBannerCount++
            true
        } else false

    val showSwipeOnboarding: Boolean = list.totalProducts > 0 && shouldShowSwipeOnboarding
    val showButtonEmptyState: Boolean = list.type == SOCIAL_LIST
    val showEmptySocialList: Boolean =
        (list.type == SOCIAL_LIST || list.type == JUMBO_LIST) && list.totalProducts == 0
    val showEmptySmartList: Boolean = list.type == SMART_LIST && list.totalProducts == 0
    val showEmptyFavorites: Boolean = list.type == FAVORITES && list.totalProducts == 0
    val authorImage: String? = list.author?.image
    /**
     * A null name on the user's own social list also makes showAuthor false.
     */
    val authorName: String? = if (list.type == SOCIAL_LIST && isOwnList) null else list.author?.name
    val showAuthor: Boolean = authorName != null && !isEarlierBought
    /**
     * A null verified flag counts as unverified, so such authors of other users' social lists get
     * the "by" prefix.
     */
    val shouldShowBy: Boolean = list.type == SOCIAL_LIST && !list.author?.verified.orFalse() && !isOwnList
    /**
     * Social and favorites lists show the products header even when empty; other types need
     * products or the earlierbought smart type.
     */
    val showProductsHeader: Boolean =
        (list.type == SOCIAL_LIST || list.type == FAVORITES || (list.totalProducts > 0) || (list.smartListType == "earlierbought"))
    val showVerifiedIcon = list.shouldShowVerifiedIcon()

    /**
     * Starts DISABLED, so followOrUnfollow does nothing until updateFollowState sets FOLLOW or
     * UNFOLLOW.
     */
    val followButtonState = MutableLiveData(FollowState.DISABLED)

    fun showSwipeOnboarding() {
        events.value = HeaderEvent.NavigateToSwipeOnboarding
    }

    fun updateFollowState(followState: FollowState) {
        followButtonState.value = followState
    }

    /**
     * A list without an id, or a DISABLED or null state, results in no call and no event.
     */
    fun followOrUnfollow() {
        val listId = list.id ?: return
        when (followButtonState.value) {
            FollowState.FOLLOW -> executeFollow(listId)
            FollowState.UNFOLLOW -> executeUnfollow(listId)
            else -> Unit
        }
    }

    fun openSearchInList() {
        events.value = HeaderEvent.OpenSearchInList
    }

    fun addAllConfirmation() {
        when {
            list.totalProducts >= ADD_ALL_PRODUCTS_CONFIRMATION_THRESHOLD -> events.value = HeaderEvent.ConfirmAddAll
            else -> addAllToBasket()
        }
    }

    /**
     * Capacity is checked against the list's total count before any request; if it fails, only
     * ErrorBasketFull is emitted. Otherwise performAddAllToBasket and a FailedAddAll callback go
     * to syncResult.awaitIn, and forceSync(true) runs after awaitIn returns.
     */
    fun addAllToBasket() {
        list.id?.let { listId ->
            if (basketRepository.checkEnoughSpaceAvailable(list.totalProducts)) {
                launchWithLoader {
                    basketRepository.syncResult.awaitIn(
                        viewModelScope,
                        { performAddAllToBasket(listId) },
                        { events.value = HeaderEvent.FailedAddAll },
                    )
                    basketRepository.forceSync(true)
                }
            } else {
                events.value = HeaderEvent.ErrorBasketFull
            }
        }
    }

    private suspend fun performAddAllToBasket(listId: String) {
        val result = socialListsRepository.addListToBasket(listId)
        // Only a success with a non-null value emits SuccessAddAll, tracks the action and reloads
        // basket details; a null-valued success emits nothing.
        if (result is CallResult.Success && result.value != null) {
            events.value = HeaderEvent.SuccessAddAll
            trackingHelper.trackAddAllProducts(list.title, list.totalProducts)
            basketRepository.retrieveBasketDetails()
        }
        // Only network exceptions emit FailedAddAll here; other failures pass silently.
        if (result is CallResult.Failure && result.exception is NetworkException) {
            events.value = HeaderEvent.FailedAddAll
        }
    }

    private fun executeFollow(listId: String) {
        // Tracking runs before the request, so it is recorded even when following fails.
        trackingHelper.trackFollowList(list)
        launchWithLoader {
            val result = socialListsRepository.followList(listId)
            if (result is CallResult.Success && result.value != null) {
                events.value = HeaderEvent.SuccessFollow
                // The button flips only on a non-null success; after a failure the state stays
                // FOLLOW so the user can retry.
                followButtonState.value = FollowState.UNFOLLOW
            }
            if (result is CallResult.Failure && result.exception != null) {
                events.value = HeaderEvent.FailedFollow
            }
        }
    }

    private fun executeUnfollow(listId: String) {
        // Mirrors executeFollow: tracks first, flips to FOLLOW only on a non-null success, and
        // emits FailedUnfollow for failures with an exception.
        trackingHelper.trackUnfollowList(list)
        launchWithLoader {
            val result = socialListsRepository.unfollowList(listId)
            if (result is CallResult.Success && result.value != null) {
                events.value = HeaderEvent.SuccessUnfollow
                followButtonState.value = FollowState.FOLLOW
            }
            if (result is CallResult.Failure && result.exception != null) {
                events.value = HeaderEvent.FailedUnfollow
            }
        }
    }

    /**
     * Needs both a non-empty list and the flag passed to the constructor.
     */
    fun isButtonEnabled(): Boolean = list.totalProducts > 0 && isAddFullListButtonEnabled

    /**
     * Any two headers count as the same row, while their contents match only when both wrap the
     * very same SocialList instance, so a new list object forces a rebind.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is ListDetailHeaderViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel) =
        newItem is ListDetailHeaderViewModel && list === newItem.list

    inner class ProductsHeaderViewModel : ListItemViewModel {
        override val layoutId: Int = R.layout.fragment_list_detail_header_products
        /**
         * Identity comparison, so a new parent's row is a different item and gets rebound.
         */
        override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
        override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
        val parent = this@ListDetailHeaderViewModel
    }

    inner class BottomViewModel : ListItemViewModel {
        override val layoutId: Int = R.layout.fragment_list_detail_header_bottom
        override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
        override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this
        val parent = this@ListDetailHeaderViewModel
    }

    /**
     * DISABLED is the initial state and makes followOrUnfollow a no-op.
     */
    enum class FollowState {
        FOLLOW,
        UNFOLLOW,
        DISABLED
    }

    /**
     * Posted through the SingleLiveEvent so the screen handles each navigation, dialog or message
     * once.
     */
    sealed class HeaderEvent {
        object ConfirmAddAll : HeaderEvent()
        object OpenSearchInList : HeaderEvent()
        object ErrorBasketFull : HeaderEvent()
        object SuccessAddAll : HeaderEvent()
        object SuccessFollow : HeaderEvent()
        object SuccessUnfollow : HeaderEvent()
        object FailedAddAll : HeaderEvent()
        object FailedFollow : HeaderEvent()
        object FailedUnfollow : HeaderEvent()
        object NavigateToSwipeOnboarding : HeaderEvent()
    }
}
