/*
 * Shows the products passed in through navigation as a checkable list that the user can add to the
 * basket. The navigation products and a resolved toolbar title are handed to the view model, which
 * loads the items and reports outcomes as events. Each time the product list is emitted, the
 * fragment watches every item's checked state so the view model can refresh the add button. A load
 * error shows a retry layout. A successful add shows a toast and navigates back. A full basket
 * shows an error dialog.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.core.Text
import com.obdalio.legacy.ui.BR
import com.obdalio.legacy.ui.databinding.ProductsSelectFragmentBinding
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.views.showConfirmToast
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectProductsFragment : BaseFragment<SelectProductsViewModel, ProductsSelectFragmentBinding>() {

    private val args by navArgs<SelectProductsFragmentArgs>()

    /**
     * The arguments are the deep-link products and then the title, in that order. The title reads
     * resources, so it can only resolve once the fragment is attached.
     */
    override val viewModel by viewModel<SelectProductsViewModel> { parametersOf(args.deeplinkProducts.products, toolbarTitle) }

    override val bindingVariable: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = com.obdalio.legacy.ui.R.layout.products_select_fragment

    /**
     * Created with the fragment and given the list again on every emission, so the RecyclerView
     * keeps the same adapter.
     */
    private val adapter = SimpleListItemAdapter<CheckableProductListItem>()

    private val toolbarTitle by lazy {
        // A missing or blank title falls back to the default string.
        args.title?.takeUnless { it.isBlank() }
            ?: resources.getString(com.obdalio.libraries.l10n.R.string.recipes_label_kokenMetAanbiedingen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvProductsList.adapter = adapter
        binding.rvProductsList.addItemDecoration(DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem))
            .build())

        val actionbar = binding.toolbar

        // Show the close icon of the toolbar menu
        actionbar.menu.findItem(com.obdalio.uicomponent.R.id.menu_close)?.apply {
            isVisible = true
            setOnMenuItemClickListener {
                // The weak reference is read right away, so this is the same as using the current
                // activity, which may be null once the fragment is detached.
                val activity = WeakReference(this@SelectProductsFragment.activity).get()
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
        }

        // Loading starts before the observers are added; the screen depends on the LiveData values
        // to display what the load produced.
        viewModel.retrieveProducts()
        viewModel.events.observe(viewLifecycleOwner, { onEventChange(it) })

        // Checked-state observers are added on every emission and stay in place until the view is
        // destroyed, so items from an earlier list can still trigger an update.
        viewModel.products.observe(viewLifecycleOwner, { list ->
            list.forEach { product ->
                product.checked.observe(viewLifecycleOwner, { viewModel.updateAddButtonState() })
            }

            adapter.reset(list)
        })
    }

    /**
     * Retrying calls the same load again, so a failed retry comes back here through the error
     * event.
     */
    private fun showErrorMessage() {
        viewModel.errorViewModel.informError(
            NetworkErrorLayoutFactory.Builder().onRetry { viewModel.retrieveProducts() }.build()
        )
    }

    /**
     * Any other event type is ignored.
     */
    private fun onEventChange(event: SelectProductsViewModel.Event) {
        if (event is SelectProductsViewModel.Event.ProductRetrievedWithError) {
            showErrorMessage()
        } else if (event is SelectProductsViewModel.Event.AddToBasketSuccessful) {
            showConfirmToast(Text.of(com.obdalio.libraries.l10n.R.string.recipes_label_addedIngredientsNotification))

            val weakRef = WeakReference(activity)
            weakRef.get()?.onBackPressedDispatcher?.onBackPressed()
        } else if (event is SelectProductsViewModel.Event.BasketFull) {
            // This exception is built only so the shared basket error factory can produce the
            // dialog's content; no request actually failed.
            val cafException = BasketException(IceException.IceExceptionType.CLIENT, 1)
            val errorDialog = JumboErrorDialogOkFragment.newInstance(BasketErrorHelper.basketErrorInfoFactory.create(cafException), object : JumboErrorDialogOkFragment.ErrorDialogListener {
                // Nothing extra happens on OK; the dialog closes itself.
                override fun onOk(dialog: DialogInterface?, exception: CafException?) {
                }

            })
            // Skipping the dialog while the activity is finishing prevents a transaction on a
            // dying host.
            if (!requireActivity().isFinishing) {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.add(errorDialog, "errordialog")
                // Allowing state loss lets this commit after the state is saved, but the dialog
                // may then be missing after a restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }

}
