/*
 * Shows unavailable products from the shopping list repository, read fresh on each fetch call. One
 * fetch publishes a plural subtitle built from the total count and a list of at most eight image
 * items, and the last of these is flagged when the list was cut short.
 */
package com.obdalio.feature.basket.basket.unavailableproductsdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orZero
import com.obdalio.libraries.l10n.R
import com.obdalio.shoppingmode.repository.ShoppingListRepository

class UnavailableProductsDialogViewModel(
    private val shoppingListRepository: ShoppingListRepository
) : CoroutineBaseViewModel() {

    private val _basketItems: MutableLiveData<List<ListItemViewModel>> = MutableLiveData()
    fun getBasketItems(): LiveData<List<ListItemViewModel>> = _basketItems

    private val _dialogSubtitle: MutableLiveData<Text> = MutableLiveData(Text.EMPTY)
    fun getDialogSubtitle(): LiveData<Text> = _dialogSubtitle

    fun fetchUnavailableBasketItems() {
        val unavailableProducts = shoppingListRepository.unavailableProducts
        // Keeps the first eight products in repository order; fewer are kept if fewer exist.
        val productsToShow = unavailableProducts.take(maxNumberOfProductsToShow)
        val totalProductsNumber = unavailableProducts.size.orZero()
        // The total is passed twice: once to pick the plural form and once as the number shown in
        // the text.
        _dialogSubtitle.value = Text.ofPlural(
            R.plurals.unavailable_products_dialog_subtitle,
            totalProductsNumber,
            totalProductsNumber,
        )

        // Example: 11 products shows 8 items and 11 > 8, so item index 7 gets the flag; with
        // exactly 8 products, no item is flagged.
        val isMoreToShow = totalProductsNumber > maxNumberOfProductsToShow

        // The last shown item is marked when more products exist than are displayed
        _basketItems.value = productsToShow.mapIndexed { index, product ->
            UnavailableProductsListItemViewModel(
                product.primaryImageUrl,
                index == productsToShow.lastIndex && isMoreToShow
            )
        }
    }

    companion object {
        /**
         * Cap on grid items; it also sets when the last item is flagged.
         */
        private const val maxNumberOfProductsToShow = 8
    }
}
