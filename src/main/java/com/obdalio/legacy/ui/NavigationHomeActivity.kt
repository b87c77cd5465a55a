/*
 * Hosts the bottom-navigation screen. It ties a BottomNavigationView to the NavController of the
 * nav_host_fragment, keeps a badge on the basket tab in step with the basket's item count, and
 * routes incoming intents to an inbox notification or a deeplink. onCreate registers the OneTrust
 * and Notificare observers that onDestroy removes, while onResume and onPause add and remove a
 * layout listener that slides the bottom bar away while the keyboard is up. Navigation state is
 * saved under MAIN_NAV_STATE and restored when the activity is recreated.
 */
package com.obdalio.legacy.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener
import com.obdalio.configuration.classwiring.ConfigurationClassWiring
import com.obdalio.legacy.ui.deeplink.DeeplinkEngine
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.product.data.ProductListItem
import org.koin.android.ext.android.inject
import re.notifica.Notificare
import re.notifica.model.NotificareApplicationInfo
import re.notifica.model.NotificareInboxItem

class NavigationHomeActivity : AbstractActivity(), Notificare.OnNotificareReadyListener, SetButtonInteractionListener {

    private val shoppingBasket: ShoppingBasket by inject()

    private val deeplinkEngine: DeeplinkEngine by inject()

    private val myJumboNavigation: MyJumboNavigation by inject()

    private val oneTrust: OneTrust by inject()

    /**
     * When OneTrust reports it is initialised, the consent banner is shown over this activity. The
     * same instance is handed to removeStateObserver in onDestroy, so it must not be replaced.
     */
    private val oneTrustStateListener = object : OneTrustInitialiseObserverAdapter() {
        override fun onInitialised() {
            oneTrust.showBanner(this@NavigationHomeActivity)
        }
    }

    companion object {
        private const val MAIN_NAV_STATE = "main_nav_state"
        /**
         * Zero-based position of the basket tab among the bottom bar's item views. Reordering the
         * menu would point updateBasketCount at another tab.
         */
        private const val BASKET_INDEX = 4
        fun newIntent(context: Context): Intent = Intent(context, NavigationHomeActivity::class.java)

        /**
         * Extra key that handleIntent reads as a NotificareInboxItem parcelable.
         */
        const val NOTIFICTION_INBOX_ITEM = "notification_inbox_item"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        oneTrust.observeState(oneTrustStateListener)

        setContentView(R.layout.activity_home_navigation)

        // Must follow setContentView, because it looks up the bottom bar and the nav host fragment
        // in that layout.
        setUpNavigation()

        Notificare.shared().addNotificareReadyListener(this)

        // The launch intent is handled only on first creation. After recreation the saved
        // navigation state is restored instead, so the intent is not replayed.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
        savedInstanceState?.getBundle(MAIN_NAV_STATE)?.let {
            navController.restoreState(it)
        }

        shoppingBasket.run {
            retrieveBasketDetails()

            getNumberOfItemsInBasketListener().observe(this@NavigationHomeActivity) {
                updateBasketCount(it)
            }
        }
    }

    private fun updateBasketCount(count: Int) {
        val navigationView = findViewById<BottomNavigationView>(R.id.v_bottom_navigation)
        // Assumes the menu view is the bottom bar's first child and that its children follow the
        // menu order.
        val navMenuView = navigationView.getChildAt(0) as BottomNavigationMenuView
        val basketItemView = navMenuView.getChildAt(BASKET_INDEX) as BottomNavigationItemView

        // An item view with exactly two children has no badge yet. The badge is added once as the
        // third child, and later calls reuse it through getChildAt(2).
        if(basketItemView.childCount == 2) {
            basketItemView.addView(layoutInflater.inflate(R.layout.view_basket_badge, navigationView, false))
        }

        basketItemView.getChildAt(2).findViewById<MaterialTextView>(R.id.tv_basket_count)
                .run {
                    text = count.toString()
                    // A count of 0 hides the badge, while 3 shows "3".
                    visibility = if (count > 0) View.VISIBLE else View.GONE
                }
    }

    override fun onResume() {
        super.onResume()
        ConfigurationClassWiring.getJumboConfigurationDao().initializeJumboConfiguration()
        val contentView = findViewById<View>(R.id.cl_root)
        val treeObserver = contentView.viewTreeObserver
        // Paired with the removal in onPause, so the listener is attached only while the activity
        // is resumed.
        treeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onPause() {
        super.onPause()
        val contentView = findViewById<View>(R.id.cl_root)
        val treeObserver = contentView.viewTreeObserver
        treeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onDestroy() {
        oneTrust.removeStateObserver(oneTrustStateListener)
        Notificare.shared().removeNotificareReadyListener(this)
        super.onDestroy()
    }

    override fun onNotificareReady(notificareApplicationInfo: NotificareApplicationInfo) { }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) { }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Passing true enables the nav-graph fallback for URIs that the deeplink engine does not
        // handle.
        handleIntent(intent, true)
    }

    /**
     * Handles a notification when a user takes action on it.
     *
     * @param intent is the intent that contains the notification information
     */
    private fun handleIntent(intent: Intent?, newIntent: Boolean = false) {
        intent?.let {
            // The notification item and the URI are checked independently. An intent carrying both
            // triggers both navigations.
            val notificationItem = it.getParcelableExtra<NotificareInboxItem?>(NOTIFICTION_INBOX_ITEM)
            notificationItem?.let {
                myJumboNavigation.navigateToInboxNotification(navController, it)
            }

            val uri = it.data
            uri?.let { intentData ->

                val handled = deeplinkEngine.execute(this, intentData)
                // The fallback applies only to intents arriving through onNewIntent. On first
                // launch, an unhandled URI is ignored.
                if(!handled && newIntent) {
                    it.dataString?.let {  uriString ->
                        val deeplinkUrl = Uri.parse(uriString)
                        // Navigates only when the graph declares a matching deep link; otherwise
                        // the URI is dropped.
                        if (navController.graph.hasDeepLink(deeplinkUrl)) {
                            navController.navigate(deeplinkUrl)
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before calling super so the bundle is part of the saved state.
        outState.putBundle(MAIN_NAV_STATE, navController.saveState())
        super.onSaveInstanceState(outState)
    }

    override fun onSetButtonClicked(retailSet: ProductListItem) {
        // An empty set does nothing: no basket call and no toast.
        if (retailSet.retailSetProducts.isNotEmpty()) {
            val trackingInfo = BasketTrackingHelper.ProductTrackingInfo(
                    retailSetId = retailSet.id,
                    retailSetTitle = retailSet.title
            )

            shoppingBasket.addRetailSetProducts(
                    retailSet.retailSetProducts, true, trackingInfo
            )
            // The message is formatted with the number of products in the set.
            val message = getString(R.string.set_items_add_to_shopping_list_verification_text, retailSet.retailSetProducts.size)
            showToastMessage(message)
        }
    }

    // Hides the bottom navigation while the soft keyboard covers more than 15% of the screen
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val contentView = findViewById<View>(R.id.cl_root)
        val viewRect = Rect()
        contentView.getWindowVisibleDisplayFrame(viewRect)
        val contentHeight = contentView.rootView.height
        // diff is the part of the root view's height below the visible frame. A root of 2000 with
        // a visible bottom at 1200 gives 800, which exceeds 300 and hides the bar. A visible
        // bottom at 1900 gives 100, so the bar is shown.
        val diff = contentHeight - viewRect.bottom

        val bottomNav = findViewById<BottomNavigationView>(R.id.v_bottom_navigation)
        if (diff > contentHeight * 0.15) {
            // Visibility becomes GONE only after the slide-out ends, so the animation stays
            // visible.
            bottomNav.animate().translationY(bottomNav.height.toFloat()).withEndAction { bottomNav.visibility = View.GONE }.start()
        } else {
            bottomNav.visibility = View.VISIBLE
            bottomNav.animate().translationY(0f).start()
        }
    }

    /**
     * Hook for reselecting a tab. Returning true consumes the event, and the default consumes
     * nothing.
     */
    var reselectionHandler : (MenuItem) -> Boolean = { false }

    private fun setUpNavigation() {
        val navigation = findViewById<BottomNavigationView>(R.id.v_bottom_navigation)
        NavigationUI.setupWithNavController(navigation, navController)
        navigation.setOnNavigationItemReselectedListener { item ->
            if(!reselectionHandler(item))
                // An unconsumed reselection navigates to the item's destination again.
                NavigationUI.onNavDestinationSelected(item, navController)
        }
    }

    /**
     * Looked up on every access, so it works only once the layout is set. Before that, the cast to
     * NavHostFragment fails.
     */
    val navController : NavController get() {
        val navHostFrgmnt = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFrgmnt.navController
    }
}
