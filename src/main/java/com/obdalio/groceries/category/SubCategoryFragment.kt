/*
 * Shows a category's sub-categories as a vertical list, with a horizontal row of products above
 * them. Both lists come from SubCategoryViewModel, which is built with the navigation argument
 * searchOption. Adapters and click observers are wired in onViewCreated, and each call re-observes
 * the view model's lists, errors and selections with viewLifecycleOwner. Quantity changes in the
 * product row go back to the view model through updateProduct, and basket errors from the view
 * model are shown as a dialog on the activity.
 */
package com.obdalio.groceries.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.groceries.BR
import com.obdalio.groceries.GroceriesNavigation
import com.obdalio.groceries.GroceriesTrackingHelper
import com.obdalio.groceries.R
import com.obdalio.groceries.databinding.FragmentSubCategoryBinding
import com.obdalio.product.ProductListAdapter
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Sub-categories of one category, with a row of its first available products above them.
 */
class SubCategoryFragment : NavigatorFragment<SubCategoryViewModel, FragmentSubCategoryBinding>() {

    /**
     * Read from the fragment's arguments on first access, which here is when viewModel is first
     * resolved.
     */
    private val args: SubCategoryFragmentArgs by navArgs()

    /**
     * Koin passes searchOption as a parameter to the view model definition. The view model is
     * resolved lazily and kept apart from the view, so it outlives a recreated view.
     */
    override val viewModel: SubCategoryViewModel by viewModel { parametersOf(args.searchOption) }
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_sub_category

    internal val navigation: GroceriesNavigation by inject()
    internal val groceriesTrackingHelper: GroceriesTrackingHelper by inject()

    /**
     * Built on first use in onViewCreated. Its callbacks reach viewModel and navigation only when
     * invoked, so nothing is resolved during construction.
     */
    private val productAdapter: ProductListAdapter by lazy {
        // The fourth callback argument is ignored; only product, quantity and trackingInfo reach
        // updateProduct.
        ProductListAdapter(
            onQuantityUpdated = { product, quantity, trackingInfo, _ ->
                viewModel.updateProduct(product, quantity, trackingInfo)
            },
            navToSupInfo = { navigation.navigateToSupInfo(navController) }
        )
    }
    /**
     * Unlike productAdapter this is created with the fragment instance, so a recreated view reuses
     * the same adapter and its items.
     */
    private val categoryAdapter = SimpleListItemAdapter<ListItemViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back in the toolbar pops this fragment's destination from the navigation stack.
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        binding.rvProducts.apply {
            // A horizontal layout makes the products a single scrolling row.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = productAdapter
        }
        binding.rvSubCategory.apply {
            // The default vertical orientation stacks the sub-categories as a list.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryAdapter
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // new view does not add a second observer to the same adapter.
        productAdapter.onItemSelected.observe(viewLifecycleOwner, Observer(ProductClickListener(productAdapter, this)))
        categoryAdapter.onItemSelected.observe(viewLifecycleOwner, Observer(CategoryClickListener(categoryAdapter, this)))

        // toMutableList always builds a new list, so the adapter is reset with its own copy rather
        // than the list the view model published.
        viewModel.productList.observe(viewLifecycleOwner) { productAdapter.reset(it.toMutableList()) }
        // An empty list resets the adapter to no rows and passes true to updateEmptyState; any row
        // passes false.
        viewModel.categoryList.observe(viewLifecycleOwner) {
            categoryAdapter.reset(it)
            viewModel.updateEmptyState(it.isEmpty())
        }
        // A new dialog is built for each error emitted, with the message taken from
        // BasketErrorHelper's factory for that exception.
        viewModel.shoppingListsError.observe(viewLifecycleOwner) { exception ->
            val errorDialog = JumboErrorDialogOkFragment.newInstance(
                BasketErrorHelper.basketErrorInfoFactory.create(exception),
                null
            )
            // Skips showing the dialog while the activity is finishing. requireActivity throws if
            // the fragment is no longer attached.
            if (!requireActivity().isFinishing) {
                // The dialog is added to the activity's fragment manager, not this fragment's,
                // under the tag "errordialog". commitAllowingStateLoss avoids the exception a
                // plain commit throws after state has been saved, at the cost that the dialog may
                // be lost if the state is restored later.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(errorDialog, "errordialog").commitAllowingStateLoss()
            }
        }

        // Only loaded once; a recreated view gets the lists the view model still holds.
        if (viewModel.categoryList.value.isNullOrEmpty()) {
            // Runs when the list is null, before any load, and also when it is an empty list. A
            // category that loaded with no rows is therefore requested again each time the view is
            // created.
            viewModel.getSubCategories()
        }
    }
}
