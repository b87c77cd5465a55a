/*
 * Declares the basket operations callers use: counting items and lines, adding, updating,
 * decreasing, removing and replacing products and vague terms, and forcing a sync. Counts come
 * both as plain Ints and as LiveData for observers. Some mutations throw BasketException while
 * others report through callbacks, so callers must handle both styles.
 */
package com.obdalio.services.basket

import com.obdalio.services.product.analytics.ProductTrackingInfo
import androidx.lifecycle.LiveData
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData
import com.obdalio.network.core.NetworkException
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.storage.basket.LocalBasketItem
import org.koin.core.component.KoinComponent

/**
 * Extending KoinComponent lets implementations resolve dependencies from Koin with get or inject.
 */
interface ShoppingBasket : KoinComponent {

    fun findShoppingListItem(articleNumber: String): AbstractSLI?

    fun getNumberOfItems(): Int

    /**
     * The LiveData form lets observers follow the count, while getNumberOfItems gives a one-off
     * read.
     */
    fun getNumberOfItemsInBasketListener(): LiveData<Int>

    fun getNumberOfLinesInBasketListener(): LiveData<Int>

    @Throws(BasketException::class)
    fun addIncreaseItem(itemToAdd: AbstractSLI): Int

    @Throws(BasketException::class)
    fun addIncreaseItem(
        item: ProductListItem,
        trackingProduct: ProductTrackingInfo,
        position: Int
    )

    @Throws(BasketException::class)
    fun addIncreaseItem(
        productListItem: LocalBasketItem.Product,
        trackingProduct: ProductTrackingInfo,
        position: Int
    )

    @Throws(BasketException::class)
    fun addIncreaseItemLine(itemToAdd: AbstractSLI): Int

    fun checkEnoughBasketSpaceAvailable(spaceRequired: Int): Boolean

    @Throws(BasketException::class)
    fun addVagueTerm(searchItem: AbstractSLI)

    /**
     * Failures arrive through onFailure rather than as a thrown BasketException. The defaults
     * declared here bind every implementation, since Kotlin overrides may not restate them.
     */
    fun addRetailSetProducts(
        addedProducts: List<ProductListItem>,
        basketErrorInfoFactory: BasketErrorInfoFactory,
        trackingProducts: ProductTrackingInfo,
        position: Int,
        onFinished: (Int) -> Unit,
        onFailure: (ErrorInfo) -> Unit,
        vagueTermToReplace: String? = null,
        productSkuToReplace: String? = null,
        onBasketsSyncFinished: ((NetworkException?) -> Unit)? = null
    )

    /**
     * This is the throwing variant of the call above, and position falls back to -1 when omitted.
     */
    @Throws(BasketException::class)
    fun addRetailSetProducts(
        addedProducts: List<ProductListItem>,
        allowUnavailable: Boolean,
        trackingProducts: ProductTrackingInfo,
        position: Int = -1
    )

    fun updateItem(updatedItem: AbstractSLI)

    fun decreaseItemAmount(selectedItem: AbstractSLI): Boolean

    fun clearBasket()

    fun removeProductsFromBasket()

    fun findVagueTerm(searchTerm: String?): AbstractSLI?

    fun removeVagueTerm(vagueTerm: AbstractSLI)

    /**
     * Removes a vague term by name rather than by item, and the name may be null.
     */
    fun removeVagueTerm(searchItemName: String?)

    fun clearTimeSlot()

    fun deleteItem(articleNumber: String)

    fun removeAllVagueTerms()

    fun getMaximumItemCount(): Int

    fun setShoppingListData(shoppingListData: ShoppingListData)

    /**
     * onError defaults to null, so callers may skip failure handling. The NetworkException it
     * receives is itself nullable.
     */
    fun replaceProduct(
        sku: String,
        newProduct: LocalBasketItem.Product,
        trackingProducts: ProductTrackingInfo,
        onError: ((NetworkException?) -> Unit)? = null
    )

    @Throws(BasketException::class)
    fun updateQuantity(
        product: LocalBasketItem.Product,
        trackingProducts: ProductTrackingInfo,
        position: Int
    )

    fun replaceVagueTerm(
        vagueTerm: String,
        newProduct: LocalBasketItem.Product,
        trackingProducts: ProductTrackingInfo,
        onError: ((NetworkException?) -> Unit)? = null
    )

    fun getBasketUUID(): String

    fun getProductsInTheBasket(): List<BasketItem.Product>

    /**
     * The outcome arrives through the handler, whose Void type carries no result value.
     */
    fun forceSync(verifyIfNeeded: Boolean, callback: ThreadingManager.CafTaskResultHandler<Void>)

    fun retrieveBasketDetails()

    fun numberOfLinesInBasket(): Int

}
