/*
 * Shows a dialog that cannot be cancelled, listing the unavailable products passed in the
 * navigation arguments, and closes once the user makes a choice. The arguments reach the view
 * model as a Koin parameter. The view model's item list fills the adapter, and any value on its
 * result event dismisses the dialog.
 */
package com.obdalio.order.validator.unavailableproducts

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.order.BR
import com.obdalio.order.R
import com.obdalio.order.databinding.FragmentUnavailableProductsWarningBinding
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UnavailableProductsWarningFragment: BaseDialogFragment<UnavailableProductsWarningViewModel, FragmentUnavailableProductsWarningBinding>() {
    private val args by navArgs<UnavailableProductsWarningFragmentArgs>()

    /**
     * Reads args lazily on first access, so the view model must not be touched before the
     * fragment's arguments are set.
     */
    override val viewModel by viewModel<UnavailableProductsWarningViewModel> { parametersOf(args.unavailableProductsData) }

    override val bindingVariable: Int
        get() = BR.viewModel

    /**
     * Belongs to the fragment, not the view, so it is attached again to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter = SimpleListItemAdapter<UnavailableProductItemViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_unavailable_products_warning

    override fun getTheme(): Int =
        com.obdalio.libraries.resources.R.style.Theme_Kompas_DayNight_Dialog_Translucent_Dark

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button and outside taps cannot close the dialog, so only a result closes it.
        isCancelable = false
        binding.rvProductList.adapter = adapter
        val itemList = viewModel.itemList
        // Each emitted list replaces the adapter's contents, and the observer goes away with the
        // view.
        itemList.observe(viewLifecycleOwner, adapter::reset)
        // Dismisses on every result, whether Continue or GoBack.
        viewModel.result.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
