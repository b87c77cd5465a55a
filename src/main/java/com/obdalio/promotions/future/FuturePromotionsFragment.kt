/*
 * Shows future promotions in a two-column grid with a disclaimer footer and sticky section
 * headers, and opens a promotion's detail screen on tap. The view model is injected with the
 * nextPromotions navigation argument. On view creation the injected adapter is filled from the
 * view model once, and its selection events drive navigation. The adapter is then wrapped in a
 * header/footer adapter that the RecyclerView uses. Span sizes and the sticky-header callbacks
 * index the inner adapter, while the footer is found through the outer one.
 */
package com.obdalio.promotions.future

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.base.core.BaseFragment
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.promotions.BR
import com.obdalio.promotions.PromotionsNavigation
import com.obdalio.promotions.R
import com.obdalio.promotions.databinding.FragmentFuturePromotionsBinding
import com.obdalio.promotions.tabs.PromotionListAdapter
import com.obdalio.promotions.tabs.PromotionListViewModel
import com.obdalio.promotions.data.Promotion
import com.obdalio.uicomponent.R as DR
import com.obdalio.uicomponent.lister.HeadersFootersListItemAdapter
import com.obdalio.uicomponent.lister.stickyheader.StickyHeaderDecorator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class FuturePromotionsFragment : BaseFragment<FuturePromotionsViewModel, FragmentFuturePromotionsBinding>() {
    private val args: FuturePromotionsFragmentArgs by navArgs()

    /**
     * Resolved lazily on first access, passing nextPromotions as the injection parameter; the
     * viewModel override at the end returns this instance.
     */
    private val injectedViewModel by inject<FuturePromotionsViewModel> {
        parametersOf(args.nextPromotions)
    }

    val navigation by inject<PromotionsNavigation>()
    val adapter by inject<PromotionListAdapter>(named("PromotionListAdapter"))

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.fragment_future_promotions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setNavigationIcon(DR.drawable.ic_back_button)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        // Filling only an empty list stops a recreated view, such as after returning from detail,
        // from appending the same items again.
        if (adapter.viewModelList.isEmpty()) {
            adapter.viewModelList.addAll(viewModel.mapPromotionItemViewModels())
        }

        // The index is a position in the inner adapter's list, and only Item entries navigate, so
        // taps on section rows do nothing.
        adapter.onItemSelected.observe(viewLifecycleOwner) { index ->
            if (index != null) {
                val item = adapter.viewModelList[index]
                if (item is PromotionListViewModel.Item) {
                    navigateToPromotionDetails(item.promotion)
                }
            }
        }

        with(
            HeadersFootersListItemAdapter(
                adapter = adapter,
                footers = listOf<DisclaimerViewModel>(DisclaimerViewModel(viewModel.disclaimerContentId))
            )
        ) headerFooterAdapter@{
            with(binding.rvFuturePromotions) {
                val innerAdapter = this@FuturePromotionsFragment.adapter
                layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // The outer adapter's last position is the disclaimer footer; other
                        // positions are looked up directly in the inner adapter. There, items take
                        // one column and every section kind takes both. For example, with 5 inner
                        // entries plus the footer, itemCount is 6, so position 5 spans 2.
                        override fun getSpanSize(position: Int): Int =
                            if (adapter?.let { position == it.itemCount - 1 } == true) {
                                // Span disclaimer along both columns
                                2
                            } else {
                                when (innerAdapter.getViewModel(position)) {
                                    is PromotionListViewModel.Item -> 1
                                    is PromotionListViewModel.Section,
                                    is PromotionListViewModel.DealbackSection,
                                    is PromotionListViewModel.StackableDealbackSection -> 2
                                }
                            }
                    }
                }
                adapter = this@headerFooterAdapter
                addItemDecoration(
                    StickyHeaderDecorator(object : StickyHeaderDecorator.StickyHeaderInterface {
                        // Keeps the last header position and its view, so a header view is built
                        // only when the sticky header changes.
                        var cachedHeader : Pair<Int, View>? = null
                        // Positions at or past the inner count, such as the footer, are never
                        // headers, and only plain Section entries count.
                        override fun isHeader(itemPosition: Int) =
                            itemPosition < innerAdapter.itemCount &&
                                innerAdapter.getViewModel(itemPosition) is PromotionListViewModel.Section

                        override fun getHeaderPositionForItem(itemPosition: Int): Int {
                            // Clamping makes the footer resolve to the last section. The backward
                            // scan then returns the nearest Section at or before the item, or -1
                            // if none exists. For example, with sections at 0 and 4, item 6 gives
                            // 4 and item 3 gives 0.
                            var i = minOf(itemPosition, innerAdapter.itemCount - 1)
                            while (i >= 0) {
                                if (innerAdapter.getViewModel(i) is PromotionListViewModel.Section) {
                                    return i
                                }
                                --i
                            }
                            return -1
                        }

                        override fun getHeaderView(headerPosition: Int): View {
                            cachedHeader?.let {
                                if (it.first == headerPosition) {
                                    return it.second
                                }
                            }
                            // Creates and binds a view holder outside the RecyclerView's
                            // recycling, used only to draw the sticky header.
                            val holder = innerAdapter.createViewHolder(
                                binding.rvFuturePromotions,
                                innerAdapter.getItemViewType(
                                    headerPosition
                                )
                            )
                            innerAdapter.bindViewHolder(holder, headerPosition)
                            cachedHeader = Pair(headerPosition, holder.itemView)
                            return holder.itemView
                        }
                    })
                )
            }
        }
    }

    fun navigateToPromotionDetails(promotion: Promotion) {
        // Pops back to the future promotions destination while keeping it, so anything above it is
        // removed before detail opens.
        navController.popBackStack(R.id.future_promotions, false)
        navController.navigate(
            FuturePromotionsFragmentDirections.actionToPromotionDetail(
                promotion.id,
                getString(R.string.future_promotions_firebase_tag, args.tabTitle)
            )
        )
    }

    override val viewModel get() = injectedViewModel
}
