/*
 * Adds a retail set's products to the shopping list through the repository, after checking
 * availability or free space, and reports each add to analytics. The suspend overloads do the
 * work, and the legacy method launches one in this object's own scope for callers without a
 * coroutine. The callback overload reports a lack of space through onException instead of
 * throwing. It can also swap a vague term or an unavailable product for the set instead of simply
 * inserting it. In each suspend overload, tracking runs before the list is changed.
 */
package com.obdalio.product.retailset

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.basket.VagueTermsHandler
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.product.analytics.withExtra
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RetailsSetHandler(
    private val shoppingListRepository: ShoppingListRepository,
    private val vagueTermsHandler: VagueTermsHandler,
    private val shoppingListConfigFactory: ShoppingListConfigFactory
) : CoroutineScope {
    /**
     * No dispatcher is given, so launch uses Dispatchers.Default; SupervisorJob keeps one failed
     * add from cancelling other launched adds.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + SupervisorJob()

    @Throws(BasketException::class)
    fun addRetailSetProductsLegacy(
        products: List<ProductListItem>,
        allowUnavailableProducts: Boolean,
        trackingInfo: BasketProductTrackingInfo
    ) {
        // Returns right away; the add finishes later in this object's scope, so callers get no
        // result or exception back.
        launch {
            try {
                addRetailSetProducts(products, allowUnavailableProducts, trackingInfo)
            } catch (e: BasketException) {
                // Nothing up the call chain can receive it here, so the rejected add is dropped.
            }
        }
    }

    @Throws(BasketException::class)
    suspend fun addRetailSetProducts(
        products: List<ProductListItem>,
        allowUnavailableProducts: Boolean,
        trackingInfo: BasketProductTrackingInfo,
        position: Int = -1
    ) {
        // With allowUnavailableProducts false, the first unavailable item aborts the whole add
        // with code 2 before anything is tracked or stored.
        if (!allowUnavailableProducts) {
            products.forEach {
                if (!it.availability.isAvailable) {
                    throw BasketException(IceException.IceExceptionType.CLIENT, 2)
                }
            }
        }

        // Space is checked against the number of list entries here, not the summed bundle
        // quantities used by the callback overload.
        if (!shoppingListRepository.checkEnoughSpaceAvailable(products.size)) {
            throw BasketException(IceException.IceExceptionType.CLIENT, 1)
        }

        trackRetailSetProducts(products, position, trackingInfo)
        shoppingListRepository.insertRetailSetProducts(products)
    }

    /**
     * Reports results through callbacks: onException on lack of space, otherwise onAdded with the
     * summed quantity, for example items with quantities 2 and 3 give 5.
     */
    suspend fun addRetailSetProducts(
        products: List<ProductListItem>,
        basketErrorInfoFactory: BasketErrorInfoFactory,
        trackingInfo: BasketProductTrackingInfo,
        position: Int,
        onException: (ErrorInfo) -> Unit,
        onAdded: (Int) -> Unit,
        vagueTermToReplace: String?,
        productSkuToReplace: String?
    ) {

        if (!shoppingListRepository.checkEnoughSpaceAvailable(products.getRetailSetProductCount())) {
            val errorInfo = basketErrorInfoFactory.create(BasketException(IceException.IceExceptionType.CLIENT, 1))
            onException(errorInfo)
        } else {
            trackRetailSetProducts(products, position, trackingInfo)
            replaceItemIfNeededAndAddRetailSet(products, vagueTermToReplace, productSkuToReplace)
            onAdded(products.getRetailSetProductCount())
        }
    }

    private suspend fun replaceItemIfNeededAndAddRetailSet(
        products: List<ProductListItem>,
        vagueTermToReplace: String?,
        productSkuToReplace: String?
    ) {
        // The vague term takes precedence when both replacement keys are set; plain insertion
        // happens only when both are null.
        when {
            vagueTermToReplace != null -> vagueTermsHandler.replaceVagueTermWithRetailSet(
                vagueTermToReplace,
                products
            )
            productSkuToReplace != null -> shoppingListRepository.replaceUnavailableProductWithRetailSet(
                productSkuToReplace,
                products
            )
            else -> shoppingListRepository.insertRetailSetProducts(products)
        }
    }

    private fun trackRetailSetProducts(
        products: List<ProductListItem>,
        position: Int,
        trackingInfo: BasketProductTrackingInfo
    ) {
        products.forEach {
            shoppingListConfigFactory.analyticsTracker.trackRetailSetProductAdd(
                it,
                trackingInfo.copy(
                    locationSubtype = "virtual bundle",
                    prices = it.prices,
                    position = if (position > -1) position else null
                ).withExtra {
                    putString("item_list", "retail_set")
                }
            )
        }

        // After the per-item events, one cart event covers the whole set using the original
        // tracking info.
        shoppingListConfigFactory.analyticsTracker.trackRetailSetAddedToCart(
            products,
            trackingInfo
        )
    }
}
