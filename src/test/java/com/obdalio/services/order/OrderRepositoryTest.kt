package com.obdalio.services.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.auth0.android.result.Credentials
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketSyncer
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J32 place an order and J36 find it in the order history, open it and cancel it, as anna@example.com. */
class OrderRepositoryTest : BackendTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun <T> CallResult<T>.ok(): T = (this as? CallResult.Success)?.value ?: throw AssertionError("call failed: $this")

    /** Logs in as the app keeps a login: Auth0 credentials (here from the stand-in's password grant) handed to AccountRepository. */
    private fun login() {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", backend.auth0ClientId)
            .add("username", "anna@example.com").add("password", "Welkom123").add("scope", "openid profile email offline_access").build()
        val body = OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/oauth/token").post(form).build()).execute().use { it.body!!.string() }
        val json = JSONObject(body)
        val credentials = Credentials(json.getString("id_token"), json.getString("access_token"), json.getString("token_type"),
            json.optString("refresh_token").ifEmpty { null }, Date(System.currentTimeMillis() + json.getLong("expires_in") * 1000), json.optString("scope"))
        runBlocking { koin<AccountRepository>().login(credentials) }.ok()
    }

    /** Bananen in the basket and a pickup slot of store 3001 reserved, then the order placed. */
    private fun placeOrder(): Order = runBlocking {
        // The app in the foreground, as when the customer shops in it.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val bananen = ProductListItemImpl(id = "P-101", title = "Bananen", quantity = "1 kg", availability = Availability.available(), topLevelCategory = null, brand = null)
        // The basket as the app loads it on start, before the customer adds to it.
        assertTrue(Screen.waitUntil { koin<BasketRepository>().shoppingListSyncer.events.value is BasketSyncer.Events.UpdateContent })
        koin<ShoppingListRepository>().updateProduct(bananen, Quantity(QuantityType.PIECES, 2), BasketProductTrackingInfo())
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P-101"]?.quantity == 2 })
        val checkout = koin<CheckoutRepository>()
        val slot = checkout.fetchSlots("3001", FulfillmentType.COLLECTION.type, "3001").ok().timeSlots.data.orEmpty()
            .flatMap { it.timeSlots }.first { it.isAvailable }
        checkout.bookTimeSlot(slot.id!!, "3001", FulfillmentType.COLLECTION).ok()

        val orders = koin<OrderRepository>()
        val (draft, unavailable) = orders.getCheckoutOrder(FulfillmentType.COLLECTION).ok()
        assertEquals(listOf("P-101" to 2), draft.orderProducts.map { it.sku to it.quantity.amount })
        assertTrue(unavailable.isEmpty())
        orders.placeOrder().ok().order.data
    }

    @Test
    fun `a logged-in customer places the order of the basket and its reserved slot`() {
        login()
        val placed = placeOrder()

        // The stand-in lives as long as the test class: an order of another test may be there too.
        assertEquals(placed.id, backend.state.orders.last()["id"])
        assertTrue(backend.state.basket.lines.isEmpty())
    }

    @Test
    fun `a placed order is in the history, opens with its products, and can be cancelled`() = runBlocking {
        login()
        val placed = placeOrder()
        val orders = koin<OrderRepository>()

        assertTrue(placed.id in orders.getAllOrders(0, 10).ok().orders.data.map { it.id })
        val details = orders.retrieveOrderDetails(placed.id).ok()
        assertEquals(listOf("P-101"), details.orderProducts.map { it.sku })
        assertTrue(details.isOngoing)

        orders.cancelOrder(placed.id).ok()
        assertEquals(Order.OrderStatus.CANCELLED, orders.retrieveOrderDetails(placed.id).ok().status)
    }
}
