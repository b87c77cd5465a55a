/*
 * Backs a sub-category screen: getSubCategories runs two coroutines side by side under a loader,
 * one filling productList with a short product preview and one filling categoryList with sub
 * categories, and a failure of the category call is reported through errorViewModel with a retry
 * that reruns both. The remaining methods act on user events: basket changes go through
 * shoppingListRepository with BasketException surfaced on shoppingListsError, "view all" tracks
 * and navigates to the product list, and impressions of sponsored products are reported with their
 * auction id.
 */
package com.obdalio.groceries.category

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.groceries.GroceriesTrackingHelper
import com.obdalio.groceries.R
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.BaseProductViewModel
import com.obdalio.product.ProductRectViewModel
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.sponsored.SponsoredProductsOperationFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.launch

class SubCategoryViewModel(
    val searchOption: ProductSearchOption,
    private val sponsoredProductsOperationFactory: SponsoredProductsOperationFactory,
    private val repository: ProductRepository,
    private val groceriesTrackingHelper: GroceriesTrackingHelper,
    private val shoppingListRepository: ShoppingListRepository
) : CoroutineBaseViewModel(),
    NavigationCommander {

    /**
     * Navigation commands are emitted here for the hosting view to carry out.
     */
    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    private val _productList = MutableLiveData<List<ProductRectViewModel>>()
    private val _categoryList = MutableLiveData<List<CategoryItemViewModel>>()
    val shoppingListsError = SingleLiveEvent<CafException>()

    val productList: LiveData<List<ProductRectViewModel>>
        get() = _productList

    val categoryList: LiveData<List<CategoryItemViewModel>>
        get() = _categoryList

    fun getCategory() = searchOption.filters.firstOrNull()?.title

    fun getSubCategories() {
        // The two child jobs are joined at the end so the launchWithLoader block does not finish
        // before both requests have completed.
        launchWithLoader {

            // Clears any earlier error first, so a retry started from onRetry begins without the
            // previous error layout.
            errorViewModel.reset()
            val productListJob = launch {
                // Products are only shown when no sub group is selected
                if (searchOption.productSubGroup != null) {
                    return@launch
                }
                // Fetches PRODUCT_FETCH_LIMIT items but shows at most PRODUCT_LIMIT, leaving slack
                // for the two filters below; e.g. 15 fetched, 3 of type "RetailSet" and 4
                // unavailable leaves 8 shown, while with only 2 unavailable exactly 10 are shown.
                val option = searchOption.copy()
                when (val result = repository.search(
                    option,
                    limit = PRODUCT_FETCH_LIMIT
                )) {
                    is CallResult.Success -> {
                        val filteredProducts = result.value.products.data.filter {
                            it.productType != "RetailSet"
                        }
                        // Filtering by availability comes before take, so unavailable products
                        // never use up one of the shown slots.
                        val availableProducts = filteredProducts.filter { it.availability.isAvailable }.take(PRODUCT_LIMIT )
                        _productList.value =
                            availableProducts.map { ProductRectViewModel.mapFromProduct(it) }
                    }
                    else -> Unit
                }
            }

            val categoryListJob = launch {
                val category = searchOption.filters.firstOrNull()?.id ?: ""
                when (val result = repository.retrieveSubCategories(category)) {
                    is CallResult.Success -> {
                        _categoryList.value = result.value.map {
                            CategoryItemViewModel(
                                it,
                                searchOption.productSubGroup == null
                            )
                        }
                    }
                    is CallResult.Failure -> {
                        val networkException = result.exception
                        // Only NetworkException failures are handled; any other exception type
                        // leaves the screen without an error layout.
                        if (networkException is NetworkException) {
                            when (networkException) {
                                is AgeCheckerException -> {
                                    networkException.data
                                }

                                else -> {
                                    val networkErrorLayout =
                                        NetworkErrorLayoutFactory.Builder().apply {
                                            when (networkException) {
                                                is MaintenanceModeException ->
                                                    maintenanceModeException(
                                                        networkException,
                                                        errorViewModel.navigateToMaintenance
                                                    )

                                                else -> {
                                                    mainText(0)
                                                    // Retry re-enters getSubCategories, so both the
                                                    // product and category requests run again, not just
                                                    // the failed one.
                                                    onRetry { getSubCategories() }
                                                }
                                            }
                                        }.build()
                                    errorViewModel.informError(networkErrorLayout)
                                }
                            }
                        }
                    }
                }
            }

            productListJob.join()
            categoryListJob.join()
        }
    }

    /**
     * Stays false until a caller sets it through updateEmptyState; nothing in the fetch logic
     * changes it.
     */
    private val isEmpty = ObservableBoolean(false)

    /**
     * Returns the ObservableBoolean itself rather than its value, so a binding keeps seeing later
     * updateEmptyState changes.
     */
    fun isEmpty() = isEmpty

    fun updateEmptyState(value: Boolean) {
        isEmpty.set(value)
    }

    fun updateProduct(
        product: ProductListItem,
        quantity: Quantity,
        trackingInfoBasket: BasketTrackingHelper.BasketProductTrackingInfo
    ) {
        // Runs without the loader; only BasketException is caught and sent to shoppingListsError,
        // so any other exception from the repository is not caught here.
        launch {
            try {
                shoppingListRepository.updateProduct(
                    product, quantity, trackingInfoBasket
                )
            } catch (e: BasketException) {
                shoppingListsError.value = e
            }
        }
    }

    override fun onCleared() {
        // Both lists are emptied when the view model is cleared, so observers still attached get
        // an empty list.
        _productList.value = emptyList()
        _categoryList.value = emptyList()
    }

    /**
     * Tracks the view-all action before navigating with the screen's own search option.
     */
    fun onAllItemsClicked() {
        groceriesTrackingHelper.trackViewAll()
        navigateToProductList(searchOption)
    }

    fun navigateToProductList(searchOption: ProductSearchOption) = navigate {
        // Pops back to sub_categories while keeping it on the stack, then opens the product list,
        // so repeated navigations replace the previous product list instead of stacking more above
        // this screen.
        it.findNavController().apply {
            popBackStack(R.id.sub_categories, false)
            navigate(
                SubCategoryFragmentDirections.actionToProductlist(
                    searchOption
                )
            )
        }
    }

    fun onEveryImpression(model: ListItemViewModel) {
        // Only sponsored product items are reported; other list items are ignored.
        if (model is BaseProductViewModel && model.product.isSponsored) {
            launch {
                // A sponsored product without an auction id is skipped; otherwise every impression
                // creates a fresh operation and reports the sku with its auction id.
                model.product.auctionId?.let {
                    sponsoredProductsOperationFactory.create()
                        .addOrUpdateSponsoredProduct(
                            sku = model.product.id,
                            auctionId = it
                        )
                }
            }
        }
    }

    companion object{
        private const val PRODUCT_FETCH_LIMIT = 15
        private const val PRODUCT_LIMIT = 10
    }
}
