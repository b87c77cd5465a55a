package com.obdalio.startup

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketSyncer
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.view.NavigationHomeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A member (anna@example.com) using the app: logs in as Auth0's login page hands on, opens the shell, taps what is shown. */
object Member {

    /** Logs in as the app does after Auth0's login page: Auth0's credentials handed to AccountRepository.login. */
    fun logIn(email: String = "anna@example.com") {
        val koin = GlobalContext.get()
        var credentials: Result<com.auth0.android.result.Credentials>? = null
        Thread {
            credentials = runCatching {
                koin.get<AuthenticationFactory>().authenticationAPIClient.login(email, "Welkom123", "Username-Password-Authentication")
                    .setScope("openid profile email offline_access").execute()
            }
        }.start()
        check(Screen.waitUntil(30_000) { credentials != null }) { "no login" }
        var result: CallResult<*>? = null
        MainScope().launch { result = koin.get<AccountRepository>().login(credentials!!.getOrThrow()) }
        check(Screen.waitUntil(30_000) { result != null } && result is CallResult.Success) { "login: $result" }
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false // as a login from Hello leaves it
    }

    private fun <T> CallResult<T>.ok(): T = (this as? CallResult.Success)?.value ?: throw AssertionError("call failed: $this")

    /** [bunches] of Bananen in the basket (the app's basket keeps a placed order's lines until it syncs again). */
    suspend fun fillBasket(bunches: Int) {
        val koin = GlobalContext.get()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        // with its image, as a product list's cell hands it on: the basket line keeps it, the import question shows it
        val image = com.obdalio.base.data.ImageInfoItem("${BackendTest.backend.state.baseUrl}/images/P101.png", 360, 360)
        val bananen = ProductListItemImpl(id = "P101", title = "Bananen", quantity = "1 kg", availability = Availability.available(), topLevelCategory = null,
            brand = null, imageInfo = com.obdalio.services.product.data.images.ProductImageList(listOf(image)))
        check(Screen.waitUntil { koin.get<BasketRepository>().shoppingListSyncer.events.value !is BasketSyncer.Events.None })
        koin.get<ShoppingListRepository>().updateProduct(bananen, Quantity(QuantityType.PIECES, bunches), BasketProductTrackingInfo())
        check(Screen.waitUntil { BackendTest.backend.state.basket.lines["P101"]?.quantity == bunches })
    }

    /** An earlier order: [bunches] of Bananen picked up at store 3001 (the checkout's own test places one the user's way). */
    fun placeOrder(bunches: Int = 2): Order = runBlocking {
        fillBasket(bunches)
        val koin = GlobalContext.get()
        val checkout = koin.get<CheckoutRepository>()
        val slot = checkout.fetchSlots("3001", FulfillmentType.COLLECTION.type, "3001").ok().timeSlots.data.orEmpty()
            .flatMap { it.timeSlots }.first { it.isAvailable }
        checkout.bookTimeSlot(slot.id!!, "3001", FulfillmentType.COLLECTION).ok()
        koin.get<OrderRepository>().getCheckoutOrder(FulfillmentType.COLLECTION).ok()
        koin.get<OrderRepository>().placeOrder().ok().order.data
    }

    /**
     * Logs in and opens the member's home, once it greets them (the stamps sheet seen before). One per test class: a
     * second home in the same process waits for its content forever.
     */
    fun openMemberHome(): NavigationHomeActivity {
        logIn()
        GlobalContext.get().get<JumboSharedPreferences>().savingStampsCampaignsShown = "PANNEN2024"
        return Shell.open().also { home -> check(Screen.waitUntil { "Anna" in Screen.texts(home) }) { Screen.texts(home) } }
    }

    /** Waits until a view or Compose node showing [text] (or described so) can be tapped, on an open dialog first, then taps it (its own click or its parent's). */
    fun tap(activity: Activity, text: String) = tapWhere(activity, "\"$text\"", text) { it.shows(text) }

    /** Taps the first node whose text [matches] (such as a time slot's hours), as [tap] does. */
    fun tap(activity: Activity, what: String, matches: (String) -> Boolean) = tapWhere(activity, what, null) { node ->
        config(node).any { matches(it) }
    }

    /** Types [text] into the shown text field, once there is one, as the keyboard does. A password field shows it masked. */
    fun type(activity: Activity, text: String) {
        fun field() = composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        check(Screen.waitUntil { Screen.texts(activity); field() != null }) { "no text field on ${Screen.texts(activity)}" }
        field()!!.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        check(Screen.waitUntil { Screen.texts(activity)
            val shown = field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text
            shown == text || (field()?.config?.getOrNull(SemanticsProperties.Password) != null && shown?.length == text.length)
        }) { "'$text' not typed" }
        Screen.pass(600) // typing takes a person longer than the buttons' double-tap guard
    }

    /** Taps the button beside the node showing [text], such as the pencil beside a section's title. */
    fun tapBeside(activity: Activity, text: String) = tapWhere(activity, "beside \"$text\"", null) { node ->
        val siblings = node.parent?.children.orEmpty()
        val title = siblings.indexOfFirst { it.shows(text) }
        node.config.getOrNull(SemanticsActions.OnClick) != null && title >= 0 &&
            siblings.drop(title + 1).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }?.id == node.id
    }

    /** Taps the top-left button of the screen (an app bar's navigation icon). */
    fun tapTopLeft(activity: Activity) {
        Screen.texts(activity)
        val node = composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInWindow.isEmpty }
            .minBy { it.boundsInWindow.top + it.boundsInWindow.left }
        node.config[SemanticsActions.OnClick].action!!()
    }

    /** Taps the [nth] button, counted from the right, of the screen's top bar (an app bar's action icons). */
    fun tapTopRight(activity: Activity, nth: Int = 0) {
        Screen.texts(activity)
        val buttons = composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInWindow.isEmpty }
        val top = buttons.minOf { it.boundsInWindow.top }
        buttons.filter { it.boundsInWindow.top == top }.sortedByDescending { it.boundsInWindow.left }[nth]
            .config[SemanticsActions.OnClick].action!!()
    }

    /**
     * The screen a tap started (shadowed startActivity), as Android starts it: an implicit Intent goes to the activity its filters name;
     * one of launch mode singleTask that runs already takes the Intent in onNewIntent (unless the Intent clears the task).
     */
    fun nextScreen(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        check(Screen.waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }) { "nothing started" }
        val component = intent!!.component ?: app.packageManager.resolveActivity(intent!!, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) } ?: throw AssertionError("no activity takes $intent")
        val running = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .firstOrNull { it.javaClass.name == component.className && !it.isFinishing }
        if (running != null && app.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK &&
            intent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == 0) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, Intent(intent))
            return running
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup().get()
    }

    private fun config(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }

    private fun tapWhere(activity: Activity, what: String, viewText: String?, match: (SemanticsNode) -> Boolean) {
        var target: (() -> Unit)? = null
        check(Screen.waitUntil { Screen.texts(activity)
            target = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
                .firstNotNullOfOrNull { find(it, viewText, match) }
            target != null
        }) {
            "no $what to tap on ${Screen.texts(activity)}"
        }
        target!!()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        else -> (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun find(view: View, viewText: String?, match: (SemanticsNode) -> Boolean): (() -> Unit)? {
        if (!view.isShown) return null
        (view as? ViewRootForTest)?.let { root -> clickable(root.semanticsOwner.unmergedRootSemanticsNode, match, null)?.let { return it } }
        if (viewText != null && ((view as? android.widget.TextView)?.text?.toString() == viewText || view.contentDescription?.toString() == viewText)) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return v?.let { { it.performClick() } }
        }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), viewText, match) } }
    }

    /** The matching node's click, or its nearest parent's. */
    private fun clickable(node: SemanticsNode, match: (SemanticsNode) -> Boolean, parentClick: (() -> Unit)?): (() -> Unit)? {
        val own = node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { { it(); Unit } } ?: parentClick
        if (match(node)) return own
        return node.children.firstNotNullOfOrNull { clickable(it, match, own) }
    }
}
