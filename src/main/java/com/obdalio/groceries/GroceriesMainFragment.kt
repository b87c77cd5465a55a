/*
 * Hosts the groceries screen as a ViewPager of tabs bound to a TabLayout: a category tab is always
 * present, and discover-lists and my-lists tabs are added only for logged-in users. onCreateView
 * can schedule a one-time jump to a product detail page from the navigation args, then builds the
 * pager and sets the tab bar's visibility. The selected tab index lives in a view model obtained
 * through sharedViewModel, and pdpWasShown goes into the saved instance state, so recreation
 * neither loses the tab nor reopens the product page. Each tab selection tracks the current page
 * and may schedule a create-list tooltip over the tab bar.
 */
package com.obdalio.groceries

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipDynamicView
import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipPopupWindow
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.BottomNavigationHandler
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.configuration.preferences.TooltipPreferencesDao
import com.obdalio.groceries.category.CategoryFragment
import com.obdalio.groceries.databinding.FragmentGroceriesMainBinding
import com.obdalio.product.lists.ListCreationListener
import com.obdalio.uicomponent.core.setTypefaceBold
import com.obdalio.uicomponent.core.setTypefaceRegular
import com.obdalio.uicomponent.interfaces.GroceriesMainTabSelector
import com.obdalio.uicomponent.views.SimpleTabAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.obdalio.legacy_uicomponent.R as LegacyR
import com.obdalio.libraries.l10n.R as CoreR

class GroceriesMainFragment : NavigatorFragment<GroceriesMainViewModel, FragmentGroceriesMainBinding>(),
    GroceriesMainTabSelector {

    /**
     * sharedViewModel scopes the view model to the host activity, so selectedTab outlives this
     * fragment's view.
     */
    private val viewModelDelegate = sharedViewModel<GroceriesMainViewModel>()
    private val preferences: JumboSharedPreferences by inject()
    private val tooltipPreferences: TooltipPreferencesDao by inject()
    private val navigation: GroceriesNavigation by inject()
    private val accountDao: AccountDao by inject()
    private val trackingHelper: GroceriesTrackingHelper by inject()
    private val args: GroceriesMainFragmentArgs by navArgs()

    override val bindingVariable get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_groceries_main

    override val viewModel: GroceriesMainViewModel get() = viewModelDelegate.value

    /**
     * Guards the deep link so the product detail page opens at most once, even across recreation.
     */
    private var pdpWasShown = false

    /**
     * Set only when the my-lists tab fragment implements ListCreationListener; the tooltip button
     * calls it.
     */
    var listCreationListener: ListCreationListener? = null
    private var fragmentWasSelected = false
    /**
     * Limits tooltip scheduling to once per fragment instance, whichever path asks first.
     */
    private var popUpShown = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // The OR keeps a true value already held in memory; a restored true, for example after
        // rotation, stops the deep link from firing again.
        pdpWasShown = pdpWasShown || savedInstanceState?.getBoolean(KEY_PDP_WAS_SHOWN) == true
        args.id?.let { id ->
            if (!pdpWasShown) {
                pdpWasShown = true
                // Posting with a zero delay runs the navigation on a later main-thread pass, after
                // this view is created. If the content view is not found, the flag stays true and
                // nothing opens.
                requireActivity().findViewById<View>(android.R.id.content)?.postDelayed({
                    navigateToProduct(id, -1)
                }, 0)
            }
        }
        setupViewPager()
        toggleTabBar()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BottomNavigationHandler)?.reselectionHandler = reselectionHandler
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PDP_WAS_SHOWN, pdpWasShown)
    }

    override fun onDestroyView() {
        // Dropped so the tooltip button cannot reach the list fragment once this view is gone.
        listCreationListener = null
        // reset the bottom navigation handler of the activity
        (requireActivity() as? BottomNavigationHandler)?.reset()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Login state can change while the screen is paused, so tab bar visibility is checked
        // again on each resume.
        toggleTabBar()
        trackPage()
    }

    private fun toggleTabBar() {
        binding.resultTabs.visibility = if (accountDao.isLoggedIn) View.VISIBLE else View.GONE
    }

    /**
     * Tracks every time it is called, but only the first call tries to show the tooltip.
     */
    fun fragmentSelectedByUser() {
        trackPage()
        if (!fragmentWasSelected) {
            fragmentWasSelected = true
            showCreateMyListTooltipIfNeeded()
        }
    }

    private fun trackPage() {
        // Maps pager positions to tracking screen names; other positions track nothing.
        when (binding.viewpager.currentItem) {
            CATEGORY_TAB_POSITION -> trackTabPage("categorieën")
            DISCOVER_LISTS_TAB_POSITION -> trackTabPage("ontdekken")
            MY_LISTS_TAB_POSITION -> trackTabPage("mijn lijstjes")
        }
    }

    private fun trackTabPage(otherTabScreenName: String) {
        // Tracking failures are reported instead of crashing the screen.
        try {
            // requireActivity would throw while the fragment is detached, so tracking is skipped
            // then.
            if (isAdded) {
                trackingHelper.trackOtherTabScreen(requireActivity(), otherTabScreenName)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private fun setupViewPager() {
        if (!isAdded) {
            return
        }

        //Init viewpager tab selection logic and bind it to the result tabs
        binding.viewpager.offscreenPageLimit = 0
        binding.viewpager.adapter = setupViewPagerAdapter()
        // Restores the last tab without animation. ViewPager clamps an index past the last page,
        // so a stored 2 becomes 0 when only the category tab exists.
        binding.viewpager.setCurrentItem(viewModel.selectedTab, false)

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.selectedTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Old listeners are cleared first; setupWithViewPager then adds its own pager link, and
        // the styling listener below is added after it.
        binding.resultTabs.clearOnTabSelectedListeners()
        binding.resultTabs.setupWithViewPager(binding.viewpager)
        binding.resultTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(selectedTab: TabLayout.Tab) {
                // Relies on the tab label being the tab view's second child; it is bolded when
                // selected and set back to regular when unselected.
                val viewGroup = selectedTab.view as ViewGroup
                (viewGroup.getChildAt(1) as TextView).setTypefaceBold()
                // Deferred so that currentItem, which trackPage and shouldShowToolTip read, is
                // read only after this selection event has finished dispatching.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded) {
                        return@postDelayed
                    }
                    fragmentSelectedByUser()
                    // A second request from fragmentSelectedByUser does nothing once popUpShown is
                    // true.
                    showCreateMyListTooltipIfNeeded()
                }, 0)
            }

            override fun onTabReselected(selectedTab: TabLayout.Tab) {}

            override fun onTabUnselected(unselectedTab: TabLayout.Tab) {
                val viewGroup = unselectedTab.view as ViewGroup
                (viewGroup.getChildAt(1) as TextView).setTypefaceRegular()
            }

        })
    }

    private fun setupViewPagerAdapter(): SimpleTabAdapter {
        val adapter = SimpleTabAdapter(childFragmentManager)

        // The order in which tabs are added must match the position constants in the companion
        // object.
        adapter.addFragment(CategoryFragment(), getString(CoreR.string.core_label_category))
        if (accountDao.isLoggedIn) {
            adapter.addFragment(navigation.discoverTabFragment, getString(CoreR.string.core_label_discoverLists))
            navigation.myListTabFragment.also {
                adapter.addFragment(it, getString(CoreR.string.core_label_my_lists))
                // Becomes null if the my-lists fragment does not implement ListCreationListener.
                listCreationListener = it as? ListCreationListener
            }
        }
        return adapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The pager's pages live in childFragmentManager, so results are forwarded to each of
        // them.
        childFragmentManager.fragments.forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun navigateToProduct(id: String, position: Int) {
        navigation.navigateToProductDetailPage(requireContext(), id, position, "mijn producten")
    }

    /**
     * Reselecting the groceries bottom-navigation item while this screen is visible starts a
     * search and returns true to report it handled; any other item returns false.
     */
    private val reselectionHandler: (MenuItem) -> Boolean = { menuItem ->
        if (menuItem.itemId == R.id.groceries && isVisible) {
            viewModel.startSearch()
            true
        } else {
            false
        }
    }

    override fun selectDiscoverListsTab() {
        // Animated switch. When logged out only one page exists, so the clamped index stays on the
        // category tab.
        binding.viewpager.setCurrentItem(DISCOVER_LISTS_TAB_POSITION, true)
    }

    /**
     * The tooltip needs all three: no product id in the args, the my-lists tab current, and the
     * preference allowing it.
     */
    private fun shouldShowToolTip() = args.id == null
            && binding.viewpager.currentItem == MY_LISTS_TAB_POSITION
            && tooltipPreferences.shouldDisplaySocialListCreateListTooltip()

    private fun showCreateMyListTooltipIfNeeded() {
        if (shouldShowToolTip() && !popUpShown) {
            popUpShown = true
            // The 100 ms delay comes before the popup is built; isAdded is checked again because
            // the fragment may detach during the wait.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                ToolTipPopupWindow(
                    context = requireActivity(),
                    layoutId = LegacyR.layout.lists_createlist_tooltip,
                    overlayAnchorPointOrientation = ToolTipDynamicView.AnchorPointOrientation.TOP,
                    parentView = requireActivity().findViewById<View>(R.id.cl_root)!!,
                    anchorViewRId = R.id.result_tabs,
                    anchorViewPointOrientation = ToolTipDynamicView.AnchorPointOrientation.TOP,
                    tooltipWindowListener = { tooltipPreferences.setSocialListCreateListTooltip() },
                    onButtonClickListener = { listCreationListener?.createList() },
                ).showPopup()
            }, TOOLTIP_DISPLAY_DELAY_MS)
        }
    }

    companion object {
        /**
         * The positions mirror the order of addFragment calls in setupViewPagerAdapter; positions
         * 1 and 2 exist only when logged in.
         */
        private const val CATEGORY_TAB_POSITION = 0
        private const val DISCOVER_LISTS_TAB_POSITION = 1
        private const val MY_LISTS_TAB_POSITION = 2
        private const val TOOLTIP_DISPLAY_DELAY_MS = 100L
        private const val KEY_PDP_WAS_SHOWN = "pdp_was_shown"
    }
}
