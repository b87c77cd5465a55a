package com.obdalio.feature.checkout.amendorder.warning

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentExceedingProductsBinding

import org.koin.android.viewmodel.ext.android.sharedViewModel

class ExceedingProductsFragment : BaseFragment<WarningViewModel, FragmentExceedingProductsBinding>() {

    /**
     * Scoped to the host activity, so every warning fragment shares the same WarningViewModel.
     */
    private val viewModel: WarningViewModel by sharedViewModel()

    override fun getBindingVariable() = BR.viewModel

    override fun getLayoutId() = R.layout.fragment_exceeding_products

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so the observer is removed with the view. Warnings of any
        // other type are ignored.
        viewModel.warning.observe(viewLifecycleOwner, Observer {
            (it as? Warning.ExceedingProducts)?.let {  warning ->
                binding.exceedingProductsCount = warning.exceedingProductsCount
            }
        })
    }
}
