/*
 * Builds the content of the basket import dialog from the products BasketRepository currently
 * holds, and passes the dialog's analytics on to BasketImportScreenTracking. The LiveData fields
 * hold only their starting values until fetchBasketItems runs. That method publishes the warning
 * flag, a plural subtitle based on the full product count, and at most eight thumbnails. The
 * tracking methods read nothing from the repository except the basket's total price.
 */
package com.obdalio.feature.basket.basket.importdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orZero
import com.obdalio.libraries.l10n.R
import com.obdalio.services.basket.BasketRepository
import com.obdalio.shoppingmode.manager.OrderAnalyticsData

class BasketImportViewModel(
    private val basketRepository: BasketRepository,
    private val tracker: BasketImportScreenTracking,
) : CoroutineBaseViewModel() {

    private val _basketItems = MutableLiveData<List<ListItemViewModel>>()
    val basketItems: LiveData<List<ListItemViewModel>> = _basketItems

    private val _dialogSubtitle = MutableLiveData(Text.EMPTY)
    val dialogSubtitle: LiveData<Text> = _dialogSubtitle

    private val _hasUnavailableProductsOrVagueTerms = MutableLiveData<Boolean>()
    val hasUnavailableProductsOrVagueTerms: LiveData<Boolean> = _hasUnavailableProductsOrVagueTerms

    fun fetchBasketItems() {
        val currentProducts = basketRepository.currentProducts
        // With 12 products, take keeps the first 8, hasMoreItems is true, and only the eighth cell
        // gets isMore; with exactly 8, every isMore stays false.
        val itemsToShow = currentProducts?.take(maxNumberOfProductsToShow)

        // A null product list counts as 0, which gives the zero-count subtitle and leaves
        // basketItems as it was, since the let block below is skipped.
        val totalItems = currentProducts?.size.orZero()
        val hasMoreItems = totalItems > maxNumberOfProductsToShow

        _hasUnavailableProductsOrVagueTerms.value =
            basketRepository.hasUnavailableProducts() || basketRepository.hasVagueTerms()

        _dialogSubtitle.value = Text.ofPlural(
            R.plurals.import_basket_subtitle,
            totalItems,
            totalItems
        )

        itemsToShow?.let { products ->
            _basketItems.value = products.mapIndexed { index, product ->
                BasketImportListItemViewModel(
                    imageUrl = product.localData.primaryImageUrl,
                    isMore = index == products.size - 1 && hasMoreItems
                )
            }
        }
    }

    fun trackDialog(title: String, subtitle: String) {
        tracker.trackBasketImportDialogShowing(title, subtitle)
    }

    fun trackBasketMerged(orderData: OrderAnalyticsData) {
        // A null at any step of this chain becomes an empty price string before it reaches the
        // tracker.
        val basketPrice = basketRepository.basketInfo?.totalPrice?.formattedStringWithoutCurrencySymbol
        tracker.trackBasketMerge(orderData, basketPrice.orEmpty())
    }

    companion object {
        private const val maxNumberOfProductsToShow = 8
    }
}
