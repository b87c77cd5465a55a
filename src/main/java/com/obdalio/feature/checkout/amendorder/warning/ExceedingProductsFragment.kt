/*
 * Shows the exceedingProductsCount of a Warning.ExceedingProducts. It binds that count into its
 * layout, and it reads the warning from a WarningViewModel that Koin's sharedViewModel shares with
 * the hosting activity.
 */
package com.obdalio.feature.checkout.amendorder.warning

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentExceedingProductsBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExceedingProductsFragment : BaseFragment<WarningViewModel, FragmentExceedingProductsBinding>() {

    override val viewModel: WarningViewModel by sharedViewModel()

    override val bindingVariable get() = BR.viewModel

    override val layoutId get() = R.layout.fragment_exceeding_products


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment. Any
        // other Warning subtype is skipped and keeps the last bound count.
        viewModel.warning.observe(viewLifecycleOwner, Observer {
            (it as? Warning.ExceedingProducts)?.let {  warning ->
                binding.exceedingProductsCount = warning.exceedingProductsCount
            }
        })
    }
}
