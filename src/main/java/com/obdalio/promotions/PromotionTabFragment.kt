/*
 * Shows one promotions tab as a single vertical list built by chaining three adapters: a one-row
 * top section, the promotion rows, and a footer with a disclaimer. The tab stored in the arguments
 * picks the injected view model, and onViewCreated attaches every observer before it calls
 * loadPromotionData. Row clicks, both in the main list and inside carousel rows, go to
 * navigateToPromotionDetails, which tracks the click and navigates. A sticky header decorator
 * treats Category rows as headers and turns list positions into main adapter indices by
 * subtracting one for the top row.
 */
package com.obdalio.promotions

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.ads.AdsCache
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.observeNonNull
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.libraries.l10n.R as LibrariesR
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionTab
import com.obdalio.promotions.databinding.FragmentPromotionSectionBinding
import com.obdalio.promotions.tabs.PromotionInfoViewModel
import com.obdalio.promotions.tabs.PromotionListItemViewModel
import com.obdalio.promotions.tabs.PromotionTabTopViewModel
import com.obdalio.promotions.tabs.PromotionTabViewModel
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.lister.stickyheader.StickyHeaderDecorator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PromotionTabFragment : BaseFragment<PromotionTabViewModel, FragmentPromotionSectionBinding>() {
    companion object {
        const val ARG_TAB = "tab"

        /**
         * The tab is stored as a parcelable under ARG_TAB, and both the view model injection and
         * onViewCreated read it back, so a fragment created without these arguments fails in
         * requireArguments.
         */
        fun newInstance(tab: PromotionTab): PromotionTabFragment {
            val fragment = PromotionTabFragment()
            val bundle = bundleOf(ARG_TAB to tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val bindingVariable: Int = BR.viewModel
    override val layoutId: Int = R.layout.fragment_promotion_section
    private lateinit var tab: PromotionTab
    val adapter = SimpleListItemAdapter<ListItemViewModel>()
    val footerAdapter = SimpleListItemAdapter<ListItemViewModel>()
    private val trackingHelper: PromotionsTrackingHelper by inject()
    private val adsCache: AdsCache by inject()

    override val viewModel: PromotionTabViewModel by inject {
        parametersOf(BundleCompat.getParcelable(requireArguments(), ARG_TAB, PromotionTab::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab kept here supplies the title passed to the detail screen, and a missing tab
        // throws here rather than later.
        tab = BundleCompat.getParcelable(requireArguments(), ARG_TAB, PromotionTab::class.java)
                ?: throw IllegalArgumentException("No Tab Found")

        // Each emitted list replaces the rows of the main adapter, and the footer is rebuilt from
        // the same emission.
        viewModel.listViewModels.observe(viewLifecycleOwner) { viewModels ->
            adapter.reset(viewModels)

            // The footer needs to be removed if no items are displayed.
            footerAdapter.reset(
                if (viewModels.isNotEmpty()) {
                    listOf(PromotionFooterViewModel(), DisclaimerViewModel(viewModel.disclaimerContentId))
                } else {
                    emptyList()
                }
            )

            val promotionCarouselItems = viewModels.filterIsInstance<PromotionListItemViewModel.PromotionCarouselItem>()
            for (promotionCarouselItem in promotionCarouselItems) {
                // Each carousel has its own adapter, so a selection is looked up in that adapter's
                // list, and the click is reported with the carousel's group title.
                promotionCarouselItem.adapter.onItemSelected.observeNonNull(viewLifecycleOwner) {
                    val promotion =
                        promotionCarouselItem.adapter.viewModelList[it] as PromotionListItemViewModel.CarouselItem?
                    promotion?.let { p ->
                        navigateToPromotionDetails(p.promotion)
                        viewModel.onPromotionClicked(p.promotion, promotionCarouselItem.groupTitle)
                    }
                }
            }

        }

        this.viewModel.topViewModel.observeNonNull(this.viewLifecycleOwner) { vm ->
            if (vm is PromotionTabTopViewModel) {
                // A CURRENT or NEXT period reloads the matching promotions, and any other value is
                // ignored.
                vm.selectedValidityPeriod.observeNonNull(this.viewLifecycleOwner) { period ->
                    when (period) {
                        PromotionTabTopViewModel.PromotionPeriod.CURRENT -> viewModel.showCurrentPromotions()
                        PromotionTabTopViewModel.PromotionPeriod.NEXT -> viewModel.showNextPromotions()
                        else -> {}
                    }
                }
            }
        }

        adapter.onItemSelected.observeNonNull(viewLifecycleOwner) {
            // The safe cast limits navigation to Item rows, so taps on other row types do nothing.
            val promotion = adapter.viewModelList[it] as? PromotionListItemViewModel.Item
            promotion?.let { p ->
                navigateToPromotionDetails(p.promotion)
            }
        }

        val topAdapter = SimpleListItemAdapter<ListItemViewModel>()

        // The top adapter always holds exactly the current top view model, and a
        // PromotionInfoViewModel also fills the bound top section, with its date text built from
        // the reservation string and dateString.
        viewModel.topViewModel.observe(viewLifecycleOwner) { vm ->

            if (vm is PromotionInfoViewModel) {
                binding.topSection.viewModel = vm
                binding.topSection.tvDateInfo.text = vm.getDescription(
                    getString(
                        LibrariesR.string.promotion_tab_date_filter_reservation,
                        vm.dateString
                    )
                )
            }
            topAdapter.reset(listOf(vm))
        }

        val scrollAdapter = ConcatAdapter(topAdapter, adapter, footerAdapter)
        binding.rvPromotionsOverview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        viewModel.scrollToIndex.observe(viewLifecycleOwner) { index ->
            // Banners up to the index and the top section shift the adapter position
            val bannerItems = adapter.viewModelList.withIndex()
                .filter { it.index <= index && it.value is BannerItemViewModel }.size
            // For example, with one top row, banners at indices 2 and 4 and an index of 5, two
            // banners are counted and the list scrolls to position 1 + 2 + 5 = 8.
            val position = topAdapter.itemCount + bannerItems + index
            (binding.rvPromotionsOverview.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
        // With the adapters chained in the order top, main, footer, list position p maps to main
        // adapter index p - 1 while the top adapter holds its single row.
        binding.rvPromotionsOverview.adapter = scrollAdapter
        binding.rvPromotionsOverview.addItemDecoration(StickyHeaderDecorator(object : StickyHeaderDecorator.StickyHeaderInterface {
            var cachedHeader: Pair<Int, View>? = null

            // Position 0 is the top section and positions beyond adapter.itemCount fall in the
            // footer. For example, a Category at index 3 makes position 4 a header.
            override fun isHeader(itemPosition: Int): Boolean {
                return if (itemPosition == 0) {
                    false
                } else if (itemPosition > adapter.itemCount) {
                    false
                } else {
                    adapter.getViewModel(itemPosition - 1) is PromotionListItemViewModel.Category
                }
            }

            override fun getHeaderPositionForItem(itemPosition: Int): Int {
                // Walks back from index itemPosition - 1 and returns the list position of the
                // nearest Category. For example, itemPosition 7 with a Category at index 3 gives
                // 4. If no Category is found it returns INVALID_POSITION.
                for (i in (0 until itemPosition).reversed()) {
                    if (i >= adapter.itemCount)
                        continue
                    if (adapter.getViewModel(i) is PromotionListItemViewModel.Category)
                        return i + 1
                }
                return AdapterView.INVALID_POSITION
            }

            override fun getHeaderView(headerPosition: Int): View {
                // Only one header view is cached, and it is reused while the same header stays
                // pinned, so the view is not recreated on every redraw.
                if (cachedHeader?.first == headerPosition) return cachedHeader!!.second

                // The holder is created and bound outside the RecyclerView's recycling, using the
                // main adapter row at headerPosition - 1.
                val holder = adapter.createViewHolder(binding.rvPromotionsOverview, adapter.getItemViewType(headerPosition - 1)) as BindingViewHolder
                adapter.bindViewHolder(holder, headerPosition - 1)
                val view = holder.itemView
                cachedHeader = headerPosition to view
                return view
            }
        }))

        // Loading starts only after all observers are attached.
        viewModel.loadPromotionData()
    }

    override fun onDestroyView() {
        // The ads cache is cleared before the base class tears down the view.
        adsCache.clearCache()
        super.onDestroyView()
    }

    private fun navigateToPromotionDetails(promotion: Promotion) {
        try {
            // The back stack is popped to promotions_overview, which stays on the stack, before
            // the detail screen is pushed. An IllegalArgumentException from navigation is recorded
            // in Crashlytics instead of crashing the app.
            navController.popBackStack(R.id.promotions_overview, false)
            trackingHelper.trackPromotionDetails(viewModel.title, promotion)
            val action = PromotionsMainFragmentDirections.actionToPromotionDetail(promotion.id, tab.title)
            navController.navigate(action)
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
