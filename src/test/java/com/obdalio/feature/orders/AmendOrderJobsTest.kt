package com.obdalio.feature.orders

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.graphics.Rect
import android.view.MenuItem
import android.view.View
import com.obdalio.stubs.backend.l
import com.obdalio.stubs.backend.o
import com.obdalio.stubs.backend.objs
import com.obdalio.stubs.backend.s
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.jumboclient.R as AppR
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.network.core.CallResult
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.OrderRepository
import com.obdalio.feature.amendorder.AmendOrderFragment
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.view
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** As anna@example.com meets it: an open order's details, "Producten wijzigen", the amend mode's one-time introduction, the amend mode and its notification, the checkout's confirmation, and where leaving it lands. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the two-orders test first: the stand-in keeps the orders of the whole class, and that test counts the open ones
class AmendOrderJobsTest : BackendTest() {

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * An order placed by [place], then from the home's Mijn bestellingen to its details, its "Producten wijzigen", the import
     * question answered by [answer], and the amend mode's one-time introduction, read in order and left by its Verder.
     */
    private fun amend(answer: String, place: () -> String = { Member.placeOrder().id }): Pair<NavigationHomeActivity, String> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Member.logIn()
        val id = place()
        val home = Shell.open()
        Taps.closeStampsSheet(home)
        assertTrue(Screen.waitUntil { home.findViewById<View>(com.obdalio.myjumbo.R.id.bt_my_orders)?.isShown == true })
        home.findViewById<View>(com.obdalio.myjumbo.R.id.bt_my_orders)!!.performClick()
        assertTrue(Screen.waitUntil { home.window.decorView.all().any { it.id == R.id.tv_order_status && it.isShown } })
        (home.window.decorView.all().first { it.id == R.id.tv_order_status && it.isShown }.parent as View).performClick()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { id in it } })
        val details = home.window.decorView.all().first { it.id == R.id.details_recycler_view } as RecyclerView
        for (position in 0 until details.adapter!!.itemCount) {
            if ("Producten wijzigen" in Screen.texts(home)) break
            details.scrollToPosition(position)
            Screen.pass(100)
        }
        Shell.tap(home, "Producten wijzigen")
        assertTrue(Taps.texts().toString(), Screen.waitUntil { "Producten toevoegen aan je mandje" in Taps.texts() })
        assertTrue(home.navController.currentDestination?.id == AppR.id.basketImportFragment)
        Screen.screenshot(Taps.windows().first(), File("target/screens/j37-amend-import.png"))
        Shell.tap(home, answer)
        // the introduction: the close at the top, the title, the message and Verder, each below the one before
        assertTrue(Screen.waitUntil { Shell.shows(home, "Bestelling wijzigen") })
        val order = listOf(AppR.id.iv_close, AppR.id.tv_title, AppR.id.tv_description, AppR.id.btn_next)
            .map { Rect().apply { home.view<View>(it).getGlobalVisibleRect(this) } }
        Shell.shot(home, "j37-introduction")
        assertTrue(order.toString(), order.zipWithNext().all { (above, below) -> above.bottom <= below.top })
        Shell.tap(home, "Verder")
        assertTrue(Taps.texts().toString(), Screen.waitUntil { "Bananen" in Taps.texts() })
        return home to id
    }

    /** Where leaving the amend mode lands, as for a member who has seen the introduction: the order's details with the bottom bar, no amend notification, and Back goes on to the orders. */
    private fun assertOnDetails(home: NavigationHomeActivity, id: String, shot: String) {
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.navController.currentDestination?.id == AppR.id.order_details && Screen.texts(home).any { id in it } })
        assertTrue(Shell.view(home) { it is BottomNavigationView } != null)
        assertTrue(Screen.waitUntil { shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty() })
        Shell.shot(home, shot)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == AppR.id.order_overview })
    }

    /**
     * One more bunch of Bananen on the amend screen, saved through the checkout's confirmation of [products] products (first
     * looked at by [confirmation]); the result back on the amend mode.
     */
    private fun saveOneMore(home: NavigationHomeActivity, id: String, products: Int, confirmation: (Activity) -> Unit = {}) {
        Shell.tapIn(home, "Bananen", com.obdalio.uicomponent.R.id.tv_value)
        Shell.tapIn(home, "Bananen", com.obdalio.uicomponent.R.id.iv_plus)
        val save = home.window.decorView.all().first { it.id == com.obdalio.feature.amendorder.R.id.btn_amend_order_cta }
        // changed, the order's new total stands beside the button (the last tv_price: the product rows have their own)
        val total = (save.parent as ViewGroup).all().last { it.id == com.obdalio.feature.amendorder.R.id.tv_price } as TextView
        assertTrue(Screen.waitUntil { save.isEnabled && total.isShown && total.text.isNotBlank() })
        Screen.screenshot(home, File("target/screens/j37-amend-mode.png"))
        save.performClick()
        val checkout = Member.nextScreen()
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "$products producten" in Screen.texts(checkout) })
        confirmation(checkout)
        Screen.screenshot(checkout, File("target/screens/j37-confirm-changes.png"))
        Member.tap(checkout, "Wijzigingen opslaan")
        assertTrue(Screen.waitUntil { backend.state.orders.first { it["id"] == id }.objs("lines").single().l("quantity") == products.toLong() })
        // saved: the checkout closes on the amend mode, or first asks the survey the app asks now and then (Math.random), put off
        assertTrue(Screen.waitUntil { Screen.texts(checkout); checkout.isFinishing || "Niet nu" in Taps.texts() })
        if (!checkout.isFinishing) Member.tap(checkout, "Niet nu")
        assertTrue(Screen.waitUntil { Screen.texts(checkout); checkout.isFinishing })
        shadowOf(home).receiveResult(checkout.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
    }

    @Test
    fun `an open order amended from its details, the basket imported, its notification tapped, one more product saved through the checkout`() {
        val (home, id) = amend("Mandje toevoegen aan bestelling")
        // on the home, the amend mode's ongoing notification tapped: the app's link opens the amend screen of this order in the running shell
        val notifications = shadowOf(home.getSystemService(NotificationManager::class.java))
        Shell.tab(home, com.obdalio.legacy.ui.R.id.myJumbo_new)
        Taps.closeStampsSheet(home) // the home shows it anew
        fun tapNotification() {
            notifications.allNotifications.single().contentIntent.send()
            assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
            assertSame(home, Member.nextScreen())
            assertTrue(Screen.waitUntil { Taps.shown<AmendOrderFragment>(home)?.arguments?.getString("orderId") == id && "Bananen" in Screen.texts(home) })
        }
        tapNotification()
        Screen.screenshot(home, File("target/screens/j37-notification-tapped.png"))
        // Back: the home it was tapped on, no second one; tapped again, the amend screen
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.myJumbo_new && "Zoeken" in Screen.texts(home) })
        Taps.closeStampsSheet(home)
        tapNotification()
        // its two, the basket's two (the app's basket kept them) and one more; saved, the amend mode is left for the home, its notification with it
        saveOneMore(home, id, 5)
        assertTrue(Screen.waitUntil { notifications.allNotifications.isEmpty() && home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.myJumbo_new })
        assertTrue(Shell.view(home) { it is BottomNavigationView } != null)
    }

    /** An order of enough bunches for delivery's minimum order value, delivered to the member's address: its id. */
    private fun placeDeliveryOrder(): String = runBlocking {
        Member.fillBasket(20)
        val checkout = GlobalContext.get().get<CheckoutRepository>()
        val slot = (checkout.fetchSlots("3001", FulfillmentType.HOME_DELIVERY.type, "3001") as CallResult.Success).value.timeSlots.data.orEmpty()
            .flatMap { it.timeSlots }.first { it.isAvailable }
        checkout.bookTimeSlot(slot.id!!, "3001", FulfillmentType.HOME_DELIVERY)
        GlobalContext.get().get<OrderRepository>().getCheckoutOrder(FulfillmentType.HOME_DELIVERY)
        (GlobalContext.get().get<OrderRepository>().placeOrder() as CallResult.Success).value.order.data.id
    }

    /** From the home's Mijn bestellingen to the details of the newest order, [id]. */
    private fun details(id: String): NavigationHomeActivity {
        val home = Shell.open()
        Taps.closeStampsSheet(home)
        assertTrue(Screen.waitUntil { home.findViewById<View>(com.obdalio.myjumbo.R.id.bt_my_orders)?.isShown == true })
        home.findViewById<View>(com.obdalio.myjumbo.R.id.bt_my_orders)!!.performClick()
        assertTrue(Screen.waitUntil { home.window.decorView.all().any { it.id == R.id.tv_order_status && it.isShown } })
        (home.window.decorView.all().first { it.id == R.id.tv_order_status && it.isShown }.parent as View).performClick()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { id in it } })
        return home
    }

    @Test
    fun `the details of a delivery order show the street on one line, the postal code and city below`() {
        Member.logIn()
        val home = details(placeDeliveryOrder())
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Stationsplein 12", "5611AB, Eindhoven")) })
        Shell.shot(home, "j36-delivery-order-details")
    }

    @Test
    fun `an amended delivery order is confirmed with the street on one line, the postal code and city below`() {
        val (home, id) = amend("Niet toevoegen", ::placeDeliveryOrder)
        saveOneMore(home, id, 21) { checkout ->
            assertTrue(Screen.texts(checkout).toString(), Screen.texts(checkout).containsAll(listOf("Stationsplein 12", "5611AB, Eindhoven")))
            Screen.screenshot(checkout, File("target/screens/j37-delivery-confirm-changes.png"))
        }
    }

    @Test
    fun `a delivery order moved to another slot is confirmed with the new hours and the address on two lines`() {
        Member.logIn()
        val id = placeDeliveryOrder()
        fun slot() = backend.state.orders.first { it["id"] == id }.s("slotId")
        fun hours(slotId: String?) = backend.state.parseSlot(slotId)!!.third.toList()
            .joinToString(" - ") { Instant.ofEpochMilli(it).atZone(backend.state.zone).toLocalTime().toString() }
        val booked = slot()
        val home = details(id)
        val list = home.window.decorView.all().first { it.id == R.id.details_recycler_view } as RecyclerView
        for (position in 0 until list.adapter!!.itemCount) {
            if ("Bezorgmoment wijzigen" in Screen.texts(home)) break
            list.scrollToPosition(position)
            Screen.pass(100)
        }
        Shell.tap(home, "Bezorgmoment wijzigen")
        val checkout = Member.nextScreen()
        Member.tap(checkout, "Oké") // the one-time warning that the slot is changed
        val time = Regex("\\d\\d:\\d\\d")
        val other = { text: String -> time.containsMatchIn(text) && hours(booked) !in text }
        // early in the day, the first day's only slot left may be the booked one: the user goes on to the next day
        assertTrue(Screen.waitUntil { Screen.texts(checkout).any { time.containsMatchIn(it) } })
        if (Screen.texts(checkout).none(other)) Member.tap(checkout, Screen.texts(checkout).filter { Regex("\\p{L}{2} \\d{1,2} \\p{L}{3}").matches(it) }[1])
        Member.tap(checkout, "another time slot", other)
        Member.tap(checkout, "Tijdvak reserveren")
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { Screen.texts(checkout); slot() != booked })
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { Screen.texts(checkout).any { hours(slot()) in it } })
        // the address on two lines: street and number, then postal code and city
        assertTrue(Screen.texts(checkout).toString(), Screen.texts(checkout).containsAll(listOf("Stationsplein 12", "5611AB, Eindhoven")))
        Screen.screenshot(checkout, File("target/screens/j37-new-slot-confirmation.png"))
    }

    /** A member's first amendment from the order's details, through the introduction, left by [leave]: the details again, seen in [shot]. */
    private fun firstAmendment(shot: String, answer: String, leave: (NavigationHomeActivity, String) -> Unit) {
        val (home, id) = amend(answer)
        leave(home, id)
        assertOnDetails(home, id, shot)
    }

    @Test
    fun `saving a first amendment lands on the order details`() = firstAmendment("j37-saved", "Niet toevoegen") { home, id ->
        saveOneMore(home, id, 3)
        // the details read the order as saved, without opening it again
        val total = backend.state.euro(backend.state.orderJson(backend.state.orders.first { it["id"] == id }).o("leftToPay").l("amount")!!).removePrefix("€ ")
        val saved = Screen.waitUntil { Screen.texts(home).let { "3 producten" in it && it.any { t -> total in t } } }
        assertTrue(Screen.texts(home).toString(), saved)
    }

    @Test
    fun `Sluiten with no change leaves a first amendment for the order details`() = firstAmendment("j37-closed", "Niet toevoegen") { home, _ ->
        Shell.tap(home, "Sluiten")
    }

    @Test
    fun `Wijzigingen annuleren in the menu leaves a first amendment for the order details`() = firstAmendment("j37-cancelled", "Mandje toevoegen aan bestelling") { home, _ ->
        Shell.view(home) { it.javaClass.simpleName == "OverflowMenuButton" }!!.performClick()
        Screen.pass(300)
        val menu = Taps.windows().firstNotNullOf { it.find { v -> v is ListView } } as ListView
        val item = (0 until menu.count).first { (menu.adapter.getItem(it) as MenuItem).title == "Wijzigingen annuleren" }
        menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item))
        Taps.tap(home, "Ja, annuleren")
    }

    @Test
    fun `Mandje's Toevoegen aan bestelling with two open orders puts the basket into the order chosen`() {
        Member.logIn()
        val ids = listOf(Member.placeOrder(2).id, Member.placeOrder(3).id)
        runBlocking { Member.fillBasket(1) }
        val home = Shell.open()
        Taps.closeStampsSheet(home)

        Shell.tab(home, com.obdalio.legacy.ui.R.id.shopping_list)
        Taps.tap(home, "Toevoegen aan bestelling")
        assertTrue(Taps.texts().toString(), Screen.waitUntil { Taps.texts().count { it.startsWith("Toevoegen aan bestelling van") } == 2 })
        Screen.screenshot(Taps.windows().first(), File("target/screens/j28-open-orders.png")) // the sheet, on top
        Taps.tap(home, Taps.texts().first { it.startsWith("Toevoegen aan bestelling van") })
        Shell.tap(home, "Verder") // the amend mode's one-time introduction
        val save = home.window.decorView.all().first { it.id == com.obdalio.feature.amendorder.R.id.btn_amend_order_cta }
        assertTrue(Screen.waitUntil { save.isEnabled && save.isShown })
        Screen.screenshot(home, File("target/screens/j28-amend-with-basket.png"))
        save.performClick()
        val checkout = Member.nextScreen()
        Member.tap(checkout, "Wijzigingen opslaan")
        // the order chosen holds its own bunches and the basket's one; the other is as placed
        assertTrue(Screen.waitUntil { ids.map { id -> backend.state.orders.first { it["id"] == id }.objs("lines").single().l("quantity") } in
            listOf(listOf(3L, 3L), listOf(2L, 4L)) })
    }
}
