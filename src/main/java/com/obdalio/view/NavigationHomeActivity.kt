/*
 * Runs the app's main screen: a navigation graph in a NavHostFragment, tied to a bottom navigation
 * bar whose shopping-list tab is restyled for the current app mode. onCreate sets the window
 * colours and inflates the data binding. It then subscribes to mode changes, builds the graph
 * (starting at onboarding when that is pending) and handles any launching deep link. It also
 * observes the basket count and the view model's bottom-bar visibility and state. The bar is shown
 * or hidden by animating its CardView container, and a layout listener, active only while resumed,
 * hides it while the keyboard is open.
 */
package com.obdalio.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.cardview.widget.CardView
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.eldevex.jumboclient.databinding.ActivityHomeNavigationBinding
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.SelectHomeStoreActivity
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener
import com.obdalio.base.core.BottomNavigationHandler
import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.base.extensions.generateSelectionColorStateList
import com.obdalio.base.extensions.getDrawableCompat
import com.obdalio.bottombanner.BottomBannerActions
import com.obdalio.config.HomeConfigFactory
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.navigation.JumboNavigationUI
import com.obdalio.notification.JumboNotificationHandler
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.product.retailset.RetailsSetHandler
import com.obdalio.product.retailset.getRetailSetProductCount
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.shoppingmode.manager.ui.config.bottombar.ShoppingListDestination
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the retail-set button listener for its fragments and, as a BottomNavigationHandler,
 * exposes a replaceable reselection callback.
 */
class NavigationHomeActivity : AbstractActivity(), SetButtonInteractionListener, BottomNavigationHandler {

    private val viewModel: NavigationHomeViewModel by viewModel()

    private lateinit var binding: ActivityHomeNavigationBinding

    private val shoppingListRepository: ShoppingListRepository by inject()
    private val deeplinkEngine: DeeplinkEngine by inject()
    private val myJumboNavigation: MyJumboNavigation by inject()
    private val bottomBannerActions: BottomBannerActions by inject()
    private val shoppingModeState: ShoppingModeState by inject()
    private val retailsSetHandler: RetailsSetHandler by inject()
    private val homeConfigFactory: HomeConfigFactory by inject()
    private val sharedPreferences: JumboSharedPreferences by inject()
    private var newIntentToHandle: Intent? = null
    /**
     * Shows the consent banner once OneTrust reports it is initialised; it is registered in
     * onCreate and removed in onDestroy.
     */
    private val oneTrustStateListener = object : OneTrustInitialiseObserverAdapter() {
        override fun onInitialised() {
            oneTrust.showBanner(this@NavigationHomeActivity)
        }
    }
    /**
     * Declared after the listener, but injected lazily, so it is first resolved when the
     * listener's callback runs.
     */
    private val oneTrust: OneTrust by inject()


    // hides the bottom navigation while the keyboard takes more than 15% of the screen
    private val keyboardListener: () -> Unit = {
        binding.clRoot.let { layout ->
            val diff = Rect().apply { layout.getWindowVisibleDisplayFrame(this) }
            val screenHeight = layout.rootView.height
            val visibleThreshold = (screenHeight * 0.15)
            // Example: with a 2000 px root view the threshold is 300 px; a visible frame ending at
            // 1200 hides the bar (800 > 300), while one ending at 1900 shows it (100 < 300).
            if (screenHeight - diff.bottom > visibleThreshold) {
                viewModel.hideBottomNavigationWithAnimation()
            } else {
                viewModel.showBottomNavigationWithAnimation()
            }
        }
    }

    /**
     * The listener is held in one field so that onPause removes the same instance that onResume
     * added.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { keyboardListener() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarAndNavigationBarColor()
        oneTrust.observeState(oneTrustStateListener)

        // The binding must exist before the setup calls below, because the lazy bar, item and
        // badge views read from it.
        binding = DataBindingUtil.setContentView(this, com.eldevex.jumboclient.R.layout.activity_home_navigation)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setModeChangeNavigationObservers()
        setUpNavigation()
        // The lambda, when the view model invokes it, starts SelectHomeStoreActivity with
        // CLEAR_TASK and NEW_TASK, so this screen is dropped from the back stack.
        if (!sharedPreferences.shouldShowOnboarding) {
            viewModel.checkMissingHomeStore {
                val intent = SelectHomeStoreActivity.getStartIntent(this)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
        // The launch URI is handled only on first creation; after recreation it is skipped so the
        // deep link does not run again.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        shoppingListRepository.observeItemCount().observe(this) {
            updateBasketCount(it)
        }

        // VISIBLE and HIDDEN run the animated show or hide; any other value, including null, is
        // ignored.
        viewModel.bottomNavigationVisibility.observe(this) { bottomNavigationVisibility ->
            when (bottomNavigationVisibility) {
                NavigationHomeViewModel.BottomNavigationVisibility.VISIBLE -> showBottomNavigation()
                NavigationHomeViewModel.BottomNavigationVisibility.HIDDEN -> hideBottomNavigation()
                else -> {}
            }
        }

        // Unlike the visibility observer, this sets the container's visibility at once, with no
        // animation.
        viewModel.bottomNavigationState.observe(this) { bottomNavigationState ->
            when (bottomNavigationState) {
                NavigationHomeViewModel.BottomNavigationState.CHANGEABLE_VISIBILITY -> {
                    bottomNavigationContainer.visibility = View.VISIBLE
                }

                NavigationHomeViewModel.BottomNavigationState.ALWAYS_HIDDEN -> {
                    bottomNavigationContainer.visibility = View.GONE
                }

                else -> {}
            }
        }

        lifecycleScope.launch {
            // The block starts each time the activity reaches RESUMED and is cancelled when it
            // drops below, so configuration initialisation runs again on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getKoinScope().get<JumboConfigurationDao>().initializeJumboConfiguration()
            }
        }
    }

    /**
     * statusBarColor and navigationBarColor are deprecated on newer API levels, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private fun changeStatusBarAndNavigationBarColor() {
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // light status and navigation bar icon color
        windowInsetsController.isAppearanceLightStatusBars = true
        // Light appearance draws dark icons, which keeps them readable on the white bars.
        windowInsetsController.isAppearanceLightNavigationBars = true
    }

    private fun setModeChangeNavigationObservers() {
        // The badge is attached before any mode config is applied.
        addBasketBadge()
        lifecycleScope.launch {
            // Each app mode is mapped to a config that sets the tab background, the shopping-list
            // icon, its size and title, the icon tint and the tab's destination. The collecting
            // block never suspends, so each config is applied in full.
            shoppingModeState.currentAppMode
                .map { mode -> homeConfigFactory.getConfig(mode) }
                .collectLatest { config ->
                    bottomNavigation.itemBackground = this@NavigationHomeActivity.getDrawableCompat(config.navigationBackground)
                    shoppingListItem.icon = this@NavigationHomeActivity.getDrawableCompat(config.navigationIcon)
                    setShoppingListIconSize(config.navigationIconSize)
                    shoppingListItem.title = getString(config.navigationTitle)
                    bottomNavigation.itemIconTintList = this@NavigationHomeActivity.generateSelectionColorStateList(config.navigationIconEnabledColor)
                    // This is what a tap on the shopping-list tab runs; until the first config
                    // arrives it is null and the tap does nothing.
                    shoppingListDestination = config.navigationDestination
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard check runs on each global layout, but only while the activity is resumed.
        binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy() {
        oneTrust.removeStateObserver(oneTrustStateListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The CLEAR_TASK flag is added to the received intent, and handling runs with newIntent
        // set so the graph fallback is allowed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        handleIntent(intent, true)
    }

    /**
     * The deeplink engine gets the URI first. Only for intents arriving while the activity already
     * exists does an unhandled URI fall back to the nav graph, and then only if the graph declares
     * a matching deep link. A null intent or one without data does nothing.
     */
    private fun handleIntent(intent: Intent?, newIntent: Boolean = false) {
        if (intent == null) return
        val uri = intent.data ?: return

        val result = deeplinkEngine.execute(this, uri)
        if (!result && newIntent) {
            with(intent.dataString) {
                if (this != null && navController.graph.hasDeepLink(Uri.parse(this))) {
                    navController.navigate(Uri.parse(this))
                }
            }
        }
    }

    override fun onSetButtonClicked(retailSet: ProductListItem) {
        // An empty set adds nothing and shows no snackbar.
        if (retailSet.retailSetProducts.isNotEmpty()) {
            retailsSetHandler.addRetailSetProductsLegacy(
                retailSet.retailSetProducts,
                true,
                BasketTrackingHelper.BasketProductTrackingInfo(
                    bundleId = retailSet.id,
                    bundleName = retailSet.title,
                    brand = retailSet.brand,
                    isAvailable = retailSet.availability.isAvailable,
                    unavailabilityReason = retailSet.availability.reason
                )
            )
            RetailSetViewModel.showRetailSetAddedSnackbar(this, retailSet.retailSetProducts.getRetailSetProductCount())
        }
    }

    // Navigation graph setup
    private fun setUpNavigation() {
        val navController = this.navController
        // The graph is inflated by hand so its start destination can be changed before it is
        // assigned; assigning it afterwards makes the change take effect.
        val graph = navController.navInflater.inflate(com.obdalio.legacy.ui.R.navigation.nav_main)
        if (sharedPreferences.shouldShowOnboarding) {
            graph.setStartDestination(com.obdalio.onboarding.R.id.nav_onboarding)
        }
        navController.graph = graph
        // The selection listeners set below replace the one that NavigationUI installs here, so
        // tab taps go through handleBottomNavigationItemSelected.
        NavigationUI.setupWithNavController(bottomNavigation, navController)
        // Reselecting a tab while on a nested screen navigates as if newly selected; on a
        // top-level destination it goes to reselectionHandler, which by default does nothing.
        bottomNavigation.setOnItemReselectedListener { item ->
            val isBottomItem = BottomNavigationDestinations.values().any { it.destinationId == navController.currentDestination?.id }

            // On nested screens, re-selecting a bottom nav item is handled as a regular selection.
            if (!isBottomItem) {
                handleBottomNavigationItemSelected(item, navController)
            } else {
                reselectionHandler(item)
            }
        }

        bottomNavigation.setOnItemSelectedListener { item ->
            handleBottomNavigationItemSelected(item, navController)
            // Returning true keeps the tapped item shown as selected.
            true
        }

        // Every destination change updates bar visibility, the shopping-list icon check and the
        // bottom banner's destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.handleBottomNavigationVisibilityForDestination(destination.id, navController)
            viewModel.checkShoppingListIconIfNeeded(destination.id, shoppingListItem)
            bottomBannerActions.setDestinationId(destination.id)
        }
    }

    private fun handleBottomNavigationItemSelected(
        item: MenuItem,
        navController: NavController
    ) {
        // The shopping-list tab follows the mode-specific action; every other tab goes through
        // JumboNavigationUI.
        if (item.itemId == com.obdalio.feature.basket.R.id.shopping_list) {
            shoppingListDestination?.navigationAction?.invoke(navController)
        } else {
            JumboNavigationUI.onNavDestinationSelected(item, navController)
        }
    }

    /**
     * Other code may replace this; the default consumes nothing and returns false.
     */
    override var reselectionHandler: (MenuItem) -> Boolean = {
        false
    }

    private val bottomNavigationContainer: CardView by lazy { binding.bottomNavigationContainer }
    private val bottomNavigation: BottomNavigationView by lazy { binding.vBottomNavigation }

    var shoppingListDestination: ShoppingListDestination? = null

    /**
     * The item at SHOPPING_LIST_INDEX inside the bar's menu view; it is null when that child is
     * not a BottomNavigationItemView, and callers then skip their work.
     */
    private val shoppingListItemView: BottomNavigationItemView? by lazy {
        (bottomNavigation.getChildAt(0) as BottomNavigationMenuView).getChildAt(SHOPPING_LIST_INDEX) as? BottomNavigationItemView
    }

    private val shoppingListItem: MenuItem by lazy {
        bottomNavigation.menu.findItem(com.obdalio.feature.basket.R.id.shopping_list)
    }

    /**
     * The dimension resource is converted to whole pixels for both width and height, and the
     * params are reassigned so the icon is laid out again.
     */
    private fun setShoppingListIconSize(@DimenRes iconSize: Int) {
        shoppingListItemView?.findViewById<ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)?.run {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            val iconSizeValue = resources.getDimension(iconSize).toInt()
            layoutParams.width = iconSizeValue
            layoutParams.height = iconSizeValue
            this.layoutParams = layoutParams
        }
    }

    private fun addBasketBadge() {
        // add the basket badge to the shopping list item view when it only holds its default views
        val bottomNavigationItemView = shoppingListItemView

        // A view with a child count other than DEFAULT_AMOUNT_VIEWS (2) is left alone, so calling
        // this again never adds a second badge.
        if (bottomNavigationItemView == null || bottomNavigationItemView.childCount != DEFAULT_AMOUNT_VIEWS) return
        bottomNavigationItemView.addView(basketBadge)
    }

    private fun updateBasketCount(count: Int) {
        // For example, a count of 3 shows "3", while 0 hides the badge.
        basketBadge.findViewById<MaterialTextView>(com.obdalio.uicomponent.R.id.tv_basket_count)?.run {
            text = count.toString()
            isVisible = count > 0
        }
    }

    val navController: NavController get() {
        // The host fragment is looked up on each access, and the cast requires nav_host_fragment
        // to be a NavHostFragment.
        return (supportFragmentManager.findFragmentById(com.eldevex.jumboclient.R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private fun showBottomNavigation() {
        with(bottomNavigationContainer) {
            visibility = View.VISIBLE
            // The container is made visible first so it can slide back up into place.
            animate().translationY(0F).start()
        }
    }

    private fun hideBottomNavigation() {
        with(bottomNavigationContainer) {
            // The container slides down by its own height and becomes GONE only when the animation
            // ends, so it stays visible while moving.
            animate().translationY(height.toFloat()).withEndAction { visibility = View.GONE }.start()
        }
    }

    // basket badge
    private val basketBadge: View by lazy {
        // Inflated without attaching; the bar is passed only so the badge gets matching layout
        // params, and addBasketBadge attaches it.
        layoutInflater.inflate(com.obdalio.uicomponent.R.layout.view_basket_badge, binding.vBottomNavigation, false)
    }

    private val jumboNotificationHandler: JumboNotificationHandler =
        JumboNotificationHandler(myJumboNavigation)

    companion object {
        // Both numbers are tied to the bar's child view layout that shoppingListItemView and
        // addBasketBadge rely on.
        private const val SHOPPING_LIST_INDEX = 4
        private const val DEFAULT_AMOUNT_VIEWS = 2

        // Builds an explicit intent that opens this activity.
        fun newIntent(context: Context): Intent {
            return Intent(context, NavigationHomeActivity::class.java)
        }
    }
}
