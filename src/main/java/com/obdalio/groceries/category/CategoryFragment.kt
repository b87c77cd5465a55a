/*
 * Shows the main grocery categories as a vertical list with dividers and turns a tapped row into a
 * product search. Each tap is first tracked, then routed by the category's thematicAisle flag,
 * after the back stack is unwound to the groceries destination. The view model's category LiveData
 * fills the adapter and sets the empty state. Categories are fetched only when that LiveData holds
 * nothing yet.
 */
package com.obdalio.groceries.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.groceries.BR
import com.obdalio.groceries.GroceriesMainFragmentDirections
import com.obdalio.groceries.GroceriesTrackingHelper
import com.obdalio.groceries.R
import com.obdalio.groceries.databinding.FragmentCategoryBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryFragment: BaseFragment<CategoryViewModel, FragmentCategoryBinding>() {

    override val viewModel: CategoryViewModel by viewModel()
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_category
    /**
     * The adapter is created with the fragment, not the view, so it survives view recreation and
     * is attached to each new RecyclerView in onViewCreated.
     */
    private val adapter = SimpleListItemAdapter<CategoryItemViewModel>()

    private val trackingHelper: GroceriesTrackingHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rvCategory) {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CategoryFragment.adapter
        }

        // Emits an adapter position; null emissions are ignored.
        adapter.onItemSelected.observe(viewLifecycleOwner, Observer {
            it?.let { index ->
                val categoryItemViewModel = adapter.getViewModel(index)
                trackingHelper.trackCategoryClick(categoryItemViewModel.category.title,
                    categoryItemViewModel.category.foregroundImageUrl,
                    categoryItemViewModel.category.catId,
                    categoryItemViewModel.category.catPath)

                // Thematic aisles skip the subcategory screen and open the product list directly.
                if (categoryItemViewModel.category.thematicAisle) {
                    val productSearchOption = categoryItemViewModel.toThematicAisleSearchOption()
                    navigateToDestination(GroceriesMainFragmentDirections.actionGroceriesToProductlist(productSearchOption))
                } else {
                    val productSearchOption = categoryItemViewModel.toRootSearchOption()
                    navigateToDestination(GroceriesMainFragmentDirections.actionToSubcategories(productSearchOption))
                }
            }
        })

        viewModel.categoryList.observe(viewLifecycleOwner, Observer { it?.let { data ->
            adapter.reset(data)
            viewModel.updateEmptyState(data.isEmpty())
        }})

        // A list that is already loaded is delivered to the observer above when it subscribes, so
        // no new request is made.
        if (viewModel.categoryList.value.isNullOrEmpty()) {
            viewModel.getMainCategories()
        }
    }

    private fun navigateToDestination(destination: NavDirections) {
        // Pops back to the groceries destination and keeps it, so screens opened by earlier taps
        // are removed before the next one is pushed.
        navController.popBackStack(R.id.groceries, false)
        navController.safeNavigate(destination)
    }
}
