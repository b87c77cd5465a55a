/*
 * Backs a picker that shows the favourites list followed by the user's social lists, and adds
 * products to or removes them from a chosen list. loadLists remembers the SKU, then fetches
 * favourites and user lists concurrently under the loader, and each fetch rebuilds the adapter
 * through updateList. Add and remove calls go to the repository, post an Event, then reload so the
 * lists are fetched again. List creation is started by createNewListCTA and reported back through
 * the ListCreationResult callbacks, which reload and emit a ListCreationEvent. The location string
 * passed in chooses between after-sales and regular tracking calls.
 */
package com.obdalio.sociallist.view.mylists

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.onFailure
import com.obdalio.network.core.onSuccess
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.data.SocialListProduct
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.sociallist.NAME_ADD_SOCIAL_LIST_ADAPTER
import com.obdalio.sociallist.view.listname.ListCreationEvent
import com.obdalio.uicomponent.lister.SimpleListAdapter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AddToSocialListViewModel(
    private val socialListsRepository: SocialListsRepository,
    private val atlLocation: String
) : CoroutineBaseViewModel(), ListCreationResult {

    private class ListIdIsZeroException(message: String) : IllegalStateException(message)

    enum class Event {
        ERROR_LOADING, PRODUCT_ADDED, ERROR_PRODUCT_ADD, ERROR_MAX_PRODUCTS, PRODUCT_REMOVED, ERROR_PRODUCT_REMOVE
    }

    /**
     * Reading either lateinit property before it is first assigned throws
     * UninitializedPropertyAccessException; recentlyCreatedList is assigned only in onListCreated.
     */
    lateinit var recentlyCreatedList: SocialList
    lateinit var recentlyChangedList: SocialList

    /**
     * Kept so that reload repeats the last query with the same SKU.
     */
    private var productSKU: String? = null

    val listCreationEvents = SingleLiveEvent<ListCreationEvent>()

    private val trackingHelper: SocialListTrackingHelper by inject()

    /**
     * The new list is stored before reload, so observers of the Created event can read it even
     * though the refreshed lists arrive later.
     */
    override fun onListCreated(socialList: SocialList) {
        recentlyCreatedList = socialList
        reload()

        listCreationEvents.value = ListCreationEvent.Created(socialList)

        if (inAfterSales) {
            trackingHelper.trackAftersalesListCreated(socialList)
        } else {
            trackingHelper.trackListCreated(socialList)
        }
    }

    override fun onListCreatedFailed() {
        listCreationEvents.value = ListCreationEvent.ErrorOnCreate
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Placeholder shown until getFavoritesListItem succeeds; if that fetch fails, this item stays
     * in the adapter.
     */
    private val defaultFavouriteSocialList =
        SocialList("0", "Favorieten", ListType.FAVORITES)
    private var favouriteListItem = SocialListViewModel(defaultFavouriteSocialList, isFavourite = false, isInSocialList = true, isPickable = true)

    private var socialListItems: List<SocialListViewModel> = emptyList()

    /**
     * Exact, case-sensitive comparison with AFTER_SALES_LOCATION; any other location uses the
     * regular tracking calls.
     */
    private val inAfterSales = atlLocation == AFTER_SALES_LOCATION

    val events = SingleLiveEvent<Event>()

    val adapter: SimpleListAdapter<SocialListViewModel> by inject(NAME_ADD_SOCIAL_LIST_ADAPTER)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * favouriteListItem, socialListItems and adapter, or updateList would read them before they
     * are set.
     */
    init {
        updateList()
    }

    fun loadLists(productSKU: String? = null) {
        this.productSKU = productSKU
        // The two child coroutines run concurrently and each calls updateList on success. The
        // adapter always rebuilds from both fields, so the order in which they finish does not
        // change the final contents.
        launchWithLoader {
            launch { getFavoritesListItem(productSKU) }
            launch { getSocialLists(productSKU) }
        }
    }

    fun reload() = loadLists(productSKU)

    internal suspend fun getSocialLists(productSKU: String? = null) {
        errorViewModel.reset()
        socialListsRepository.getSocialLists(productSKU)
            .onSuccess {
                socialListItems = it.map { socialList ->
                    SocialListViewModel(socialList, isFavourite = false, isPickable = true)
                }.toMutableList()
                updateList()
            }
            .onFailure { exception ->
                if (exception is NetworkException) {
                    // For a MaintenanceModeException, the error layout links to the maintenance
                    // screen. Other non-age-check network errors get a retry that calls reload.
                    when (exception) {
                        is AgeCheckerException -> exception.data
                        else -> {
                            errorViewModel.informError(NetworkErrorLayoutFactory.Builder()
                                .apply {
                                    when (exception) {
                                        is MaintenanceModeException -> maintenanceModeException(exception,
                                            errorViewModel.navigateToMaintenance)
                                        else -> {
                                            mainText(0)
                                            onRetry { reload() }
                                        }
                                    }
                                }.build())
                        }
                    }
                }
            }
            .onFailure {
                // A separate handler, so every NetworkException, age-check errors included, also
                // posts ERROR_LOADING. Failures that are not NetworkException post nothing.
                if (it is NetworkException) {
                    events.value = Event.ERROR_LOADING
                }
            }
    }

    internal suspend fun getFavoritesListItem(productSKU: String? = null) {
        // A failure here is ignored, and the previous favourite item is kept.
        socialListsRepository.getFavouritesListItem(productSKU).onSuccess {
            favouriteListItem =
                SocialListViewModel(it, isFavourite = false, isPickable = true)
            updateList()
        }
    }

    fun addProductsToSocialList(listToAdd: SocialList, products: List<ProductListItem>) {
        // A list without an id is skipped silently, with no event and no tracking.
        val safeListId = listToAdd.id ?: return
        // Id "0" belongs to the local placeholder favourites list, so report it
        if (safeListId == "0") {
            // Only recorded; the add still goes ahead with id "0".
            FirebaseCrashlytics.getInstance().recordException(ListIdIsZeroException(listToAdd.toString()))
        }
        // Set before the limit check, so a list rejected for being full still becomes
        // recentlyChangedList.
        recentlyChangedList = listToAdd

        // The limit is checked locally from the list, so no request is made when it is full.
        if (listToAdd.hasReachedProductLimit) {
            events.value = Event.ERROR_MAX_PRODUCTS
            return
        }

        if (inAfterSales) {
            trackingHelper.trackAfterSalesListSelection(listToAdd.title)
        }

        // Each product is added at its minimum amount, for example a product with minimumAmount 2
        // is added with quantity 2 in its own unit.
        val socialListProducts = products.map {
            SocialListProduct(
                ProductInformation.Quantity(it.quantityOption.minimumAmount, it.quantityOption.unit),
                it)
        }

        launchWithLoader {
            socialListsRepository.addProductsToSocialList(safeListId, socialListProducts)
                .onSuccess {
                    events.value = Event.PRODUCT_ADDED
                    // Reloading refreshes the lists, so the change shows in the picker.
                    reload()

                    trackingHelper.trackAddProductToList(recentlyChangedList, products, atlLocation)
                }
                .onFailure {
                    if (it is NetworkException) {
                        events.value = Event.ERROR_PRODUCT_ADD
                    }
                }
        }
    }

    fun removeProductFromList(listToRemove: SocialList, product: ProductListItem) {
        // As with adding, a null id returns without an event.
        val socialListId = listToRemove.id ?: return
        recentlyChangedList = listToRemove
        launchWithLoader {
            socialListsRepository.removeProductFromList(socialListId, product.id)
                .onSuccess {
                    events.value = Event.PRODUCT_REMOVED
                    reload()

                    trackingHelper.trackRemoveProductFromList(recentlyChangedList, product.id, product.title, product.topLevelCategory, inAfterSales, false)
                }
                .onFailure {
                    if (it is NetworkException) {
                        events.value = Event.ERROR_PRODUCT_REMOVE
                    }
                }
        }
    }

    fun createNewListCTA() {
        if (inAfterSales) {
            trackingHelper.trackAftersalesCreateListButton()
        } else {
            trackingHelper.trackCreateListButton()
        }
        // Only signals the UI to start creation; the result comes back through onListCreated or
        // onListCreatedFailed.
        listCreationEvents.value = ListCreationEvent.Create
    }

    /**
     * Builds a new list each time, with the favourites item always first, then the user lists in
     * repository order.
     */
    private fun updateList() {
        val newList = mutableListOf<SocialListViewModel>()
        newList.add(favouriteListItem)
        newList.addAll(socialListItems)
        adapter.reset(newList)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object {
        private const val AFTER_SALES_LOCATION = "after sales"
    }
}
