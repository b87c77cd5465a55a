/*
 * Builds a screen with three sections: promoted lists, popular labels and popular lists. The
 * injected view model starts loading in onCreate. Its three section view models then become the
 * rows of the RecyclerView once the view exists. In onActivityCreated the fragment observes the
 * three event streams and turns clicks into tracking calls and navigation.
 */
package com.obdalio.sociallist.view.mylists

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.BaseFragment
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.R
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.databinding.FragmentDiscoverListsBinding
import com.obdalio.uicomponent.lister.ListItemListAdapter
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.android.ext.android.inject

class DiscoverListsFragment : BaseFragment<DiscoverListsViewModel, FragmentDiscoverListsBinding>() {
    /**
     * Resolved lazily through Koin, so the same instance backs the viewModel getter on every
     * access.
     */
    private val viewModelInstance: DiscoverListsViewModel by inject()
    private val navigation: SocialListNavigation by inject()
    private val trackingHelper: SocialListTrackingHelper by inject()
    /**
     * Created once per fragment instance, so it outlives view recreation; reset refills its rows
     * each time a view is built.
     */
    private val adapter: ListItemListAdapter = ListItemListAdapter()

    override val viewModel: DiscoverListsViewModel get() {
        return viewModelInstance
    }

    override val layoutId: Int get() {
        return R.layout.fragment_discover_lists
    }

    override val bindingVariable: Int get() {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so loading happens once per fragment
        // instance and not again when the view is rebuilt.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Row order follows getHeaders: promoted carousel, then labels, then popular carousel.
        adapter.reset(viewModel.getHeaders())
        binding.rvDiscoverElements.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.apply {
            // Bound to the view lifecycle, so events stop arriving once the view is destroyed.
            promotedListsEvents.observe(viewLifecycleOwner) {
                when (it) {
                    is ListCarouselViewModel.Event.OnItemSelected -> {
                        val socialList = viewModel.promotedListsCarouselViewModel.getSocialList(it.position)
                        // Tracking counts from one while lookup counts from zero; position 0 is
                        // reported as 1.
                        trackingHelper.trackCarouselListItemClickFromDiscover(it.position.inc(), socialList)
                        // A list with a null id still navigates, with an empty string as its id.
                        navigation.navigateToListDetail(findNavController(), socialList.id ?: "", socialList.type, socialList.smartListType)
                    }
                    else -> return@observe
                }
            }

            popularListsEvents.observe(viewLifecycleOwner) {
                when (it) {
                    is ListCarouselViewModel.Event.OnItemSelected -> {
                        val socialList = viewModel.popularListsCarouselSectionViewModel.getSocialList(it.position)
                        // Unlike the promoted carousel, this selection sends no tracking call.
                        navigation.navigateToListDetail(findNavController(), socialList.id ?: "", socialList.type, socialList.smartListType)
                    }
                    is ListCarouselViewModel.Event.OnViewMoreClicked -> {
                        // The "view more" action opens the full popular lists screen.
                        navigation.navigateToPopularLists(findNavController())
                    }
                    else -> { // no-op when events are not related
                    }
                }
            }

            popularLabelsEvents.observe(viewLifecycleOwner) {
                when (it) {
                    is PopularLabelsSectionViewViewModel.Event.OnLabelClicked -> {
                        // The label name is both the tracked value and the search term.
                        trackingHelper.trackPopularLabelClicked(it.item.name)
                        // requireContext throws if the fragment is not attached to a context.
                        navigation.navigateToSearchByLabelResult(requireContext(), it.item.name)
                    }
                    is PopularLabelsSectionViewViewModel.Event.OnAllLabelsClicked -> {
                        trackingHelper.trackShowAllLabelsClicked()
                        navigation.navigateToAllLabelsWitReadOnlyMode(requireContext())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use DiscoverListsFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = DiscoverListsFragment()
    }
}
