/*
 * The view model is built from the productId argument, and loadDetails starts the fetch. Two
 * LiveData streams then drive the view: images fill the pager, and each product emission refills
 * the list and rebinds the add-all button. Quantity changes and SupInfo taps from list rows go to
 * handlers built with this fragment.
 */
package com.obdalio.productdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.productdetail.databinding.FragmentRetailSetDetailBinding
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Detail page of a retail set: its images, price and the products it holds, which can be added
 * one by one or all at once.
 */
class RetailSetFragment : NavigatorFragment<RetailSetDetailViewModel, FragmentRetailSetDetailBinding>() {

    /**
     * requireArguments throws when the fragment has no arguments, and getString gives null when
     * the key is absent.
     */
    override val viewModel: RetailSetDetailViewModel by viewModel {
        parametersOf(requireArguments().getString(ARG_PRODUCT_ID))
    }
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_retail_set_detail

    /**
     * internal rather than private, so code in the same module that holds this fragment can reach
     * both.
     */
    internal val navigation: ProductDetailNavigation by inject()
    internal val shoppingListRepository: ShoppingListRepository by inject()

    /**
     * Lazy and held by the fragment, so the same adapter is reused when the view is recreated.
     */
    private val adapter: ProductListAdapter by lazy {
        ProductListAdapter(
            onQuantityUpdated = ProductQuantityChangeHandler(this),
            navToSupInfo = NavigateToSupInfoAction(this)
        )
    }
    private val imageViewPager = ProductDetailImageViewPagerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default back action.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.productImagePager.adapter = imageViewPager
        binding.rvProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RetailSetFragment.adapter
        }

        viewModel.productImages.observe(viewLifecycleOwner) { imageViewPager.setImages(it) }
        // Each emission replaces the whole list and the click listener, so add-all always acts on
        // the latest product.
        viewModel.productLiveData.observe(viewLifecycleOwner) { product ->
            adapter.reset(product.retailSetProducts.map { it.toListItemViewModel(locationType = "product detail") }.toMutableList())
            binding.btAddAll.setOnClickListener {
                val addAll = AddRetailSetProductsAction(this, product.retailSetProducts, product)
                // Launched in the view lifecycle scope, so the work is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { addAll(this) }
            }
        }

        viewModel.loadDetails()
    }

    /**
     * Redraws every row without diffing, e.g. after quantities change outside the adapter.
     */
    internal fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    private companion object {
        /**
         * Must match the key the caller uses when it puts the product id into the arguments.
         */
        const val ARG_PRODUCT_ID = "productId"
    }
}
