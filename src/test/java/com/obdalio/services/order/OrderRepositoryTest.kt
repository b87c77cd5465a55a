package com.obdalio.services.order

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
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
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** J36 the order history and an order's details, as anna@example.com meets them from the home's orders button. */
class OrderRepositoryTest : BackendTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun <T> CallResult<T>.ok(): T = (this as? CallResult.Success)?.value ?: throw AssertionError("call failed: $this")

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    /** Logs in as the app keeps a login: Auth0 credentials handed to AccountRepository. */
    private fun login() {
        val credentials = io {
            koin<AuthenticationFactory>().authenticationAPIClient.login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        io { koin<AccountRepository>().login(credentials) }.ok()
    }

    /** Bananen in the basket, a pickup slot of store 3001 reserved and the order placed (the checkout's own test shows that way). */
    private fun placeOrder(): Order {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        return runBlocking { placeOrderNow() }
    }

    private suspend fun placeOrderNow(): Order {
        val bananen = ProductListItemImpl(id = "P-101", title = "Bananen", quantity = "1 kg", availability = Availability.available(), topLevelCategory = null, brand = null)
        check(Screen.waitUntil { koin<BasketRepository>().shoppingListSyncer.events.value is BasketSyncer.Events.UpdateContent })
        koin<ShoppingListRepository>().updateProduct(bananen, Quantity(QuantityType.PIECES, 2), BasketProductTrackingInfo())
        check(Screen.waitUntil { backend.state.basket.lines["P-101"]?.quantity == 2 })
        val checkout = koin<CheckoutRepository>()
        val slot = checkout.fetchSlots("3001", FulfillmentType.COLLECTION.type, "3001").ok().timeSlots.data.orEmpty()
            .flatMap { it.timeSlots }.first { it.isAvailable }
        checkout.bookTimeSlot(slot.id!!, "3001", FulfillmentType.COLLECTION).ok()
        val orders = koin<OrderRepository>()
        orders.getCheckoutOrder(FulfillmentType.COLLECTION).ok()
        return orders.placeOrder().ok().order.data
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun Activity.view(predicate: (View) -> Boolean): View? = window.decorView.all().firstOrNull { it.isShown && predicate(it) }

    private fun Activity.viewWithText(text: String): View? = view { it is TextView && it.text?.toString() == text }

    /** The shell on its home, the one-time stamps sheet closed by its close button as the customer does. */
    private fun openHome(intent: Intent = NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())): NavigationHomeActivity {
        koin<JumboSharedPreferences>().shouldShowOnboarding = false
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, intent).setup().get()
        Screen.waitUntil { "Spaar voor pannen" in Screen.texts(home) }
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun SemanticsNode.hasText(text: String? = null): Boolean = config.getOrNull(SemanticsProperties.Text).orEmpty()
            .any { text == null || it.text == text } || children.any { it.hasText(text) }
        fun SemanticsNode.closeButton(): SemanticsNode? =
            if (config.getOrNull(SemanticsActions.OnClick) != null && !hasText()) this else children.firstNotNullOfOrNull { it.closeButton() }
        repeat(3) {
            roots(home.window.decorView).map { it.semanticsOwner.unmergedRootSemanticsNode }.firstOrNull { it.hasText("Spaar voor pannen") }
                ?.closeButton()?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
            Screen.pass(300)
        }
        Screen.pass(500)
        return home
    }

    @Test
    fun `J36 the placed order is in the history from the home's orders button, opens with its products, and is cancelled there`() {
        login()
        val placed = placeOrder()
        val home = openHome()

        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders } != null })
        home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders }!!.performClick()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_overview })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status } != null })
        Screen.screenshot(home, File("target/screens/j36-order-overview.png"))

        (home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status }!!.parent as View).performClick()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_details })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { placed.id in it } })
        Screen.screenshot(home, File("target/screens/j36-order-details.png"))

        val cancel = home.getString(com.obdalio.libraries.l10n.R.string.cancel_order)
        // the buttons sit below the order's sections: the customer scrolls down to them
        val details = home.view { it.id == com.obdalio.feature.orders.R.id.details_recycler_view } as androidx.recyclerview.widget.RecyclerView
        for (position in 0 until details.adapter!!.itemCount) {
            if (home.viewWithText(cancel) != null) break
            details.scrollToPosition(position)
            Screen.pass(100)
        }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.viewWithText(cancel) != null })
        home.viewWithText(cancel)!!.performClick()
        Screen.pass(200)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Screen.waitUntil { backend.state.orders.first { it["id"] == placed.id }["status"] == "CANCELLED" })
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_overview })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Geannuleerd" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j36-cancelled.png"))
    }

    @Test
    fun `J36 a link to an order that does not exist opens the details with an error, not a crash`() {
        login()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jumboapp://app.example/mijn-bestellingen?id=O-404"), RuntimeEnvironment.getApplication(),
            NavigationHomeActivity::class.java)
        val home = openHome(link)

        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.orders.R.id.order_details })
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Er ging iets mis" in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j36-unknown-order.png"))
    }

    @Test
    fun `J36 an order ready for pickup shows its barcode with the order number and is reused into the basket`() {
        login()
        val placed = placeOrder()
        // its slot has come: the stand-in holds it as ready for pickup
        val now = System.currentTimeMillis()
        val order = backend.state.orders.first { it["id"] == placed.id }
        order["slotId"] = backend.state.slotId("3001", false, now - 3_600_000, now + 3_600_000)
        try {
            pickUpReadyOrder(placed)
        } finally {
            backend.state.orders.remove(order) // the class's other tests share the stand-in: each finds only its own order
        }
    }

    private fun pickUpReadyOrder(placed: Order) {
        val home = openHome()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders } != null })
        home.view { it.id == com.obdalio.myjumbo.R.id.bt_my_orders }!!.performClick()
        assertTrue(Screen.waitUntil { home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status } != null })
        (home.view { it.id == com.obdalio.feature.orders.R.id.tv_order_status }!!.parent as View).performClick()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { placed.id in it } })
        val details = home.view { it.id == com.obdalio.feature.orders.R.id.details_recycler_view } as androidx.recyclerview.widget.RecyclerView
        fun scrollTo(text: String): View {
            for (position in 0 until details.adapter!!.itemCount) {
                if (home.viewWithText(text) != null) break
                details.scrollToPosition(position)
                Screen.pass(100)
            }
            return home.viewWithText(text) ?: throw AssertionError("no $text on ${Screen.texts(home)}")
        }
        Screen.screenshot(home, File("target/screens/j36-ready.png"))

        // the barcode to show at the pickup point: the order's number
        scrollTo("Toon barcode").performClick()
        val barcode = com.obdalio.startup.Member.nextScreen()
        assertTrue(Screen.waitUntil { placed.id in Screen.texts(barcode) })
        Screen.screenshot(barcode, File("target/screens/j36-barcode.png"))

        // reuse: the order's products listed again, one more put in the basket with its plus
        scrollTo(home.getString(com.obdalio.libraries.l10n.R.string.order_button_reuse_order)).performClick()
        val reuse = com.obdalio.startup.Member.nextScreen()
        assertTrue(Screen.texts(reuse).toString(), Screen.waitUntil { "Bananen" in Screen.texts(reuse) })
        // the price notice below the list, with its link to the price information
        assertTrue(Screen.texts(reuse).toString(), "Prijzen kunnen per winkel verschillen. Lees meer" in Screen.texts(reuse))
        Screen.screenshot(reuse, File("target/screens/j36-reuse.png"))
        // the row shows the basket's two (the app's basket kept them): one more, the quantity opened and its plus tapped
        com.obdalio.startup.Shell.tapIn(reuse, "Bananen", com.obdalio.uicomponent.R.id.tv_value)
        com.obdalio.startup.Shell.tapIn(reuse, "Bananen", com.obdalio.uicomponent.R.id.iv_plus)
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P-101"]?.quantity == 3 })
        Screen.screenshot(reuse, File("target/screens/j36-reuse-added.png"))
    }
}
