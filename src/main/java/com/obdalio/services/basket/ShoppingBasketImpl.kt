/*
 * Adapts shopping-list items and basket products to a BasketRepository. It checks the basket line
 * limit, records analytics through BasketTrackingHelper, then hands each write to the repository.
 * Most writes run as coroutines launched in the repository's scope through launchInBasket. Lookups
 * and counts are read synchronously from the repository. Shopping-list items are rebuilt from
 * those lookups so amounts can be added to what is already in the basket. Line and item counts are
 * also published as MediatorLiveData, fed by repository observables that are wired up in init. A
 * full basket raises BasketException with client code 1, or reports the same error through a
 * callback.
 */
package com.obdalio.services.basket

import com.obdalio.services.product.analytics.ProductTrackingInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException.IceExceptionType
import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import com.obdalio.base.logger.Log
import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.basketlegacy.shoppinglist.OrderCheckoutRepository
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.NetworkException
import com.obdalio.services.basket.data.BasketItem
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.basket.legacy.plusOne
import com.obdalio.services.basket.legacy.plusQuantity
import com.obdalio.services.basket.legacy.toLocalBasketItem
import com.obdalio.services.basket.legacy.withQuantity
import com.obdalio.services.product.analytics.withExtra
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ShoppingListSyncer
import com.obdalio.storage.basket.LocalBasketItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps no basket contents of its own: every quantity is read back from basketRepository, and the
 * launched writes act on that same data.
 */
class ShoppingBasketImpl(
    private val basketRepository: BasketRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository
) : ShoppingBasket, KoinComponent {

    /**
     * Koin resolves each of these injected dependencies on its first .value access, not when the
     * basket is built.
     */
    private val trackingHelperLazy = inject<BasketTrackingHelper>()

    private val checkoutSharedPreferencesLazy = inject<CheckoutSharedPreferences>()

    private val jumboSharedPreferencesLazy = inject<JumboSharedPreferences>()

    /**
     * Mirrors the repository's line count; a MediatorLiveData only observes its sources while it
     * has an active observer.
     */
    private val linesInBasket = MediatorLiveData<Int>()

    /**
     * Mirrors the repository's total item count, updated the same way as linesInBasket.
     */
    private val itemsInBasket = MediatorLiveData<Int>()

    init {
        linesInBasket.addSource(basketRepository.observeBasketLineCount()) {
            linesInBasket.value = it
        }
        itemsInBasket.addSource(basketRepository.observeItemCount()) {
            itemsInBasket.value = it
        }
    }

    /**
     * Checks availability first (code 2), then capacity (code 1), and throws before anything is
     * tracked or written. Every product counts as a new line, even one already in the basket: with
     * 3 products and 2 free lines it throws code 1.
     */
    @Throws(BasketException::class)
    override fun addRetailSetProducts(
        products: List<ProductListItem>,
        allowUnavailableProducts: Boolean,
        trackingInfo: ProductTrackingInfo,
        position: Int
    ) {
        if (!allowUnavailableProducts) {
            // Error code 2: the retail set contains unavailable products
            if (products.any { !it.availability.isAvailable })
                throw BasketException(IceExceptionType.CLIENT, 2)
        }

        // Error code 1: not enough space left in the basket
        if (!checkEnoughBasketSpaceAvailable(products.size))
            throw BasketException(IceExceptionType.CLIENT, 1)

        // Tracking runs before the insert is launched, so products are tracked even if the
        // repository write later fails.
        trackRetailSetProducts(products, position, trackingInfo)

        // The repository adds each product's bundle quantity to its line, or starts a new line.
        launchInBasket {
            basketRepository.insertRetailSetProducts(products)
        }
    }

    private fun trackRetailSetProducts(
        products: List<ProductListItem>,
        position: Int,
        trackingInfo: ProductTrackingInfo
    ) {
        // The index is ignored; every product gets the same position. A BasketProductTrackingInfo
        // is copied with a "virtual bundle" subtype and a null position for negative values. Its
        // extras are copied into a new list so the added "item_list" extra leaves the caller's
        // list untouched. Any other trackingInfo is passed on unchanged.
        products.forEachIndexed { _, productListItem ->
            trackingHelper.trackRetailSetProductAdd(
                product = productListItem,
                productInfo = (trackingInfo as? BasketTrackingHelper.BasketProductTrackingInfo)?.copy(
                    locationSubtype = "virtual bundle",
                    position = if (position > -1) position else null,
                    extras = trackingInfo.extras.toMutableList()
                )?.withExtra { putString("item_list", "retail_set") } ?: trackingInfo
            )
        }
    }

    /**
     * Callback variant: it skips the availability check and sends a full basket to onException
     * instead of throwing. onAdded fires with products.size right after the work is launched,
     * before the repository has finished it.
     */
    override fun addRetailSetProducts(
        products: List<ProductListItem>,
        basketErrorInfoFactory: BasketErrorInfoFactory,
        trackingInfo: ProductTrackingInfo,
        position: Int,
        onAdded: (productCount: Int) -> Unit,
        onException: (ErrorInfo) -> Unit,
        vagueTermToReplace: String?,
        productSkuToReplace: String?,
        onBasketsSyncFinished: (((error: NetworkException?) -> Unit)?)
    ) {
        if (!checkEnoughBasketSpaceAvailable(products.size))
            onException(basketErrorInfoFactory.create(
                BasketException(IceExceptionType.CLIENT, 1))
            )
        else {
            trackRetailSetProducts(products, position, trackingInfo)

            products.replaceItemIfNeededAndAddRetailSet(
                vagueTermToReplace, productSkuToReplace, onBasketsSyncFinished
            )

            onAdded(products.size)
        }
    }

    /**
     * Picks one of three repository operations. A vague term wins if both it and a SKU are given,
     * and every branch reports the next sync result to onBasketsSyncFinished.
     */
    private fun List<ProductListItem>.replaceItemIfNeededAndAddRetailSet(
        vagueTermToReplace: String?,
        productSkuToReplace: String?,
        onBasketsSyncFinished: ((error: NetworkException?) -> Unit)?
    ) {
        val basketItems = this

        // A retail set doesn't necessarily replace a vague term or product.
        // It could be a 'regular' add to basket.
        // In this case we don't have to call a specific API.
        when {
            vagueTermToReplace != null -> launchInBasket(onBasketsSyncFinished) {
                basketRepository.replaceVagueTermWithRetailSet(vagueTermToReplace, basketItems)
            }
            productSkuToReplace != null -> launchInBasket(onBasketsSyncFinished) {
                basketRepository.replaceUnavailableProductWithRetailSet(productSkuToReplace, basketItems)
            }
            else -> launchInBasket(onBasketsSyncFinished) {
                basketRepository.insertRetailSetProducts(basketItems)
            }
        }
    }

    @Throws(BasketException::class)
    override fun addIncreaseItem(item: AbstractSLI): Int {
        val pageListString = item.addedRemovedFrom
        // A deeplink origin is read as "name|subtype", so "deeplink|3" gives the list name
        // "deeplink" and the subtype "3". Any other value is used whole as the list name.
        val isDeeplink = pageListString?.startsWith("deeplink") == true
        val listName = if (isDeeplink) pageListString?.split("|")?.get(0) else pageListString
        val listIndexString = if (isDeeplink) pageListString?.split("|")?.get(1) else null
        trackingHelper.trackAddToBasket(
            product = item,
            atbLocation = listName ?: "",
            position = item.position,
            atbSubtype = listIndexString
        )
        // The capacity check applies only when the SKU has no line yet, since adding to an
        // existing line takes no new line. The item's amount is added to the basket amount: 2 in
        // the basket plus 3 gives 5, which is returned.
        if (item is SLIProduct) {
            // If product existed, it is increased by the item's amount, else the item's amount is used
            val existingItem: AbstractSLI? = findShoppingListItem(item.id)
            if (existingItem == null && !checkEnoughBasketSpaceAvailable(1)) {
                throw BasketException(
                    IceExceptionType.CLIENT,
                    1)
            }
            val newAmount: Int =
                if (existingItem != null) {
                    existingItem.quantity.amount + item.quantity.amount
                } else {
                    item.quantity.amount
                }
            launchInBasket { basketRepository.updateProduct(item.toLocalBasketItem().withQuantity(newAmount, item.quantity.unit)) }
            return newAmount
        } else if (item is SLIIngredient) {
            val product = item.ingredient.product
            if (product != null) {
                // If product existed, it is increased by amountStep, else the default amount is used
                val existingItem: AbstractSLI? = findShoppingListItem(product.id)
                if (existingItem == null && !checkEnoughBasketSpaceAvailable(1)) {
                    throw BasketException(IceExceptionType.CLIENT, 1)
                }
                val newAmount: Int = existingItem?.let {
                    existingItem.quantity.amount + item.quantity.amountStep
                } ?: item.quantity.defaultAmount
                launchInBasket { basketRepository.updateProduct(item.toLocalBasketItem().withQuantity(newAmount, item.quantity.unit)) }
            } else {
                addVagueTerm(item)
            }
        } else if (item is SLICustom) {
            if (!checkEnoughBasketSpaceAvailable(1))
                throw BasketException(IceExceptionType.CLIENT, 1)
            basketRepository.insertVagueTerm(item.title)
        }
        Log.e("javaClass", "newBasket : addIncreaseItem")
        // Every branch other than SLIProduct returns 1, not the new amount.
        return 1
    }

    /**
     * Converts to a LocalBasketItem.Product and uses the overload below.
     */
    @Deprecated("use toLocalBasketItem mapper")
    override fun addIncreaseItem(item: ProductListItem, trackingInfo: ProductTrackingInfo, position: Int) {
        addIncreaseItem(item.toLocalBasketItem(), trackingInfo, position)
    }

    override fun addIncreaseItem(product: LocalBasketItem.Product, trackingInfo: ProductTrackingInfo, position: Int) {
        val existingProduct = findProduct(product.sku)

        // The basket's own copy is preferred, so the increase starts from the stored quantity, not
        // the passed one.
        val productWithOneItemAdded = (existingProduct ?: product).plusOne()

        // Capacity check, tracking and the launched update all happen in updateQuantity.
        updateQuantity(productWithOneItemAdded, trackingInfo, position)
    }

    /**
     * Always returns 1, whatever amount addIncreaseItem computed.
     */
    override fun addIncreaseItemLine(item: AbstractSLI): Int {
        addIncreaseItem(item)
        return 1
    }

    /**
     * Sets the item's amount as an absolute value. Items that are not SLIProduct are ignored.
     */
    override fun updateItem(item: AbstractSLI) {
        if (item is SLIProduct) {
            launchInBasket {
                basketRepository.updateProduct(
                    item.toLocalBasketItem().withQuantity(
                        item.quantity.amount,
                        item.quantity.unit
                    )
                )
            }
        }
    }

    /**
     * Removal is tracked before the amount changes, and the method always returns true.
     */
    override fun decreaseItemAmount(item: AbstractSLI): Boolean {
        trackingHelper.trackRemoveFromBasket(
            product = item,
            atbLocation = item.addedRemovedFrom ?: "",
            position = item.position
        )

        if (item is SLIProduct) {
            val existingItem: AbstractSLI? = findShoppingListItem(item.id)
            // New amount is the basket amount minus amountStep (5 − 1 = 4), or 0 when the SKU is
            // not in the basket.
            val newAmount: Int = existingItem?.let {
                existingItem.quantity.amount - item.quantity.amountStep
            } ?: 0
            launchInBasket { basketRepository.updateProduct(item.toLocalBasketItem().withQuantity(newAmount, item.quantity.unit)) }
        }
        Log.e("javaClass", "newBasket : decreaseItemAmount")
        return true
    }

    /**
     * Runs synchronously on the caller's thread, unlike the launched updates.
     */
    override fun deleteItem(sku: String) {
        basketRepository.removeProduct(sku)
    }

    override fun replaceVagueTerm(term: String, product: LocalBasketItem.Product, trackingInfo: ProductTrackingInfo, callback: ((NetworkException?) -> Unit)?) {
        // When replacing a vague term always add a quantity of one
        // regardless of the previous quantity of the vague term
        // and regardless of the default product quantity settings.
        val existingProductItem = findProduct(product.sku)

        val productWithOneItemAdded = (existingProductItem ?: product).plusOne()

        // May throw for a full basket before the replacement is launched, in which case the
        // callback is never called.
        verifyProductInfoAndTrackUpdate(productWithOneItemAdded, trackingInfo)

        launchInBasket(callback) { basketRepository.replaceVagueTermWithProduct(productWithOneItemAdded, term) }
    }

    override fun replaceProduct(sku: String, product: LocalBasketItem.Product, trackingInfo: ProductTrackingInfo, callback: ((NetworkException?) -> Unit)?) {
        val isSkuTheSameAsReplacingProduct = product.sku == sku
        // Replacing a product with itself changes nothing and reports success at once.
        if (isSkuTheSameAsReplacingProduct) {
            callback?.invoke(null)
            return
        }
        val productToReplace = findProduct(sku)

        // If the replaced line has the same quantity type as the new product, its amount is
        // carried over through plusQuantity. Otherwise, including when the replaced SKU is absent,
        // one unit is added.
        val productAddedToBasket = (findProduct(product.sku) ?: product).let { productFromBasket ->
            if (productToReplace?.quantityType == productFromBasket.quantityType) {
                productFromBasket.plusQuantity(productToReplace.quantityAmount)
            } else {
                productFromBasket.plusOne()
            }
        }

        verifyProductInfoAndTrackUpdate(productAddedToBasket, trackingInfo)

        // The repository updates the new product and removes the replaced SKU in one launched
        // call.
        launchInBasket(callback) { basketRepository.updateAndRemoveUnavailableProduct(productAddedToBasket, sku) }
    }

    override fun clearBasket() {
        basketRepository.clear()
    }

    override fun clearTimeSlot() {
        // Clears the stored reservation through orderCheckoutRepository, not the basket
        // repository.
        orderCheckoutRepository.setReservation(null)
    }

    override fun findVagueTerm(title: String?): AbstractSLI? {
        // A null title returns null without querying. A found term is always reported as 1 piece.
        basketRepository.findVagueTerm(title ?: return null)?.let {
            return SLICustom(SLICustom.Data(it.title)).apply {
                quantity = QuantityUnit.PIECES.withAmount(1)
            }
        }

        return null
    }

    /**
     * Rebuilds a shopping-list view of a stored product. Availability is forced to available,
     * prices are empty and brand is null, so only the SKU, title, category and quantity reflect
     * real data.
     */
    override fun findShoppingListItem(sku: String): AbstractSLI? {
        return findProduct(sku)?.let { product ->
            val item: ProductListItem = ProductListItemImpl(
                id = sku,
                availability = Availability.available(),
                title = product.title,
                quantity = product.quantityDescription,
                prices = ProductPrices(),
                topLevelCategory = product.topLevelCategory,
                brand = null
            )

            SLIProduct(item).apply {
                // Maps the stored quantity type to the matching unit, keeping the stored amount.
                quantity = when(product.quantityType) {
                    QuantityType.PIECES -> QuantityUnit.PIECES.withAmount(product.quantityAmount)
                    QuantityType.GRAMS -> QuantityUnit.GRAMS.withAmount(product.quantityAmount)
                }
            }
        }
    }

    @Throws(BasketException::class)
    override fun addVagueTerm(item: AbstractSLI) {
        // Other item types are ignored silently.
        if (item !is SLICustom && item !is SLIIngredient) {
            return
        }
        // Capacity is checked before the title, so a title-less item still throws when the basket
        // is full.
        if (!checkEnoughBasketSpaceAvailable(1))
            throw BasketException(IceExceptionType.CLIENT, 1)
        val title = item.title ?: return
        trackingHelper.trackAddVagueTerm(title)
        basketRepository.insertVagueTerm(title)
    }

    override fun removeVagueTerm(item: AbstractSLI) {
        // A null title is passed on as an empty string.
        basketRepository.removeVagueTerm(item.title ?: "")
    }

    override fun removeVagueTerm(title: String?) {
        // Same null-to-empty handling as the overload taking an item.
        basketRepository.removeVagueTerm(title ?: "")
    }

    override fun removeAllVagueTerms() {
        // Removes terms one by one; nothing happens when the repository has no current list.
        basketRepository.currentVagueTerms?.forEach {
            basketRepository.removeVagueTerm(it.localData.title)
        }
    }

    /**
     * The LiveData getters suit observers; numberOfLinesInBasket and getNumberOfItems give a
     * one-off synchronous read.
     */
    override fun getNumberOfLinesInBasketListener(): LiveData<Int> = linesInBasket

    override fun numberOfLinesInBasket(): Int = basketRepository.numberOfLines

    override fun getNumberOfItemsInBasketListener(): LiveData<Int> = itemsInBasket

    override fun getNumberOfItems(): Int = basketRepository.numberOfItems

    override fun getMaximumItemCount(): Int {
        return BasketValues.MAX_UNIQUE_ITEM_COUNT
    }

    /**
     * An empty string stands for a missing UUID.
     */
    override fun getBasketUUID(): String = jumboSharedPreferencesLazy.value.basketUuid ?: ""

    /**
     * Capacity counts lines, not items: with one line free, amount 1 passes and amount 2 fails.
     */
    override fun checkEnoughBasketSpaceAvailable(amount: Int) =
        numberOfLinesInBasket() + amount <= getMaximumItemCount()

    override fun retrieveBasketDetails() {
        basketRepository.retrieveBasketDetails()
    }

    /**
     * Converts the sync result into CafTaskResultHandler calls on the main thread. A failure's
     * error code is parsed as an Int, and 0 is used when it isn't numeric.
     */
    override fun forceSync(verifyIfNeeded: Boolean, callback: CafTaskResultHandler<Void>) {
        launchInBasket({
            if (it == null) {
                callback.onTaskSuccess(null)
            } else {
                callback.onTaskFailed(
                    CafException(
                        IceExceptionType.SERVER,
                        it.code.errorCode.toIntOrNull() ?: 0
                    )
                )
            }
        }) { basketRepository.forceSync(verifyIfNeeded) }
    }

    /**
     * Writes the given quantity as is; verifyProductInfoAndTrackUpdate may throw before anything
     * is launched.
     */
    override fun updateQuantity(
        localBasketProduct: LocalBasketItem.Product,
        trackingInfo: ProductTrackingInfo,
        position: Int
    ) {
        verifyProductInfoAndTrackUpdate(localBasketProduct, trackingInfo)

        launchInBasket { basketRepository.updateProduct(localBasketProduct) }
    }

    private fun verifyProductInfoAndTrackUpdate(
        localBasketProduct: LocalBasketItem.Product,
        trackingInfo: ProductTrackingInfo
    ) {
        // A lookup result is taken as already present only if it is an SLIProduct. Its amount
        // becomes the previous quantity for tracking, or null for a new line.
        val existingItem = findShoppingListItem(localBasketProduct.sku)
        val existingProduct = existingItem as? SLIProduct
        val quantity = existingProduct?.quantity

        // Disallow adding products if maximum number of lines reached
        if (existingProduct == null && !checkEnoughBasketSpaceAvailable(1)) {
            throw BasketException(
                IceExceptionType.CLIENT,
                1
            )
        }

        trackingHelper.trackProductQuantityChange(
            product = localBasketProduct,
            productInfo = trackingInfo,
            previousQuantityAmount = quantity?.amount
        )
    }

    override fun removeProductsFromBasket() {
        basketRepository.removeAllProducts()
    }

    override fun getProductsInTheBasket(): List<BasketItem.Product> {
        // A null product list from the repository becomes an empty list.
        return basketRepository.currentProducts ?: emptyList()
    }

    /**
     * Replaces the whole basket with the list's contents. Items of other types are dropped.
     */
    override fun setShoppingListData(shoppingListData: ShoppingListData) {
        val items = shoppingListData.getAllItems().mapNotNull {
            when (it) {
                is SLIProduct -> it.toLocalBasketItem()
                is SLIIngredient -> it.toLocalBasketItem()
                is SLICustom -> LocalBasketItem.VagueTerm(null, it.title)
                else -> null
            }
        }

        // Clearing first means entries not in shoppingListData do not survive.
        basketRepository.clear()

        // Vague terms are inserted one at a time; products follow in a single upsert.
        items.filterIsInstance<LocalBasketItem.VagueTerm>()
            .forEach {
                basketRepository.insertVagueTerm(it.title)
            }

        items.filterIsInstance<LocalBasketItem.Product>()
            .let {
                basketRepository.upsertBasketItems(it)
            }
    }

    /**
     * Resolves the injected checkout preferences on first use.
     */
    private fun getCheckoutSharedPreferences() = checkoutSharedPreferencesLazy.value

    /**
     * The repository's findItem is typed as a plain list item; only basket products are used here.
     */
    private fun findProduct(sku: String) = basketRepository.findItem(sku) as? LocalBasketItem.Product

    /**
     * Runs [block] in the repository's coroutine scope. A [callback] is told, on the main thread,
     * how the next basket sync ended: null on success, else the sync's exception.
     */
    private fun launchInBasket(callback: ((NetworkException?) -> Unit)? = null, block: suspend () -> Unit) {
        // The outer coroutine runs in the repository's scope, so its lifetime follows that scope
        // and not the caller's.
        basketRepository.launch {
            if (callback != null) {
                // Started undispatched, so it listens before block can start a sync.
                basketRepository.launch(start = CoroutineStart.UNDISPATCHED) {
                    // Suspends until syncResult yields its first value.
                    val result = basketRepository.syncResult.first()
                    // Callers receive the result on the main thread, so callbacks may touch UI
                    // state.
                    withContext(Dispatchers.Main) {
                        // A Failure yields its exception; any other result is reported as null.
                        callback((result as? ShoppingListSyncer.SyncResult.Failure)?.exception)
                    }
                }
            }
            // Runs after the listener has suspended on syncResult, within the same launch.
            block()
        }
    }

    /**
     * Resolves the injected BasketTrackingHelper on each access through the Koin lazy.
     */
    private val trackingHelper: BasketTrackingHelper
        get() = trackingHelperLazy.value

}
