/*
 * Loads the alternatives for one product and exposes them as LiveData for the screen, and can swap
 * a shopping list product for a chosen alternative. fetchAlternatives fills products and
 * productCount from the repository, or passes failures to errorViewModel. The three-argument
 * replaceProduct hands this object, as a ReplaceEngine, to the replacement source, which may call
 * back the suspend replaceProduct to write to the shopping list repository. It then emits
 * ReplacementFinished through events.
 */
package com.obdalio.search.alternatives

import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.ScreenTrackerBasic
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.libraries.search.ReplaceEngine
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.product.mapToTrackingData
import com.obdalio.search.EmptyStateViewModel
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ReplacedIngredientItem
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * inReplaceMode decides the title and is also passed into every list item view model built here.
 */
internal class AlternativesViewModel(
        private val product: ProductListItem,
        private val inReplaceMode: Boolean,
        override val analyticsTracker: AlternativesScreenTracking
) : CoroutineBaseViewModel(), ScreenTrackerBasic<AlternativesScreenTracking>, ReplaceEngine {

    private val productRepository: ProductRepository by inject()
    private val shoppingListRepository: ShoppingListRepository by inject()

    /**
     * The cast throws ClassCastException if toListItemViewModel returns some other
     * ListItemViewModel; this instance also supplies the old product's tracking data on
     * replacement.
     */
    val productVM = product.toListItemViewModel(
        inReplaceMode = inReplaceMode,
        hideAlternatives = true
    ) as ProductViewModel
    val products: NonNullMutableLiveData<List<ListItemViewModel>> = NonNullMutableLiveData(listOf())
    val productCount: MutableLiveData<Int> = MutableLiveData()
    val events = SingleLiveEvent<Event>()
    val title: Int = if (inReplaceMode) {
        R.string.alternatives_replacement_title
    } else {
        R.string.alternatives_title
    }

    fun fetchAlternatives() {
        launchWithLoader {
            val callResult = productRepository.getProductAlternatives(product)
            // Any result other than Success leaves this null, so products and productCount keep
            // their previous values.
            val result = (callResult as? CallResult.Success)?.value

            result?.let {
                val listItemViewModels = mutableListOf<ListItemViewModel>()
                listItemViewModels += it.products.data.map { productListItem ->
                    productListItem.toListItemViewModel(
                        inReplaceMode = inReplaceMode,
                        hideAlternatives = true
                    )
                }
                // The price disclaimer is appended only when there is at least one alternative, so
                // three products give four items.
                if (listItemViewModels.isNotEmpty()) {
                    listItemViewModels += DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER)
                }
                // An empty result becomes a single empty state item built from the original
                // product's title.
                products.setValue(if (listItemViewModels.isEmpty()) listOf(EmptyStateViewModel(product.title, true)) else listItemViewModels)
                // The count comes from the response's total, not from the list size, which can
                // also include the disclaimer item.
                productCount.value = it.products.total
            }

            // Network errors other than age checks are shown in the error layout, with a retry unless in maintenance
            val exception = (callResult as? CallResult.Failure)?.exception
            if (exception is NetworkException) {
                if (exception is AgeCheckerException) {
                    exception.data
                } else {
                    val builder = NetworkErrorLayoutFactory.Builder()
                    if (exception is MaintenanceModeException) {
                        builder.maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                    } else {
                        builder.mainText(0)
                        // Retry reruns the whole fetch, including the loader and the same error
                        // handling.
                        builder.onRetry { fetchAlternatives() }
                    }
                    errorViewModel.informError(builder.build())
                }
            }
        }
    }

    /**
     * With a null source no replacement is attempted, and ReplacementFinished is emitted with a
     * null item.
     */
    fun replaceProduct(oldProduct: ProductListItem, newProductViewModel: ProductViewModel, productReplacementSource: ProductReplacementSource?) = launch {
        val replacedIngredient = productReplacementSource?.replace(this@AlternativesViewModel, oldProduct.id, newProductViewModel)
        events.setValue(Event.ReplacementFinished(replacedIngredient))
    }

    /**
     * Called back through ReplaceEngine with the old product's sku; the new product's tracking
     * data is tagged with that sku before the repository call.
     */
    override suspend fun replaceProduct(oldProductSku: String, newProductViewModel: ProductViewModel) {
        shoppingListRepository.replaceProduct(oldProductSku, newProductViewModel.toProductListItem(), newProductViewModel.mapToTrackingData().addAlternativesInfo(oldProductSku), productVM.mapToTrackingData())
    }

    /**
     * Sends the label's value as a close event, always with the BUTTON component.
     */
    internal fun trackAlternativesCompleteClick(label: AlternativeEventLabel) {
        analyticsTracker.trackClose(label.value, BaseEventComponent.Values.BUTTON)
    }

    /**
     * Delivered once through SingleLiveEvent, so observers react to each replacement a single
     * time.
     */
    sealed class Event {
        data class ReplacementFinished(val replacedIngredientItem: ReplacedIngredientItem?) : Event()
    }
}
