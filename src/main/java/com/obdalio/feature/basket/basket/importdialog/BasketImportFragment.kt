/*
 * Shows a dialog with the basket items in a four-column grid and lets the user choose whether
 * amend-order mode starts with or without importing them. The view model supplies the items and
 * subtitle and records analytics. The fragment pushes each observed item list into the adapter,
 * and it refetches and tracks the dialog on every resume. Either button dismisses the dialog first
 * and then asks the start handler to navigate.
 */
package com.obdalio.feature.basket.basket.importdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.orEmpty
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.basket.BasketAmendOrderModeStartHandler
import com.obdalio.feature.basket.databinding.FragmentImportBasketBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BasketImportFragment : BaseDialogFragment<BasketImportViewModel, FragmentImportBasketBinding>() {

    companion object {
        private const val basketProductNumberOfColumns = 4
    }

    override val viewModel by viewModel<BasketImportViewModel>()

    override val bindingVariable = BR.viewModel

    override val layoutId = R.layout.fragment_import_basket

    private val args by navArgs<BasketImportFragmentArgs>()

    private val adapter = SimpleListItemAdapter<ListItemViewModel>()

    private val amendOrderModeStartHandler by inject<BasketAmendOrderModeStartHandler>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Makes the dialog window background transparent; when dialog or window is null, nothing
        // changes.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new list replaces the adapter's contents; tying the observer to the view lifecycle
        // stops updates once the view is destroyed.
        viewModel.basketItems.observe(viewLifecycleOwner) { adapter.reset(it) }

        binding.rvImportBasketProducts.adapter = adapter
        binding.rvImportBasketProducts.layoutManager = GridLayoutManager(requireContext(), basketProductNumberOfColumns)

        binding.btCancelImport.setOnClickListener {
            dismiss()
            amendOrderModeStartHandler.navigateToAmendOrderModeWithoutBasketImport(findNavController())
        }

        binding.btImportBasket.setOnClickListener {
            // Tracking runs before dismissal and uses the order data from the navigation
            // arguments.
            viewModel.trackBasketMerged(args.orderData)
            dismiss()
            amendOrderModeStartHandler.navigateToAmendOrderModeWithBasketImport(findNavController())
        }

        // Closing only dismisses, with no navigation to amend-order mode.
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the dialog reloads the items.
        viewModel.fetchBasketItems()
        // The subtitle is resolved against resources and becomes empty text when no value is set
        // yet.
        viewModel.trackDialog(
            title = binding.tvImportBasketTitle.text.toString(),
            subtitle = viewModel.dialogSubtitle.value?.getValue(resources).orEmpty().toString()
        )
    }
}
