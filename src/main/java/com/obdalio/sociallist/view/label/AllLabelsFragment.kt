/*
 * Shows all labels in a searchable list and passes clicks and edits to AllLabelsViewModel. The
 * view model is built with the list, the mode and the preselected labels from the navigation
 * arguments. Labels flow from the view model into the adapter, and the adapter's filter uses the
 * SearchView query. The adapter reports back whether the filtered result is empty and which row
 * was clicked. Events from the view model open a label's results, close the screen after a
 * successful edit, or show an error toast.
 */
package com.obdalio.sociallist.view.label

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseFragment
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.R
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.databinding.FragmentAllLabelsBinding
import com.obdalio.sociallist.view.label.adapter.AllLabelsRecyclerViewAdapter
import com.obdalio.uicomponent.views.enableBackButton
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import com.obdalio.libraries.l10n.R as CoreR

/**
 * All labels (nav_all_labels): read-only, a label opens the lists that carry it; in edit mode the labels picked are
 * saved on the list.
 */
class AllLabelsFragment : BaseFragment<AllLabelsViewModel, FragmentAllLabelsBinding>() {

    private val args: AllLabelsFragmentArgs by navArgs()
    private val navigation: SocialListNavigation by inject()
    /**
     * Created with the fragment, so the adapter and its filtered state belong to this fragment
     * rather than to one view.
     */
    private val adapter = AllLabelsRecyclerViewAdapter()

    override val viewModel: AllLabelsViewModel by lazy(
        AllLabelsViewModelProvider(this, null, { this }, null) {
            // A missing selectedLabels array becomes an empty list, so the view model always
            // receives a list.
            parametersOf(args.socialList, args.mode, args.selectedLabels.orEmpty().toList())
        }
    )
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_all_labels

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title depends on the mode: the add-label text in edit mode, the all-labels title
        // otherwise.
        binding.toolbar.setTitle(if (viewModel.isEditMode()) CoreR.string.list_detail_add_label_option else R.string.all_labels_title)
        binding.toolbar.enableBackButton { findNavController().popBackStack() }
        binding.rvLabels.adapter = adapter
        // setLabels only keeps the labels; the filter (with the query typed so far) shows them
        viewModel.getLabels().observe(viewLifecycleOwner) {
            adapter.setLabels(it)
            adapter.filter.filter(binding.svSearch.query)
        }
        adapter.isSearchResultEmpty.observe(viewLifecycleOwner) { viewModel.setShowEmptySearchMessage(it) }
        // The clicked row's title is sent along with the query typed so far.
        adapter.onItemSelected.observe(viewLifecycleOwner) { position ->
            viewModel.onLabelClicked(adapter.getViewModel(position).title, binding.svSearch.query.toString())
        }
        // The view model emits a label to deselect and then handles it itself; the fragment only
        // connects the two.
        viewModel.onDeselectLabel.observe(viewLifecycleOwner) { viewModel.deselectLabel(it) }
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView, since filtering already happens on
            // every change.
            override fun onQueryTextSubmit(query: String?) = false
            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AllLabelsViewModel.Event.NavigateToLabelResult ->
                    navigation.navigateToSearchByLabelResult(requireContext(), event.label)
                AllLabelsViewModel.Event.LabelsEditedSuccessfully -> findNavController().popBackStack()
                AllLabelsViewModel.Event.LabelsEditedWithError ->
                    Toast.makeText(requireContext(), CoreR.string.add_labels_error_message, Toast.LENGTH_LONG).show()
                // A null event is ignored.
                null -> Unit
            }
        }
        // Called after all observers are attached, so the loaded labels and any event reach an
        // observer.
        viewModel.updateLabels()
    }
}
