/*
 * Drives the screen for editing an existing order. A view model keyed by the order id from the
 * navigation arguments feeds item view models into a swipeable product list, and its one-off
 * events are turned into navigation, dialogs and snackbars here. Swiping a row left, or tapping
 * undo in the snackbar, calls back into the view model by SKU to remove or restore that product.
 * Results from the age-checker flow coordinator go back to the view model, which then drops
 * restricted products or saves again. All observers are attached in onViewCreated before
 * viewModel.start() is called, and every onResume re-tracks the screen and refreshes products
 * after a search.
 */
package com.obdalio.feature.checkout.amendorder

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.CheckoutNavigation
import com.obdalio.feature.checkout.CheckoutTrackingHelper
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.agechecker.AgeCheckerFlowCoordinator
import com.obdalio.feature.checkout.amendorder.warning.Warning
import com.obdalio.feature.checkout.databinding.FragmentAmendOrderBinding
import com.obdalio.product.ProductListAdapter
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.uicomponent.views.showIndefiniteSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AmendOrderFragment : BaseFragment<AmendOrderViewModel, FragmentAmendOrderBinding>() {
    private val args by navArgs<AmendOrderFragmentArgs>()

    override val bindingVariable: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.fragment_amend_order

    /**
     * Koin passes the order id from the navigation arguments as the view model's constructor
     * parameter; the delegate is lazy, so the arguments are only read on first access in
     * onViewCreated.
     */
    override val viewModel: AmendOrderViewModel by viewModel { parametersOf(args.orderId) }

    /**
     * Koin's sharedViewModel is scoped to the host activity, so other fragments in that activity
     * get this same instance.
     */
    private val amendSharedViewModel: AmendSharedViewModel by sharedViewModel()

    private val navigation: CheckoutNavigation by inject()
    private val trackingHelper: CheckoutTrackingHelper by inject()
    private val ageCheckerFlowCoordinator: AgeCheckerFlowCoordinator by inject()

    /**
     * Created once per fragment instance and attached to the recycler again each time the view is
     * created.
     */
    private val adapter = ProductListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the shared view model the view model's buttonEnabled as orderChanged, so whether
        // the order counts as changed follows whether the button is enabled.
        amendSharedViewModel.orderChanged = viewModel.buttonEnabled

        binding.toolbar.run {
            setNavigationIcon(com.obdalio.uicomponent.R.drawable.ic_back_button)
            setNavigationOnClickListener {
                trackingHelper.trackCloseButtonClick(CheckoutTrackingHelper.ScreenName.AMEND_ORDER)
                // Tracks the close click first, then falls back to the activity's normal back
                // handling.
                requireActivity().onBackPressed()
            }
        }

        // The swipe stream emits the adapter position; only product rows are acted on, and any
        // other row type is ignored. The local viewModel in the when shadows the fragment's
        // property, which is why the removal call below qualifies it with this@AmendOrderFragment.
        compositeDisposable.add(adapter.onSwipeLeft.subscribe { index: Int ->
            when (val viewModel = adapter.getViewModel(index)) {
                is AmendOrderProductItemViewModel -> {
                    with(trackingHelper) {
                        trackRemoveQuantity(viewModel.sku, viewModel.title)
                    }

                    // Removes the product and asks for fresh prices; an ItemRemoved event from the
                    // view model then leads to the undo snackbar below.
                    this@AmendOrderFragment.viewModel.removeProductAndRetrievePrices(viewModel.sku)
                }
            }
        })

        binding.recycler.run {
            // Binds the swipe touch handling to this recycler, which is what produces the
            // adapter's onSwipeLeft positions.
            BindingTouchHelper.createAndBind(this)
            adapter = this@AmendOrderFragment.adapter
            addItemDecoration(DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), R.drawable.divider_listitem)).build())
        }

        binding.toolbar.setOnMenuItemClickListener {
            // Returning true marks the click as consumed; any other menu item returns false and is
            // left to other handlers.
            if (it.itemId == R.id.menu_amend_order_other_changes) {
                showOtherChangesWarning()
                true
            } else {
                false
            }
        }

        viewModel.itemViewModels.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list with the new item view models.
            adapter.reset(it)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AmendOrderViewModel.Event.NavigateToConfirmation -> {
                    // Null booking and store ids are passed on as empty strings, because this
                    // navigation call takes non-null values.
                    navigation.navigateToAmendOrderConfirmation(
                        requireActivity(),
                        event.orderDetails,
                        event.orderDetailsBeforeEdited,
                        event.bookingId.orEmpty(),
                        event.storeId.orEmpty(),
                        event.address,
                        event.basketProductsImported
                    )
                }
                is AmendOrderViewModel.Event.NavigateToUnavailableProductsRemovedWarning ->
                    navigation.navigateToWarning(requireActivity(), Warning.UnavailableProducts(event.unavailableProducts))
                is AmendOrderViewModel.Event.NavigateToAgeChecker -> {
                    navigation.navigateToAgeChecker(requireActivity(), event.validateBasketResult)
                    // Called straight after starting the age checker so that it opens with no
                    // transition animation.
                    @Suppress("DEPRECATION")
                    requireActivity().overridePendingTransition(0, 0)
                }
                is AmendOrderViewModel.Event.ItemRemoved -> showItemRemovedUndo(event.sku)
                is AmendOrderViewModel.Event.NavigateToMaxQuantityExceededWarning -> {
                    // Scrolls the list back to its first row before showing the warning with the
                    // count of products over the limit.
                    binding.recycler.scrollToPosition(0)
                    navigation.navigateToWarning(requireActivity(), Warning.ExceedingProducts(event.exceedingProductsCount))
                }
                is AmendOrderViewModel.Event.ShowUnavailableProductsWarning ->
                    showUnavailableProductsWarning(event.continueImport)
                AmendOrderViewModel.Event.NavigateToSearch -> navigation.navigateToSearch(requireActivity())
                AmendOrderViewModel.Event.ShowEmptyBasketWarning -> showEmptyBasketWarning()
                AmendOrderViewModel.Event.ShowSavingEmptyOrderWarning -> showSavingEmptyOrderWarning()
                AmendOrderViewModel.Event.ShowOnboardingSnackbar -> binding.root.showIndefiniteSnackbar(
                    getString(R.string.amend_order_onboarding_title),
                    getString(R.string.amend_order_onboarding_message),
                    getString(R.string.amend_order_onboarding_continue)
                )
            }
        }

        // Cancelled carries a nullable list, so nothing is removed when it is null, whereas
        // RestrictedProductsRemoved always removes its list.
        ageCheckerFlowCoordinator.result.observe(viewLifecycleOwner) { ageCheckerFlowResult ->
            when (ageCheckerFlowResult) {
                is AgeCheckerFlowCoordinator.AgeCheckerFlowResult.Cancelled -> {
                    // Remove products from basket only when there are products that need to be removed
                    ageCheckerFlowResult.restrictedProducts?.let { restrictedProducts ->
                        viewModel.removeProductsAfterAgeChecker(restrictedProducts)
                    }
                }
                is AgeCheckerFlowCoordinator.AgeCheckerFlowResult.RestrictedProductsRemoved ->
                    viewModel.removeProductsAfterAgeChecker(ageCheckerFlowResult.restrictedProducts)
                // Once the date of birth is updated, the save is run again.
                AgeCheckerFlowCoordinator.AgeCheckerFlowResult.DateOfBirthUpdated -> viewModel.saveChanges()
                AgeCheckerFlowCoordinator.AgeCheckerFlowResult.NotRestricted -> Unit
            }
        }

        // Called last so that any events the view model emits on start already have their
        // observers attached.
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()

        trackingHelper.trackScreen(requireActivity(), CheckoutTrackingHelper.ScreenName.AMEND_ORDER)

        // Runs on every resume, including the first one, so products picked on the search screen
        // are brought into the order when the user returns.
        viewModel.updateProductsAfterSearch()
    }

    private fun showEmptyBasketWarning() {
        // The OK button only records a confirm click; the dialog has no other action.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.amend_order_dialog_empty_basket_title)
            .setMessage(R.string.amend_order_dialog_empty_basket_message)
            .setPositiveButton(R.string.button_ok) { _, _ ->
                with(trackingHelper) {
                    trackImportEmptyBasketConfirmClick(
                        getString(R.string.amend_order_dialog_empty_basket_title),
                        getString(R.string.amend_order_dialog_empty_basket_tracking_message),
                        getString(R.string.button_ok),
                    )
                }
            }
            .show()

        // The shown event is tracked as soon as the dialog opens, using the tracking message
        // string rather than the displayed message.
        with(trackingHelper) {
            trackImportEmptyBasketMessageShown(
                getString(R.string.amend_order_dialog_empty_basket_title),
                getString(R.string.amend_order_dialog_empty_basket_tracking_message)
            )
        }
    }

    private fun showUnavailableProductsWarning(continueImport: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.amend_order_dialog_unavailable_products_title)
            .setMessage(R.string.amend_order_dialog_unavailable_products_message)
            .setPositiveButton(R.string.button_ok) { _, _ -> continueImport() }
            .show()
    }

    private fun showSavingEmptyOrderWarning() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.amend_order_saving_empty_order_title)
            .setMessage(R.string.amend_order_saving_empty_order_message)
            .setPositiveButton(R.string.button_ok, null)
            .show()
    }

    private fun showItemRemovedUndo(sku: String) {
        Snackbar.make(binding.root, R.string.amend_order_item_cleared_undo, Snackbar.LENGTH_LONG)
            .setAction(R.string.snackbar_undo) { viewModel.undeleteItem(sku) }
            .show()
    }

    private fun showOtherChangesWarning() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.amend_order_other_changes_title)
            .setMessage(R.string.amend_order_other_changes_message)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
