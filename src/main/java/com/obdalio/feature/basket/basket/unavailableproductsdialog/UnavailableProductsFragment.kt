/*
 * Hosts the unavailable-products dialog: it shows the view model's item list in a four-column grid
 * and reloads that list on every resume. The observer is registered in onViewCreated, before the
 * fetch in onResume, so the first published list reaches the adapter. The close button and the
 * close icon both just dismiss the dialog.
 */
package com.obdalio.feature.basket.basket.unavailableproductsdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.databinding.FragmentUnavailableProductsBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnavailableProductsFragment
    : BaseDialogFragment<UnavailableProductsDialogViewModel, FragmentUnavailableProductsBinding>() {

    companion object {
        private const val UNAVAILABLE_PRODUCT_NUMBER_OF_COLUMNS = 4
    }

    override val viewModel: UnavailableProductsDialogViewModel by viewModel()
    override val bindingVariable: Int = BR.viewModel
    override val layoutId: Int = R.layout.fragment_unavailable_products

    // One adapter held by the fragment and reused whenever the view is created again.
    private val adapter: SimpleListItemAdapter<ListItemViewModel> = SimpleListItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Makes the dialog window background transparent, so only the inflated layout draws
            // behind its content.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer goes away with the view; each emission
        // replaces the adapter's whole list.
        viewModel.getBasketItems().observe(viewLifecycleOwner) { basketItems ->
            adapter.reset(basketItems)
        }

        binding.rvUnavailableProducts.apply {
            // Qualified so it assigns the fragment's adapter field and not the RecyclerView's own
            // adapter property.
            adapter = this@UnavailableProductsFragment.adapter
            layoutManager = GridLayoutManager(
                requireContext(),
                UNAVAILABLE_PRODUCT_NUMBER_OF_COLUMNS
            )
        }
        binding.btClose.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog rereads the repository's current
        // unavailable products.
        viewModel.fetchUnavailableBasketItems()
    }
}
