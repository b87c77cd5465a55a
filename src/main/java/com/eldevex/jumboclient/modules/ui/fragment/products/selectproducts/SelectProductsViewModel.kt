/*
 * Loads the products named by a deeplink, shows them as checkable items and adds the checked ones
 * to the shopping list. retrieveProducts fetches details for all deeplink ids in one request, then
 * publishes the empty flag and the mapped items. As the user toggles items, the UI calls
 * updateAddButtonState. onAddClicked checks shopping-list capacity for the checked count. It
 * either adds the products in a coroutine and emits AddToBasketSuccessful, or emits BasketFull and
 * re-enables the button. One-shot outcomes go through events, and screen state goes through
 * LiveData.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.network.core.CallResult
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.launch

class SelectProductsViewModel(
  private val productRepository: ProductRepository,
  private val deepLinkProducts: List<DeeplinkProduct>,
  private val basketRepository: BasketRepository,
  private val shoppingListRepository: ShoppingListRepository,
  val title: String
) : CoroutineBaseViewModel() {
  /**
   * One-shot outcomes for the screen: success, full list, or a failed load.
   */
  internal val events = SingleLiveEvent<Event>()

  /**
   * Reset to false at the start of each retrieval and set to true only by a successful response
   * with no products.
   */
  private val _empty = MutableLiveData(false)
  val empty: LiveData<Boolean>
    get() = _empty

  private val _addEnabled = NonNullMutableLiveData(false)
  val addEnabled: NonNullLiveData<Boolean>
    get() = _addEnabled

  private val _products = NonNullMutableLiveData(emptyList<CheckableProductListItem>())
  internal val products: NonNullLiveData<List<CheckableProductListItem>>
    get() = _products

  /**
   * An item counts only if its checked value is true, so null counts as unchecked.
   */
  private val checkedCount: Int
    get() = _products.value.count { it.checked.value == true }

  fun retrieveProducts() = retrieveDeepLinkProducts()
  fun findProduct(sku: String): ShoppingListItem? = basketRepository.findItem(sku)
  fun isSpaceAvailable(checkedCount: Int): Boolean = basketRepository.checkEnoughSpaceAvailable(checkedCount)

  fun onAddClicked() {
    // The button is disabled before the capacity check to block repeated taps. It is re-enabled
    // only on the BasketFull path.
    _addEnabled.value = false
    if (shoppingListRepository.checkEnoughSpaceAvailable(checkedCount)) {
      addCheckedProducts()
    } else {
      events.value = Event.BasketFull
      _addEnabled.value = true
    }
  }

  fun updateAddButtonState() {
    _addEnabled.value = products.value.any { it.checked.value == true }
  }

  private fun addCheckedProducts() {
    launch {
      // Checked items are added from the last displayed item to the first.
      products.value.reversed()
        .filter { it.checked.value == true }
        .map { it.component1() }
        .forEach { product ->
          product.addedRemovedFrom = "deeplink|$title"
          shoppingListRepository.updateProduct(
            product.data,
            Quantity(product.quantity.unit, product.quantity.amount),
            BasketTrackingHelper.BasketProductTrackingInfo("external")
          )
        }
      // only once the products are in: the screen closes on this event, which ends this scope
      events.value = Event.AddToBasketSuccessful
    }
  }

  private fun retrieveDeepLinkProducts() {
    _empty.value = false
    launchWithLoader {
      // All ids are joined into one comma-separated request: ids "12" and "34" give "12,34".
      val response = productRepository.getProductsDetails(deepLinkProducts.joinToString(",") { it.id })
      (response as? CallResult.Success)?.value?.let { products ->
        _empty.value = products.isEmpty()
        _products.value = mapDeepLinkProductsToSLIProducts(products)
      }
      (response as? CallResult.Failure)?.exception?.let {
        // On failure the current items and the empty flag stay as they were, and only the event is
        // sent.
        events.value = Event.ProductRetrievedWithError
      }
    }
  }

  private fun mapDeepLinkProductsToSLIProducts(products: List<Product>): List<CheckableProductListItem> {
    // Returned products whose id is not among the deeplink ids are dropped. If deeplink ids
    // repeat, the last entry wins.
    val deepLinkProductsById = deepLinkProducts.associateBy { it.id }
    return products.mapNotNull { product ->
      deepLinkProductsById[product.id]?.let { deepLinkProduct ->
        val sliProduct = SLIProduct(product as ProductListItem).apply {
          quantity = getQuantityUnitForDeeplinkUnit(deepLinkProduct, product)
        }
        // An item starts checked only when the deeplink marks it as not optional and the product
        // is orderable.
        CheckableProductListItem(
          sliProduct,
          (!deepLinkProduct.isOptional) && sliProduct.isOrderable
        )
      }
    }
  }

  private fun getQuantityUnitForDeeplinkUnit(
    deeplinkProduct: DeeplinkProduct,
    product: ProductListItem
  ): QuantityUnit {
    val option = product.quantityOption
    // The amount is the option's step times the deeplink quantity: a step of 2 and a quantity of 3
    // give an amount of 6.
    return option.withAmount(option.amountStep * deeplinkProduct.quantity)
  }

  sealed class Event {
    object AddToBasketSuccessful : Event()
    object BasketFull : Event()
    object ProductRetrievedWithError : Event()
  }
}
