/*
 * Hosts the groceries screen as a tab pager with a products tab, plus discover-lists and my-lists
 * tabs only when the account is logged in. onCreate builds the child fragments once and keeps the
 * instance across configuration changes. onCreateView opens a product detail page once when the
 * navigation args carry an id, wires the toolbar and pager, and observes the shared view model's
 * back-button and tab-bar flags. The tab-bar flag, login state and current page decide which
 * tooltip appears, each shown after a short delay and recorded in preferences once seen.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipDynamicView
import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipPopupWindow
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.groceries.GroceriesMainViewModel
import com.obdalio.legacy.ui.BR
import com.obdalio.legacy.ui.NavigationHomeActivity
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.ProductTabNavigationBinding
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.sociallist.view.mylists.DiscoverListsFragment
import com.obdalio.sociallist.view.overview.ListsTabSelectionInterface
import com.obdalio.sociallist.view.overview.MyListsOverviewFragment
import com.obdalio.uicomponent.core.setTypefaceBold
import com.obdalio.uicomponent.core.setTypefaceRegular
import com.obdalio.uicomponent.views.SimpleTabAdapter
import com.obdalio.uicomponent.views.hideBackButton
import com.obdalio.uicomponent.views.showBackButton
import com.obdalio.uicomponent.views.showIndefiniteSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GroceriesMainFragment :
    NavigatorFragment<GroceriesMainViewModel, ProductTabNavigationBinding>(), ListsTabSelectionInterface {

    /**
     * Created once in onCreate, so the same child instances are handed to each new adapter when
     * the view is recreated.
     */
    private lateinit var productsWrapperFragment: ProductsWrapperFragment
    private lateinit var socialListOverviewFragment: MyListsOverviewFragment
    private lateinit var discoverListsFragment: DiscoverListsFragment
    private val navigation: MyJumboNavigation by inject()
    private val accountDao: AccountDao by inject()
    internal val preferences: JumboSharedPreferences by inject()
    /**
     * Set by the first fragmentSelectedByUser call, so that method requests the create-list
     * tooltip only once.
     */
    private var fragmentWasSelected = false
    private val args by navArgs<GroceriesMainFragmentArgs>()

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.product_tab_navigation

    override val viewModel: GroceriesMainViewModel by sharedViewModel()

    /**
     * Mirrors viewModel.tabBarEnabled and stays false until the first emission, so tabs and search
     * buttons start hidden.
     */
    private var tabBarEnabled: Boolean = false
    /**
     * Stops the product page from reopening when the view is rebuilt; also kept in the saved state
     * bundle.
     */
    private var pdpWasShown = false
    /**
     * Set before the delayed post, so the create-list tooltip is requested at most once per
     * instance even though several paths call it.
     */
    private var popUpShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true // Keep this fragment across configuration changes.
        productsWrapperFragment = ProductsWrapperFragment()
        socialListOverviewFragment = MyListsOverviewFragment.newInstance(true)
        discoverListsFragment = DiscoverListsFragment.newInstance()

        // The view model is shared with the activity, so an existing title is kept and only a
        // missing one gets the default.
        if (viewModel.title.value == null) {
            viewModel.title.value = resources.getString(R.string.products_screen_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Should PDP be shown?
        val productId = args.id
        // Combines the retained in-memory flag with the saved bundle value, covering both a kept
        // instance and a restored one.
        pdpWasShown = pdpWasShown || savedInstanceState?.getBoolean(KEY_PDP_WAS_SHOWN) == true
        if (productId != null && !pdpWasShown) {
            pdpWasShown = true
            // A zero-delay post runs the navigation after view creation finishes; -1 is passed as
            // the position.
            requireActivity().findViewById<View>(android.R.id.content)!!.postDelayed({ navigateToProduct(productId, -1) }, 0)
        }

        // Backbutton
        binding.toolbar.setNavigationIcon(com.obdalio.uicomponent.R.drawable.ic_back_button)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        setupViewPager()

        // Bound to viewLifecycleOwner, so both observers stop with the view and register again in
        // the next onCreateView.
        viewModel.backButtonEnabled.observe(viewLifecycleOwner, Observer {
            if (it)
                binding.toolbar.showBackButton()
            else
                binding.toolbar.hideBackButton()
        })

        viewModel.tabBarEnabled.observe(viewLifecycleOwner, Observer {
            tabBarEnabled = it
            toggleTabBar()
        })

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PDP_WAS_SHOWN, pdpWasShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? NavigationHomeActivity)?.setReselectionHandler {
            // Reselecting the groceries item starts a search only while this fragment is visible
            // with the tab bar on; false lets the activity handle it.
            if (it.itemId == R.id.groceries && isVisible && tabBarEnabled) {
                viewModel.startSearch()
                return@setReselectionHandler true
            }
            return@setReselectionHandler false
        }
        showSearchTooltip()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume because the login state from accountDao can change without the
        // tab-bar flag emitting.
        toggleTabBar()
    }

    private fun toggleTabBar() {
        // Tabs need both the flag and a login, search buttons only the flag; swiping is locked
        // whenever the tab bar is off.
        binding.resultTabs.visibility = if (tabBarEnabled && accountDao.isLoggedIn()) View.VISIBLE else View.GONE
        binding.inclSearchButtons.llSearchButtons.visibility = if (tabBarEnabled) View.VISIBLE else View.GONE
        binding.viewpager.setSwipeLocked(!tabBarEnabled)
    }

    fun fragmentSelectedByUser() {
        trackPage()
        if (!fragmentWasSelected) {
            fragmentWasSelected = true
            showCreateMyListTooltipIfNeeded()
        }
    }

    /**
     * Maps the current pager index to a tracking label, and every label goes through
     * productsWrapperFragment.
     */
    fun trackPage() {
        when (binding.viewpager.currentItem) {
            CATEGORY_TAB_POSITION -> productsWrapperFragment.trackPage("categorieën")
            DISCOVER_LISTS_TAB_POSITION -> productsWrapperFragment.trackPage("discover")
            MY_LISTS_TAB_POSITION -> productsWrapperFragment.trackPage("my lists")
            else -> productsWrapperFragment.trackPage(null)
        }
    }

    private fun setupViewPager() {
        // getString and childFragmentManager need an attached host, so setup is skipped when
        // detached.
        if (!isAdded) return
        binding.viewpager.offscreenPageLimit = 0
        binding.viewpager.adapter = setupViewPagerAdapter()

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewModel.setSelectedTab(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Clears old tab listeners so a repeated setup does not stack a second listener.
        binding.resultTabs.clearOnTabSelectedListeners()
        binding.resultTabs.setupWithViewPager(binding.viewpager)

        binding.resultTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (((tab.view as ViewGroup).getChildAt(1) as TextView)).setTypefaceRegular()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (((tab.view as ViewGroup).getChildAt(1) as TextView)).setTypefaceBold()
                // Posted so tracking and the tooltip check read currentItem after the pager has
                // moved; tapping "My lists" is therefore tracked as "my lists" and checked at
                // index 2.
                Handler().postDelayed({
                    fragmentSelectedByUser()
                    showCreateMyListTooltipIfNeeded()
                }, 0)
            }
        })

        // Restores the tab recorded by setSelectedTab without animation; ViewPager clamps an index
        // past the last page.
        binding.viewpager.setCurrentItem(viewModel.selectedTab, false)
    }

    private fun setupViewPagerAdapter(): SimpleTabAdapter {
        return SimpleTabAdapter(childFragmentManager).apply {
            // Adding order fixes the positions 0, 1 and 2 that the companion constants rely on.
            addFragment(productsWrapperFragment, getString(R.string.core_label_category))
            if (accountDao.isLoggedIn()) {
                addFragment(discoverListsFragment, getString(R.string.core_label_discoverLists))
                addFragment(socialListOverviewFragment, getString(R.string.core_label_my_lists))
            }
        }
    }

    /**
     * Forwards the result to each child fragment, skipping null entries, without calling super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass the result on to all attached child fragments.
        for (fragment in childFragmentManager.fragments) fragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun navigateToProduct(sku: String, position: Int) {
        // Passes -1 as the position and "mijn producten" as the source label.
        navigation.navigateToProductDetailPage(requireContext(), sku, position, "mijn producten")
    }

    /**
     * Animated jump to index 1, which only exists when the adapter was built while logged in.
     */
    override fun selectDiscoverListsTab() {
        binding.viewpager.setCurrentItem(DISCOVER_LISTS_TAB_POSITION, true)
    }

    private fun shouldShowToolTip(): Boolean {
        // Only when not opened with a product id, on the My lists tab, and the preference says the
        // tooltip is still due.
        return args.id == null && binding.viewpager.currentItem == MY_LISTS_TAB_POSITION && JumboClassWiring.getTooltipPreferencesDao().shouldDisplaySocialListCreateListTooltip()
    }

    internal fun showCreateMyListTooltipIfNeeded() {
        if (shouldShowToolTip() && !popUpShown) {
            popUpShown = true
            // The isAdded check inside the post covers detaching during the 100 ms delay.
            Handler().postDelayed({
                if (isAdded) {
                    ToolTipPopupWindow(
                        requireActivity(),
                        R.layout.lists_createlist_tooltip,
                        ToolTipDynamicView.AnchorPointOrientation.TOP, requireActivity().findViewById(R.id.nav_host_fragment),
                        R.id.result_tabs,
                        ToolTipDynamicView.AnchorPointOrientation.TOP,
                        object : ToolTipPopupWindow.ITooltipWindow {
                            override fun onTooltipDismissed() {
                                // The tooltip is only recorded as seen when it is dismissed.
                                JumboClassWiring.getTooltipPreferencesDao().setSocialListCreateListTooltip()
                            }
                        }
                    ).showPopup()
                }
            }, TOOLTIP_DISPLAY_DELAY_MS)
        }
    }

    private fun shouldShowSearchToolTip(): Boolean {
        // The search hint never shows when the create-list tooltip would, and stops once its
        // snackbar is dismissed or its action is used.
        return !shouldShowToolTip() && !preferences.hasSeenSearchTooltipInProducts
    }

    private fun showSearchTooltip() {
        if (!shouldShowSearchToolTip()) {
            return
        }
        Handler().postDelayed({
            if (isAdded) {
                binding.clRoot.showIndefiniteSnackbar(
                    title = getString(R.string.tooltip_search_title),
                    message = getString(R.string.tooltip_search_description),
                    action = getString(R.string.tooltip_search_dismiss),
                    onDismiss = { preferences.hasSeenSearchTooltipInProducts = true },
                    onAction = { preferences.hasSeenSearchTooltipInProducts = true }
                )
            }
        }, TOOLTIP_DISPLAY_DELAY_MS)
    }

    companion object {
        /**
         * Shared delay for both tooltips.
         */
        private const val TOOLTIP_DISPLAY_DELAY_MS = 100L
        /**
         * These indexes must match the order of addFragment calls in setupViewPagerAdapter.
         */
        private const val CATEGORY_TAB_POSITION = 0
        private const val DISCOVER_LISTS_TAB_POSITION = 1
        private const val MY_LISTS_TAB_POSITION = 2
        private const val KEY_PDP_WAS_SHOWN = "pdp_was_shown"
    }
}
