/*
 * Lists the products of a Warning.UnavailableProducts, one row per product. Its warning observer
 * maps each OrderProduct to a row with toUnavailableItem and hands the rows to a
 * SimpleListItemAdapter. The WarningViewModel it observes is shared with the hosting activity.
 */
package com.obdalio.feature.checkout.amendorder.warning

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentUnavailableProductsBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UnavailableProductsFragment : BaseFragment<WarningViewModel, FragmentUnavailableProductsBinding>() {

    override val viewModel: WarningViewModel by sharedViewModel()

    /**
     * Created once per fragment instance, so it outlives recreated views and is attached to each
     * new one in onViewCreated.
     */
    private val adapter = SimpleListItemAdapter<UnavailableProductItemViewModel>()

    override val bindingVariable get() = BR.viewModel

    override val layoutId get() = R.layout.fragment_unavailable_products


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before observing, so the first delivered warning already has a list to fill.
        binding.rvProductList.adapter = adapter

        // Each matching emission replaces every row through reset. Other Warning subtypes leave
        // the current rows in place.
        viewModel.warning.observe(viewLifecycleOwner, Observer {
            (it as? Warning.UnavailableProducts)?.let {  warning ->
                adapter.reset(warning.unavailableProducts.map { product ->
                    product.toUnavailableItem()
                })
            }
        })
    }
}
