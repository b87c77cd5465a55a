package com.obdalio.feature.checkout.amendorder.warning

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentUnavailableProductsBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

import org.koin.android.viewmodel.ext.android.sharedViewModel

class UnavailableProductsFragment : BaseFragment<WarningViewModel, FragmentUnavailableProductsBinding>() {

    private val viewModel: WarningViewModel by sharedViewModel()

    /**
     * Created with the fragment, not the view, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    private val adapter = SimpleListItemAdapter<UnavailableProductItemViewModel>()

    override fun getBindingVariable() = BR.viewModel

    override fun getLayoutId() = R.layout.fragment_unavailable_products

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvProductList.adapter = adapter

        // Each matching warning replaces the whole list. Other warning types leave the current
        // list unchanged.
        viewModel.warning.observe(viewLifecycleOwner, Observer {
            (it as? Warning.UnavailableProducts)?.let {  warning ->
                adapter.reset(warning.unavailableProducts.map { product ->
                    product.toUnavailableItem()
                })
            }
        })
    }
}
