/*
 * Shows promotion tabs in a ViewPager linked to a TabLayout, and rebuilds the pages each time the
 * view model's tab list changes. The selected page index is kept in a shared view model: page
 * changes write it, tab deeplinks may overwrite it, and each tabs update moves the pager back to
 * it. Navigation args can ask for a tab and for a details page, and a saved flag stops either from
 * running again after recreation. Screen tracking runs on resume, on tab selection and after each
 * tabs update.
 */
package com.obdalio.promotions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.BaseFragment
import com.obdalio.promotions.data.PromotionTab
import com.obdalio.promotions.databinding.FragmentPromotionsOverviewBinding
import com.obdalio.promotions.extras.PromotionExtrasFragment
import com.obdalio.uicomponent.core.setTypefaceBold
import com.obdalio.uicomponent.core.setTypefaceRegular
import com.obdalio.uicomponent.databinding.PromotionCustomTabViewBinding
import com.obdalio.uicomponent.views.SimpleLazyTabAdapter
import com.obdalio.usabilla.UsabillaService
import com.usabilla.sdk.ubform.Usabilla
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class PromotionsMainFragment : BaseFragment<PromotionsMainViewModel, FragmentPromotionsOverviewBinding>() {

    override val layoutId: Int = R.layout.fragment_promotions_overview
    override val viewModel: PromotionsMainViewModel by viewModel()
    private val sharedViewModel: PromotionsMainSharedViewModel by viewModel()
    override val bindingVariable: Int = BR.viewModel
    private val args: PromotionsMainFragmentArgs by navArgs()

    private val navigation: PromotionsNavigation by inject()
    private val trackingHelper: PromotionsTrackingHelper by inject()
    private val usabillaService: UsabillaService by inject()

    /**
     * Both the tab deeplink and the details deeplink use this one flag. It is stored in the
     * instance state, so a recreated fragment does not navigate or switch tabs again.
     */
    private var deeplinkExecuted = false

    private val onScrollFadesChangedListener = ViewTreeObserver.OnScrollChangedListener {
        updateScrollFades()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deeplinkExecuted = savedInstanceState?.getBoolean(KEY_DEEPLINK_EXECUTED, false) ?: false
        usabillaService.initializeIfNeeded()

        val fragmentManager = requireActivity().supportFragmentManager
        Usabilla.updateFragmentManager(fragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DEEPLINK_EXECUTED, deeplinkExecuted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tlTabs.setupWithViewPager(binding.vpTabs)
        binding.vpTabs.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no op
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no op
            }

            override fun onPageSelected(position: Int) {
                // Storing the index outside the pager lets a rebuilt adapter go back to the same
                // page on the next tabs update.
                sharedViewModel.selectedTab.value = position
            }
        })

        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            if (tabs.isNotEmpty()) {
                // A new adapter is built on every non-empty update. Each page is added as a
                // factory lambda, not as an instance.
                binding.vpTabs.adapter = SimpleLazyTabAdapter(childFragmentManager).apply {
                    for (tab in tabs) {
                        addFragment({
                            // Only the tab whose id is "extras" gets the extras fragment. Every
                            // other tab gets a page built from its own PromotionTab.
                            if (tab.id == "extras") PromotionExtrasFragment()
                            else PromotionTabFragment.newInstance(tab)
                        }, tab.shortTitle)
                    }
                }

                // This runs before setCurrentItem so the pager moves straight to a deeplinked
                // index and not to the previous one.
                processDeeplink(tabs)

                binding.vpTabs.setCurrentItem(sharedViewModel.selectedTab.value, true)
                trackScreen()

                updateScrollFades()
            }

            // This also runs for an empty list: zero tabs gives fixed mode and no custom views.
            // With two or fewer tabs, each tab gets a custom view that can carry an icon. With
            // three or more, the default tab views are kept.
            if (tabs.size > 2) {
                binding.tlTabs.tabMode = TabLayout.MODE_SCROLLABLE
            } else {
                binding.tlTabs.tabMode = TabLayout.MODE_FIXED
                tabs.forEachIndexed { index, promotionTab ->
                    binding.tlTabs.getTabAt(index)?.customView =
                        getTabCustomView(binding.tlTabs.context, promotionTab.id, promotionTab.shortTitle)
                }
            }
        }

        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // no op
            }

            // This expects the tab view's second child to be its TextView.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.view.getChildAt(1) as TextView).setTypefaceRegular()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.view.getChildAt(1) as TextView).setTypefaceBold()

                // The title is null while no tab is selected (position -1) or the tabs are not
                // loaded yet. In that case nothing is tracked.
                getSelectedTabTitle()?.let {
                    trackingHelper.trackTabClickEvent(it)
                    trackScreen()
                }
            }
        })

        // navigate to deeplinked details page
        val detailsId = args.id
        if (detailsId != null && !deeplinkExecuted) {
            // Posting with a zero delay makes navigation wait until the current message, including
            // this onViewCreated, has finished. The flag is set right away, so a recreation before
            // the post runs does not navigate again.
            view.postDelayed({ navigateToPromotionDetails(detailsId) }, 0L)
            deeplinkExecuted = true
        }
    }

    private fun getTabCustomView(context: Context, tabId: String?, tabName: String?): View {
        val tabBinding = PromotionCustomTabViewBinding.inflate(LayoutInflater.from(context))

        tabBinding.tabName = tabName
        // The icon is picked by tab id. For example, "geenbestelkosten" gets the truck drawable. A
        // null or unknown id gets no icon.
        tabBinding.icon = when {
            tabId.equals(EXTRA_GOEDKOOP_TAB_ID) ->
                ContextCompat.getDrawable(context, com.obdalio.libraries.resources.R.drawable.ic_nu)
            tabId.equals(BEZORGEN_TAB_ID) ->
                ContextCompat.getDrawable(context, com.obdalio.libraries.resources.R.drawable.ic_delivery_truck_tab)
            else -> null
        }

        return tabBinding.root
    }

    private fun processDeeplink(tabs: List<PromotionTab>) {
        // select deeplinked tab

        val deeplinkedTab = args.tab
        if (deeplinkedTab != null && !deeplinkExecuted) {
            // The arg is matched against shortTitles ignoring case, so "Extras" matches a tab
            // titled "extras".
            val newSelectedTabIndex = tabs.indexOfFirst { tab -> tab.shortTitle.equals(deeplinkedTab, true) }

            if (newSelectedTabIndex > -1) {
                sharedViewModel.selectedTab.value = newSelectedTabIndex
            } else {
                // If no title matches, the index comes from Tabs.fromKey. If that is null too, the
                // selection stays as it was, but the flag is still set below.
                Tabs.fromKey(deeplinkedTab)?.let { eTab ->
                    sharedViewModel.selectedTab.value = eTab.index
                }
            }
            deeplinkExecuted = true
        }
    }

    private fun updateScrollFades() {
        // canScrollHorizontally(-1) is true when tabs are hidden off the left edge, so the left
        // fade is shown only then. The right fade works the same way for the right edge.
        binding.tabFadeLeft.visibility = binding.tlTabs.canScrollHorizontally(-1).toVisibility()
        binding.tabFadeRight.visibility = binding.tlTabs.canScrollHorizontally(1).toVisibility()
    }

    private fun Boolean.toVisibility(): Int {
        // INVISIBLE keeps the fade's layout space, so the tab row does not shift when a fade shows
        // or hides.
        return if (this) View.VISIBLE else View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        trackScreen()

        if (viewModel.shouldRefreshPromotions()) {
            viewModel.loadPromotions()
        }
        // The listener is added here and removed in onPause, so it is registered at most once
        // while the fragment is resumed.
        binding.tlTabs.viewTreeObserver?.addOnScrollChangedListener(onScrollFadesChangedListener)
    }

    override fun onPause() {
        binding.tlTabs.viewTreeObserver?.removeOnScrollChangedListener(onScrollFadesChangedListener)
        super.onPause()
    }

    /**
     * Using Locale.ROOT keeps the lowercase title the same on every device locale.
     */
    private fun getSelectedTabTitle() =
            viewModel.tabs.value?.getOrNull(binding.tlTabs.selectedTabPosition)?.shortTitle?.toLowerCase(Locale.ROOT)

    private fun trackScreen() {
        getSelectedTabTitle()?.let {
            trackingHelper.trackScreen(requireActivity(), it, viewModel.allTabs)
        }
    }

    private fun navigateToPromotionDetails(promotionId: String) {
        try {
            // Popping back to the overview (not inclusive) keeps a single details page above the
            // overview. An IllegalArgumentException from navigation is recorded instead of being
            // thrown.
            navController.popBackStack(R.id.promotions_overview, false)
            val action = PromotionsMainFragmentDirections.actionToPromotionDetail(promotionId)
            navController.navigate(action)
        } catch (iae: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(iae)
        }
    }

    companion object {
        private const val EXTRA_GOEDKOOP_TAB_ID = "actieprijs"
        private const val BEZORGEN_TAB_ID = "geenbestelkosten"
        private const val KEY_DEEPLINK_EXECUTED = "deeplink_executed"
    }
}
