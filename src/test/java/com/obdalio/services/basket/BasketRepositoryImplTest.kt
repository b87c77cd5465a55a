/*
 * Tests BasketRepositoryImpl with collaborators built by fake, which are dynamic proxies. Local
 * items come in through a MutableLiveData returned by observeItems, and remote availability
 * through the syncer's events StateFlow. Calls to updateQuantity and replaceUnavailableProduct are
 * recorded into lists. Each test first calls basket, which starts the mode, observes the items,
 * pushes both inputs and idles the main looper before anything is read. Both the syncer context
 * and the repository context are Dispatchers.Unconfined, so coroutine work runs inline on the
 * calling thread.
 */
package com.obdalio.services.basket

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.services.basket.data.Basket
import com.obdalio.services.basket.data.RemoteProductInfo
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.AvailabilityType
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.ShoppingListSyncer
import com.obdalio.storage.basket.LocalBasketDataSource
import com.obdalio.storage.basket.LocalBasketItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The basket's own rules: how many items it counts, the line limit when adding, which products
 * are unavailable, and the quantity an unavailable product's replacement gets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketRepositoryImplTest {

    /** A stand-in for an interface: answers the named members, Unit for other calls. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>?) -> Any?>): T {
        val map = answers.toMap()
        // args is null for calls without arguments, which is why the answers take a nullable
        // array. hashCode, equals and toString are answered by identity, so the proxy behaves as a
        // distinct object wherever it is compared or hashed. Unnamed members return Unit.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                in map -> map.getValue(method.name)(args)
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> Unit
            }
        } as T
    }

    /**
     * observeItems returns this LiveData, and setting its value is what feeds items to the
     * repository.
     */
    private val localItems = MutableLiveData<List<LocalBasketItem>>()
    /**
     * Records each product the repository hands to updateQuantity.
     */
    private val updated = mutableListOf<LocalBasketItem.Product>()
    /**
     * Records each product handed to replaceUnavailableProduct, paired with the SKU passed as the
     * second argument.
     */
    private val replaced = mutableListOf<Pair<LocalBasketItem.Product, String>>()
    /**
     * Starts at None; basket replaces it with UpdateContent that carries the remote product info.
     */
    private val events = MutableStateFlow<BasketSyncer.Events>(BasketSyncer.Events.None)

    /**
     * Kotlin properties are reached through their getters, so they are named getX here. Unconfined
     * plus a fresh Job runs the syncer's coroutines at once under a parent that can be cancelled.
     */
    private val syncer = fake<BasketSyncer>(
        "getCoroutineContext" to { _ -> Dispatchers.Unconfined + Job() },
        "getEvents" to { _ -> events },
        "getSyncResult" to { _ -> MutableSharedFlow<ShoppingListSyncer.SyncResult>() },
        "getMode" to { _ -> MutableStateFlow<BasketSyncer.Mode>(BasketSyncer.Mode.NormalMode(false)) },
    )
    /**
     * The lifecycle is RESUMED from the start, so anything the repository ties to it is active
     * right away.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    private val repository = BasketRepositoryImpl(
        api = fake<BasketService>(),
        localBasketDataSource = fake<LocalBasketDataSource>(
            "observeItems" to { _ -> localItems },
            "updateQuantity" to { args -> updated += args!![0] as LocalBasketItem.Product },
            "replaceUnavailableProduct" to { args -> replaced += (args!![0] as LocalBasketItem.Product) to (args[1] as String) },
        ),
        sharedPreferences = fake<JumboSharedPreferences>(),
        shoppingListSyncer = syncer,
        networkErrorsContainer = fake<NetworkErrorsContainer>("getOnSessionCleared" to { _ -> com.obdalio.network.core.NetworkEvent<com.obdalio.network.client.EventClearSession>() }),
        lifecycleOwner = owner,
        context = Dispatchers.Unconfined,
    )

    /**
     * The UUID is "u" plus the SKU, and quantityType is taken from the option. The later
     * comparison with product("7", 4) relies on equal arguments giving equal products.
     */
    private fun product(sku: String, amount: Int, option: QuantityOption = QuantityOption(), deleted: Boolean = false) = LocalBasketItem.Product(
        uuid = "u$sku", sku = sku, title = sku, quantityDescription = null, topLevelCategory = null, primaryImageUrl = null,
        quantityType = option.type, quantityAmount = amount, quantityOption = option, deleted = deleted,
    )

    private fun remote(sku: String, availability: Availability) = RemoteProductInfo(sku, null, availability, QuantityUnit.PIECES)

    /**
     * The order matters: the mode is started and the items observed before values are pushed, and
     * idling the main looper delivers whatever was posted to it.
     */
    private fun basket(vararg items: LocalBasketItem, remote: List<RemoteProductInfo> = emptyList()) {
        repository.startMode()
        repository.observeBasketItems().observeForever { }
        localItems.value = items.toList()
        events.value = BasketSyncer.Events.UpdateContent(Basket(null, null, 0), remote)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the basket counts steps of pieces, a weighed product once, and no unavailable product, note or deleted line`() {
        // Every emission is kept, so the assertion below reads the count after the last update.
        val count = mutableListOf<Int>()
        repository.observeItemCount().observeForever { count += it }
        basket(
            product("1", 6, QuantityOption(stepSize = 2)),
            product("2", 750, QuantityOption(QuantityType.GRAMS, stepSize = 50)),
            product("3", 2),
            product("4", 5, deleted = true),
            LocalBasketItem.VagueTerm(uuid = null, title = "brood"),
            remote = listOf(remote("3", Availability(AvailabilityType.TEMPORARILY_UNAVAILABLE))),
        )
        // Worked count: 6 pieces in steps of 2 give 3, and 750 g of a weighed product counts once,
        // giving 1. Product 3 is temporarily unavailable and product 4 is deleted, so they add 0,
        // as does the note, for a total of 4.
        assertEquals(3 + 1, count.last())
        assertEquals(4, repository.numberOfLines)
    }

    @Test
    fun `a full basket refuses a new product but still lets a line change its quantity`() {
        // Fills the basket with maximumItemCount lines whose SKUs run from "0" upward.
        basket(*Array(repository.maximumItemCount) { product("$it", 1) })

        try {
            // A SKU not yet in the basket must throw BasketException with SHOPPINGLIST_FULL before
            // anything is recorded.
            runBlocking { repository.updateItem(product("new", 1)) }
            fail("a new line was accepted in a full basket")
        } catch (e: BasketException) {
            assertEquals(BasketException.SHOPPINGLIST_FULL, e.errorCode)
        }
        // "7" is already a line, so this update only works while maximumItemCount is above 7. It
        // is recorded through updateQuantity.
        runBlocking { repository.updateItem(product("7", 4)) }
        assertEquals(listOf(product("7", 4)), updated)
    }

    @Test
    fun `a product is unavailable when flagged so or when more is asked than is in stock`() {
        // Product 1 is flagged temporarily unavailable, and product 2 asks 5 with a stock limit of
        // 3, so both are unavailable. Product 3 asks 2 of 3 and stays available. Product 4 has no
        // remote info and is not listed.
        basket(product("1", 1), product("2", 5), product("3", 2), product("4", 1), remote = listOf(
            remote("1", Availability(AvailabilityType.TEMPORARILY_UNAVAILABLE)),
            remote("2", Availability(AvailabilityType.AVAILABLE, stockLimit = 3)),
            remote("3", Availability(AvailabilityType.AVAILABLE, stockLimit = 3)),
        ))
        assertEquals(listOf("1", "2"), repository.unavailableProducts.map { it.sku })
        assertTrue(repository.hasUnavailableProducts())
    }

    @Test
    fun `the replacement of an unavailable product gets its amount on top of what the basket already held`() {
        // The cheese is sold in grams, in steps of 100, from 100 up to 2000.
        val cheese = QuantityOption(QuantityType.GRAMS, stepSize = 100, minimumValue = 100, maximumValue = 2000)
        basket(product("old", 500, cheese), product("other", 200, cheese), product("pieces", 2))
        val replacement = ProductListItemImpl(id = "other", title = "other", quantity = null, availability = Availability.available(),
            quantityOptions = listOf(QuantityUnit.GRAMS), topLevelCategory = null, brand = null)

        // The replacement "other" is already in the basket with 200 g, and "old" holds 500 g.
        runBlocking { repository.updateAndRemoveUnavailableProduct(replacement, "old") }

        // Exactly one replacement call is expected, and it names the removed SKU "old".
        assertEquals("old", replaced.single().second)
        // The amounts add up: 500 + 200 = 700, which is within the 2000 maximum.
        assertEquals(700, replaced.single().first.quantityAmount)
    }
}
