/*
 * Shows the public lists found for one label as a header row followed by the paged lists, in one
 * RecyclerView. A ConcatAdapter stacks a one-row header adapter above the paged list adapter. The
 * view model is built with the label from the navigation arguments. Pages from socialListItems go
 * to the list adapter, and each listCount change redraws the header row. A tap on a row takes that
 * row's list and opens its detail screen.
 */
package com.obdalio.sociallist.view.searchlistsbylabel

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.obdalio.base.core.BaseFragment
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.R
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.databinding.FragmentSearchByLabelResultContentBinding
import com.obdalio.sociallist.view.mylists.paging.SocialListsPagedListAdapter
import com.obdalio.uicomponent.lister.ListItemListAdapter
import com.obdalio.uicomponent.views.enableBackButton
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The public lists that carry one label (nav_lists_per_label): a header with the label and the number found, then
 * the lists, paged.
 */
class SearchListsByLabelResultFragment :
    BaseFragment<SearchListsByResultViewModel, FragmentSearchByLabelResultContentBinding>() {

    /**
     * Read lazily, so the label is only needed once the view model is first created.
     */
    private val args: SearchListsByLabelResultFragmentArgs by navArgs()
    private val navigation: SocialListNavigation by inject()
    private val lists = SocialListsPagedListAdapter()

    /**
     * The label is passed as a Koin parameter, so each label gets a view model that searches for
     * that label.
     */
    override val viewModel: SearchListsByResultViewModel by viewModel { parametersOf(args.label) }
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_search_by_label_result_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.core_label_lists)
        binding.toolbar.enableBackButton { findNavController().popBackStack() }
        // The header's one row gets this screen's view model, from which it reads the label and
        // the count; reset fills the header adapter before it is attached.
        val header = ListItemListAdapter().apply { reset(listOf(get<SearchListByResultHeaderViewModel> { parametersOf(viewModel) })) }
        binding.rvLists.adapter = ConcatAdapter(header, lists)
        viewModel.socialListItems.observe(viewLifecycleOwner) { lists.submitList(it) }
        // the header's count follows the search
        viewModel.listCount.observe(viewLifecycleOwner) { header.notifyItemChanged(0) }
        lists.onItemSelected.observe(viewLifecycleOwner) { position ->
            val list = lists.getViewModel(position).socialList
            // A list without an id is opened with an empty string as its id.
            navigation.navigateToListDetail(findNavController(), list.id ?: "", list.type, list.smartListType)
        }
    }
}
