/*
 * Runs the screen for amending an existing order: it lists the order's items, lets the user swipe
 * rows away with an undo snackbar, re-sort, discard changes, cancel the order or move on to
 * checkout. The view model is keyed by the navigation argument orderId and started once in
 * onCreate, and onViewCreated then wires the list, the toolbar menu and the view model's event
 * stream. UI actions flow into the view model, and its LiveData and flow outputs come back as list
 * resets, dialogs, snackbars and navigation. An ongoing notification that deep-links to the order
 * is posted with id 10 and later cancelled by that same id. The notificationPermissionsDenied
 * preference stops the permission prompts from coming back once the user answers the explanation
 * dialog.
 */
package com.obdalio.feature.amendorder

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.notification.JumboNotification
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.amendorder.databinding.FragmentAmendOrderModeBinding
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.SingleSnackbarHelper
import com.obdalio.services.order.amendorder.analytics.AmendOrderTrackingHelper
import com.obdalio.shoppingmode.manager.ui.helpers.ClearEvent
import com.obdalio.shoppingmode.manager.ui.helpers.ClearSnackbarHandler
import com.obdalio.uicomponent.error.showDialog
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.theme.KompasTheme
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AmendOrderFragment : NavigatorFragment<AmendOrderViewModel, FragmentAmendOrderModeBinding>(),
    ClearSnackbarHandler<AmendOrderTrackingHelper> {

    private val args: AmendOrderFragmentArgs by navArgs()

    override val bindingVariable: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.fragment_amend_order_mode

    /**
     * Koin passes args.orderId as the constructor parameter, so each fragment instance gets a view
     * model bound to one order.
     */
    override val viewModel: AmendOrderViewModel by viewModel { parametersOf(args.orderId) }

    override val tracker: AmendOrderTrackingHelper by inject()

    internal val amendOrderNavigation by inject<AmendOrderNavigation>()

    /**
     * A single adapter per fragment instance, and also the source of the swipe and selection
     * streams subscribed to in onViewCreated.
     */
    val adapter = ProductListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate so it runs once per fragment instance and not again each time the
        // view is recreated from the back stack.
        viewModel.start(args.importBasket)
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED. Only a grant posts the notification; a denial does
     * nothing here and leaves the preference flag unchanged.
     */
    @SuppressLint("InlinedApi")
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            showNotification(requireContext(), args.orderId)
        }
    }

    internal val sharedPreferences by inject<JumboSharedPreferences>()
    private val singleSnackbarHelper by inject<SingleSnackbarHelper>()

    /**
     * On API 33 and above, POST_NOTIFICATIONS is a runtime permission, so the three branches pick
     * between posting, explaining and asking. If the permission is missing and
     * notificationPermissionsDenied is already true, no branch matches and nothing is shown.
     */
    private fun verifyNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Read before the when because two of its branches depend on it. The system returns
            // false both before the first request and after a permanent denial.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS,
            )
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // optimal path; permission is granted
                    showNotification(requireContext(), args.orderId)
                }

                !sharedPreferences.notificationPermissionsDenied && shouldShowRationale -> {
                    // occurs when a second request is made. showRationale will be set as true
                    showPermissionDialog()
                }

                // After a permanent denial the system answers this launch at once with "not
                // granted" and shows no UI, so the callback above simply does nothing.
                !sharedPreferences.notificationPermissionsDenied && !shouldShowRationale -> {
                    // first time after permission has been requested showRationale will be false
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            showNotification(requireContext(), args.orderId)
        }
    }

    /**
     * Shows the explanation dialog in the Compose container that overlays the list. Both buttons
     * set notificationPermissionsDenied, so whichever one is pressed, verifyNotificationPermission
     * never prompts again on later visits. Only the positive button also opens the system
     * notification settings.
     */
    private fun showPermissionDialog() {
        binding.composeContainer.isVisible = true
        binding.composeContainer.setContent {

            // remember keeps the flag across recompositions, and setting it to false removes the
            // dialog from the composition.
            var showDialog by remember { mutableStateOf(true) }

            KompasTheme {
                when {
                    showDialog ->
                        KompasDialog(
                            message = getString(L10nR.string.amend_order_notification_permission_description),
                            positiveButtonText = getString(L10nR.string.amend_order_notification_permission_button),
                            onPositiveAction = {
                                sharedPreferences.notificationPermissionsDenied = true
                                amendOrderNavigation.navigateToNotificationSettings(requireActivity())
                                showDialog = false
                                binding.composeContainer.isVisible = false
                            },
                            title = getString(L10nR.string.amend_order_notification_permission_title),
                            negativeButtonText = getString(L10nR.string.amend_order_notification_permission_cancel_button),
                            onNegativeAction = {
                                sharedPreferences.notificationPermissionsDenied = true
                                showDialog = false
                                binding.composeContainer.isVisible = false
                            },
                        )
                }
            }
        }
    }

    /**
     * Posts a low-importance, ongoing notification on a channel whose id comes from a string
     * resource used both as the notification's channel id and for channel creation. Tapping it
     * fires an ACTION_VIEW intent whose URI is the deeplink string formatted with orderId.
     * FLAG_IMMUTABLE is mandatory for PendingIntents on API 31 and above.
     */
    private fun showNotification(context: Context, orderId: String) {
        // The 10 here is the notification id, and clearAmendOrderNotification cancels that same
        // id, so the two values must stay equal.
        JumboNotification(
            context,
            context.getString(L10nR.string.amend_order_channel_id),
            10,
        )
            .withChannel(
                context.getString(L10nR.string.amend_order_channel_id),
                context.getString(L10nR.string.amend_order_channel_description),
                IMPORTANCE_LOW,
            )
            .withContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        Intent.ACTION_VIEW,
                        context.getString(
                            L10nR.string.amend_order_deeplink,
                            orderId,
                        ).toUri(),
                    ),
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .withTitle(context.getString(L10nR.string.amend_order_notification_title))
            .withContentText(context.getString(L10nR.string.amend_order_notification_content))
            .withSmallIcon(ResourcesR.drawable.ic_delivery_van)
            .withColor(ContextCompat.getColor(context, ResourcesR.color.primary))
            .withOngoing()
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verifyNotificationPermission()

        binding.rvItemList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside run, a bare adapter would mean RecyclerView.adapter, so the fragment's field
            // has to be qualified explicitly.
            adapter = this@AmendOrderFragment.adapter
            addItemDecoration(
                DividerItemDecoration.Builder(
                    ContextCompat.getDrawable(requireContext(), ResourcesR.drawable.divider_listitem),
                ).build(),
            )
        }

        // Returning true marks the click as consumed; unknown items fall through to false so other
        // handlers can process them.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_sort -> {
                    viewModel.swapSort()
                    true
                }

                R.id.menu_cancel -> {
                    viewModel.cancelAmendOrderMode()
                    true
                }

                R.id.menu_cancel_order -> {
                    viewModel.initiateCancelOrder()
                    true
                }

                else -> false
            }
        }

        compositeDisposable.add(
            adapter.onSwipeLeft.subscribe {
                // The swiped position is turned into the row's view model, and only
                // AmendOrderItemViewModel rows lead to a removal. The local name shadows the
                // fragment's viewModel, which is why the next call uses this.viewModel.
                val viewModel = adapter.getViewModel(it)
                if (viewModel is AmendOrderItemViewModel) {
                    this.viewModel.removeItem(viewModel)
                }
            },
        )

        // Collects only while the view is at least STARTED, and collectLatest drops an unfinished
        // reset when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.itemList.collectLatest(adapter::reset)
        }
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                AmendOrderViewModel.Event.ShowCancelAlertDialog -> showCancelAlertDialog()
                AmendOrderViewModel.Event.ShowCancelOrderDialog -> showCancelOrderDialog()
                AmendOrderViewModel.Event.ShowNotOrderableRemovalPopup -> {
                    amendOrderNavigation.navigateToUnavailableProductsDialog(findNavController())
                }
                AmendOrderViewModel.Event.ItemRemoved -> showItemRemovedUndo()
                AmendOrderViewModel.Event.BasketImported -> binding.rvItemList.scrollToPosition(0)
                is AmendOrderViewModel.Event.ShowSnackbar -> {
                    singleSnackbarHelper.show(binding.root, event.text)
                }
                // Unlike ShowCancelAlertDialog, this event exits amend mode immediately without
                // asking for confirmation.
                AmendOrderViewModel.Event.CancelAmendOrder -> viewModel.exitAmendOrderMode()
                AmendOrderViewModel.Event.StartCheckout -> navigateToCheckout()
                AmendOrderViewModel.Event.DismissSnackbars -> singleSnackbarHelper.dismiss()
                AmendOrderViewModel.Event.ClearNotification -> clearAmendOrderNotification()
            }
        }

        viewModel.menuSortStringRes.observe(viewLifecycleOwner) {
            binding.toolbar.menu.findItem(R.id.menu_sort).setTitle(it)
        }

        // LiveData hands its current value to a new observer, so this also runs once when the view
        // is created if sortByCategory already holds a value. Tracking uses the menu title string
        // as it currently stands; if that value is null, tracking is skipped but onSortingChanged
        // still runs.
        viewModel.sortByCategory.observe(viewLifecycleOwner) {
            viewModel.menuSortStringRes.value?.let { resId ->
                val old = getString(resId)
                viewModel.trackSorting(sortingOption = old, clickText = old)
            }
            viewModel.onSortingChanged()
        }

        // A tap opens product detail only for an order item whose qsExtended is false; the adapter
        // index is passed along with the SKU.
        adapter.onItemSelected.observe(viewLifecycleOwner) { index ->
            val item = adapter.getViewModel(index)
            if (item is AmendOrderItemViewModel && !item.qsExtended.value) {
                viewModel.navigateToProductDetail(item.orderProduct.sku, index)
            }
        }
        // Ties the Compose content in the container to the view lifecycle, so the dialog
        // composition is disposed together with the view.
        binding.composeContainer.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
        }

        BindingTouchHelper.createAndBind(binding.rvItemList)
    }

    /**
     * Confirm path: the positive action records the localized button text for tracking and then
     * leaves amend mode. The negative button only closes the dialog, which keeps the user's edits.
     */
    private fun showCancelAlertDialog() {
        requireActivity().showDialog(
            titleResId = L10nR.string.cancel_changes_dialog_title,
            messageResId = L10nR.string.cancel_changes_dialog_message,
            positiveButtonText = L10nR.string.cancel_changes_dialog_positive,
            negativeButtonText = L10nR.string.cancel_changes_dialog_negative,
            onPositiveButtonClicked = {
                val positive = getString(L10nR.string.cancel_changes_dialog_positive)
                viewModel.trackDiscardChanges(clickText = positive)
                viewModel.exitAmendOrderMode()
            },
            onNegativeButtonClicked = { /* do nothing */ },
        )
    }

    /**
     * The positive button calls cancelOrder on the view model directly; the negative button only
     * closes the dialog.
     */
    private fun showCancelOrderDialog() {
        requireActivity().showDialog(
            titleResId = L10nR.string.cancel_order_dialog_title,
            messageResId = L10nR.string.cancel_order_dialog_message,
            positiveButtonText = L10nR.string.cancel_order_dialog_positive,
            negativeButtonText = L10nR.string.cancel_order_dialog_negative,
            onPositiveButtonClicked = viewModel::cancelOrder,
            onNegativeButtonClicked = { /* do nothing */ },
        )
    }

    /**
     * Uses the ClearSnackbarHandler snackbar with IndividualClear; pressing undo calls
     * undeleteItems to restore the removed items.
     */
    private fun showItemRemovedUndo() {
        showSnackbar(
            view = binding.root,
            clearEvent = ClearEvent.IndividualClear,
            onUnClearBasket = viewModel::undeleteItems,
        )
    }

    /**
     * Registered at construction for the same reason as the permission launcher. Only RESULT_OK
     * ends amend mode; coming back with any other result keeps the user editing the order.
     */
    private val checkoutActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.exitAmendAfterOrderSave()
        }
    }

    private fun navigateToCheckout() {
        checkoutActivityResultLauncher.launch(
            amendOrderNavigation.getAmendOrderIntent(
                requireContext(),
            ),
        )
    }

    /**
     * Cancels the notification posted with the same id in showNotification; cancelling an id that
     * is not showing has no effect.
     */
    private fun clearAmendOrderNotification() {
        val manager = requireContext().getSystemService(
            Context.NOTIFICATION_SERVICE,
        ) as NotificationManager
        manager.cancel(10)
    }

    /**
     * Runs on every resume, including returns from checkout or from the notification settings, so
     * order details are fetched again each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
        viewModel.retrieveOrderDetails()
    }

    /**
     * Dismissed before super so that a snackbar attached to binding.root does not outlive the view
     * it was shown on.
     */
    override fun onDestroyView() {
        singleSnackbarHelper.dismiss()
        super.onDestroyView()
    }
}
