/*
 * Shows the checkout "remind me" step, a list of products from RemindMeViewModel that the user can
 * add to the shopping list before continuing. Quantity changes go to ShoppingListRepository in a
 * coroutine tied to the view lifecycle. A CafException opens an error dialog whose OK rebinds the
 * list. The continue button calls notifyResult, and a Completed event from the view model's events
 * flow moves the shared CheckoutViewModel on with OnRemindMeComplete. Product impressions are
 * tracked after each list update and on downward scrolls, and every tracked position is added to
 * the view model's shownItemsIndexList.
 */
package com.obdalio.feature.checkout.remindme

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentRemindMeBinding
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.ProductViewModel
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.sup.SupInfoBottomSheetDialogFragment
import com.obdalio.uicomponent.lister.DividerItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemindMeFragment : BaseFragment<RemindMeViewModel, FragmentRemindMeBinding>() {

    override val viewModel: RemindMeViewModel by viewModel()
    override val bindingVariable: Int
        get() = BR.viewModel
    override val layoutId: Int
        get() = R.layout.fragment_remind_me

    private val trackingHelper: RemindMeTrackingHelper by inject()
    internal val shoppingListRepository: ShoppingListRepository by inject()
    /**
     * Obtained through Koin's sharedStateViewModel, so it is scoped to the host activity and
     * shared with the other checkout screens rather than owned by this fragment.
     */
    internal val checkoutViewModel: CheckoutViewModel by sharedStateViewModel()

    /**
     * The first lambda handles product quantity changes and the second handles retail-set rows.
     * Both tag their tracking info with the "remind me" location constants and the row position
     * the adapter passes in.
     */
    private val adapter = ProductListAdapter(
        { product: ProductListItem, quantity: Quantity, trackingInfo: BasketProductTrackingInfo, position ->
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    shoppingListRepository.updateProduct(
                        product,
                        quantity,
                        trackingInfo
                            .withDefaultLocation(LOCATION_TYPE, LOCATION_SUB_TYPE)
                            .copy(position = position)
                    )
                } catch (e: CafException) {
                    // The dialog's OK handler calls resetAdapter, so every row is rebound from the
                    // adapter's current items after the failed update.
                    val errorDialog = JumboErrorDialogOkFragment.newInstance(
                        BasketErrorHelper.basketErrorInfoFactory.create(e), object :
                            JumboErrorDialogOkFragment.ErrorDialogListener {
                            override fun onOk(di: DialogInterface?, e: CafException?) {
                                resetAdapter()
                            }
                        })
                    // The error dialog is added to the activity's fragment manager, and only while
                    // the activity is not finishing. commitAllowingStateLoss lets the coroutine
                    // show it even if it resumes after state has been saved.
                    if (!requireActivity().isFinishing) {
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .add(errorDialog, "errordialog")
                            .commitAllowingStateLoss()
                    }
                }
            }
        },
        { retailSetViewModel, rowPosition ->
            retailSetViewModel.fetchProductsIfNeededAndAddToBasket(
                trackingInfoBasket = BasketProductTrackingInfo(
                    locationSubtype = LOCATION_SUB_TYPE,
                    locationType = LOCATION_TYPE,
                    position = rowPosition,
                    isAvailable = retailSetViewModel.available,
                    unavailabilityReason = retailSetViewModel.product.availability.reason
                ),
                position = rowPosition,
                onAdded = { count ->
                    RetailSetViewModel.showRetailSetAddedSnackbar(activity, count)
                },
                onException = { errorInfo ->
                    RetailSetViewModel.onRetailSetError(activity, errorInfo)
                },
            )
        },
        navToSupInfo = { showSupInfoDialog() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance and not again when only the
        // view is recreated.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One manager instance is shared by the RecyclerView, the scroll listener and the delayed
        // impression task, so all of them read the same layout positions.
        val manager = LinearLayoutManager(requireContext())

        binding.apply {
            // Only the close item is consumed. It tracks the click and cancels the whole checkout,
            // and every other item returns false.
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_close) {
                    trackingHelper.trackCloseButtonClickEvent()
                    checkoutViewModel.cancelCheckout()
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }

            btContinue.setOnClickListener {
                trackingHelper.trackContinueButtonClickEvent(binding.btContinue.text.toString())
                // Qualified with this@RemindMeFragment because inside binding.apply a plain
                // viewModel could resolve to a same-named member of the binding.
                this@RemindMeFragment.viewModel.notifyResult()
            }

            with(rvProductList) {
                this.adapter = this@RemindMeFragment.adapter
                layoutManager = manager
                addItemDecoration(DividerItemDecoration.Builder(
                    ContextCompat.getDrawable(requireContext(),
                        com.obdalio.libraries.resources.R.drawable.divider_listitem)).build())
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only downward scrolls are checked, and each callback looks at a single
                        // position. findLastCompletelyVisibleItemPosition returns -1 when no row
                        // is fully visible, and trackProductImpression's getOrNull turns that into
                        // a no-op.
                        if (dy > 0) {
                            val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                            if (this@RemindMeFragment.viewModel.shouldProductImpressionBeTracked(lastVisibleItemPosition)) {
                                trackProductImpression(lastVisibleItemPosition)
                            }
                        }
                    }
                })
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each start.
            // collectLatest drops handling of an earlier event when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest {
                    if (it == RemindMeViewModel.RemindMeEvents.Completed) {
                        checkoutViewModel.moveToStateWithEvent(CheckoutEvent.OnRemindMeComplete)
                    }
                }
            }
        }

        viewModel.getListItems().observe(viewLifecycleOwner) { items ->
            adapter.reset(items)
            if (items.isNotEmpty()) {
                // Track the fully visible items once the list has been laid out
                Handler(Looper.getMainLooper()).postDelayed({
                    val lastVisibleItemPosition =
                        manager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition >= 0) {
                        // Every row from the top through the last fully visible one is sent here,
                        // if shouldProductImpressionBeTracked allows it.
                        for (i in 0..lastVisibleItemPosition) {
                            if (viewModel.shouldProductImpressionBeTracked(i)) {
                                trackProductImpression(i)
                            }
                        }
                    }
                }, 200)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        trackingHelper.trackScreen(requireActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun resetAdapter() {
        // Rebinds every row because any of them may show a quantity that no longer matches the
        // data.
        adapter.notifyDataSetChanged()
    }

    internal fun trackProductImpression(position: Int) {
        (viewModel.getListItems().value.getOrNull(position) as? ProductViewModel)?.let {
            // The position is reported 1-based, so row 0 is sent as 1.
            trackingHelper.trackItemVisible(it, position + 1)
            viewModel.shownItemsIndexList.add(position)
        }
    }

    private fun showSupInfoDialog() {
        // Added to the parent fragment manager with no tag, so repeated taps can stack several
        // sheets.
        parentFragmentManager
            .beginTransaction()
            .add(SupInfoBottomSheetDialogFragment(), null)
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Type and subtype share the same value and are applied in both adapter callbacks.
         */
        private const val LOCATION_SUB_TYPE = "remind me"
        private const val LOCATION_TYPE = "remind me"
    }
}
