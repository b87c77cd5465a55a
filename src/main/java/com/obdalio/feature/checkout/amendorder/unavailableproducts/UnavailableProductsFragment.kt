/*
 * Shows the list of unavailable products and closes its host activity when the user continues.
 * Navigation arguments supply the products to the view model at creation, and the view model is
 * started in onCreate. Once the view exists, its list items are pushed into the adapter and its
 * events are observed.
 */
package com.obdalio.feature.checkout.amendorder.unavailableproducts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentUnavailableProductsBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UnavailableProductsFragment :
    BaseFragment<UnavailableProductsViewModel, FragmentUnavailableProductsBinding>() {

    private val args: UnavailableProductsFragmentArgs by navArgs()
    /**
     * Both delegates are lazy, so the arguments are read only on first access. The product list
     * becomes the view model's construction parameter.
     */
    private val viewModelDelegate: UnavailableProductsViewModel by viewModel {
        parametersOf(
            args.unavailableProducts.unavailableProducts
        )
    }

    private val adapter = SimpleListItemAdapter<UnavailableProductItemViewModel>()

    override val bindingVariable get() = BR.viewModel
    override val layoutId get() = R.layout.fragment_unavailable_products
    override val viewModel get() = viewModelDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvProductList.adapter = adapter

        viewModel.getListItems().observe(viewLifecycleOwner, Observer {
            adapter.reset(it)
        })

        viewModel.events.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                UnavailableProductsViewModel.UnavailableProductsResult.Continue -> {
                    // Continue ends the whole activity, since the activity ignores back presses
                    // and gives no other way out.
                    requireActivity().finish()
                }
            }
        })
    }
}
