/*
 * Runs a checkout flow that CheckoutViewModel drives, with this activity acting as its navigator
 * and dialog host. onCreate starts the view model with a trigger read from the intent and then
 * observes its events. handleEvents turns each event into a screen launch, an analytics call or a
 * dialog. Screens opened for a result report back through onActivityResult, which maps the request
 * and result codes to a notify or continue call on the view model, so the flow moves forward one
 * step at a time. The age checker reports through LiveData on a coordinator instead of through a
 * result code.
 */
package com.obdalio.feature.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.eldevex.framework.classwiring.CafClassWiring
import com.obdalio.analytics.AnalyticsModule
import com.obdalio.analytics.data.domain.AnalyticsEvent
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel
import com.obdalio.feature.checkout.CheckoutViewModel.CheckoutTrigger
import com.obdalio.feature.checkout.agechecker.AgeCheckerFlowCoordinator
import com.obdalio.feature.checkout.agechecker.AgeCheckerFlowCoordinator.AgeCheckerFlowResult
import com.obdalio.feature.checkout.amendorder.warning.Warning
import com.obdalio.feature.checkout.databinding.ActivityCheckoutBinding
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.core.NetworkException
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsKey
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.dto.Order as OrderDetails
import com.obdalio.uicomponent.error.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutActivity : AppCompatActivity() {

    private lateinit var checkoutActivityBinding: ActivityCheckoutBinding
    val basket: ShoppingBasket by inject()
    val checkoutActionViewModel: CheckoutActionViewModel by inject()
    val checkoutNavigation: CheckoutNavigation by inject()
    /**
     * Runs when the activity instance is constructed, before onCreate, and looks the module up by
     * its string key. The cast throws if the provider returns anything other than an
     * AnalyticsModule.
     */
    val analyticsModule = CafClassWiring.getModuleProvider().getModule("Analytics") as AnalyticsModule
    /**
     * Read once at construction. Every tracking helper below goes through this same tracker
     * instance.
     */
    val tracker: AnalyticsModule.AnalyticsTracker = analyticsModule.trackerInstance

    private val ageCheckerFlowCoordinator: AgeCheckerFlowCoordinator by inject()
    /**
     * Koin's viewModel delegate scopes this to the activity, so the same instance is reused across
     * configuration changes while the event and result wiring is rebuilt.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModel()

    /**
     * Only two outcomes resume checkout: a RestrictedProductsRemoved result, matched by type, or
     * the NotRestricted value, matched by equality. Cancelled closes the activity. Any other
     * result is ignored and the flow does not advance.
     */
    private val ageCheckerObserver = Observer<AgeCheckerFlowResult> { result ->
        when {
            result is AgeCheckerFlowResult.RestrictedProductsRemoved ||
                result == AgeCheckerFlowResult.NotRestricted ->
                checkoutViewModel.notifyAgeCheckerCompletedAndContinue()
            result is AgeCheckerFlowResult.Cancelled -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkoutActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_checkout)

        checkoutActivityBinding.apply {
            // The layout binds to checkoutViewModel, so it needs a lifecycle owner for its
            // LiveData expressions to update.
            lifecycleOwner = this@CheckoutActivity
            viewModel = checkoutViewModel
        }

        // Lets the content draw behind the system bars. The stable flag keeps the layout from
        // shifting when the bars change.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The coordinator is injected rather than owned by this activity. Its result is observed
        // with this lifecycle and is detached in onDestroy.
        ageCheckerFlowCoordinator.result.observe(this, ageCheckerObserver)
        checkoutViewModel.event.observe(this, { handleEvents(it) })
        // This line requires the EXTRA_CHECKOUT_TRIGGER extra that newIntent puts in. Without it
        // the cast to CheckoutTrigger fails. start runs last, once both observers are attached.
        checkoutViewModel.start(intent.getSerializableExtra(EXTRA_CHECKOUT_TRIGGER) as CheckoutTrigger)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every observer this activity registered on the coordinator's result, so a later
        // age-check result cannot reach a destroyed screen.
        ageCheckerFlowCoordinator.result.removeObservers(this)
    }

    /**
     * The when is the function's value, so it must cover every CheckoutEvent case. Adding an event
     * type therefore needs a branch here.
     */
    private fun handleEvents(event: CheckoutViewModel.CheckoutEvent) = when (event) {
        is CheckoutViewModel.CheckoutEvent.NavigateToOneClickCheckoutMenu -> {
            navigateToOnClickCheckoutMenu(event.oneClickCheckoutResult)
        }
        is CheckoutViewModel.CheckoutEvent.NavigateToEditContactInfo -> {
            navigateToEditContactInfo(event.userProfile)
        }
        is CheckoutViewModel.CheckoutEvent.NavigateToUnavailableProductsWarning -> {
            checkoutNavigation.navigateToWarning(this, Warning.UnavailableProducts(event.unavailableProducts))
        }
        is CheckoutViewModel.CheckoutEvent.NavigateToOrderConfirmation -> {
            navigateToOrderConfirmation(event.bookingData, event.isUserFirstOrder)
        }
        is CheckoutViewModel.CheckoutEvent.NavigateToAmendOrderConfirmation -> {
            navigateToAmendOrderConfirmation(event.orderDetailsAfterEdit, event.orderDetailsBeforeEdit)
        }
        is CheckoutViewModel.CheckoutEvent.NavigateToSlotReservation -> {
            navigateToSlotReservationCheckout(event.previousSlot, event.previousAddress, event.previousStore)
        }
        CheckoutViewModel.CheckoutEvent.NavigateToLogin -> navigateToLogin()
        CheckoutViewModel.CheckoutEvent.NavigateToRemindMe -> navigateToRemindMe()
        // Opening the orders menu and starting the age checker both count as the start of ordering
        // for analytics, so both branches track it before navigating.
        CheckoutViewModel.CheckoutEvent.NavigateToMultipleOrdersMenu -> {
            trackStartOrdering()
            navigateToMultipleOrdersMenu()
        }
        CheckoutViewModel.CheckoutEvent.NavigateToAgeChecker -> {
            trackStartOrdering()
            startAgeCheckerFlow()
        }
        CheckoutViewModel.CheckoutEvent.NavigateToProfiling -> navigateToProfiling()
        CheckoutViewModel.CheckoutEvent.ReservationUpdateError -> showReservationUpdateWarning()
        is CheckoutViewModel.CheckoutEvent.MaxQuantityError -> {
            showMaxProductQuantityExceededWarning(event.maxQuantityMessage, event.continueAction)
        }
        is CheckoutViewModel.CheckoutEvent.Error -> {
            // A generic error ends checkout. The activity finishes in the dialog's callback, not
            // right away.
            showErrorDialog { finish() }
        }
        is CheckoutViewModel.CheckoutEvent.SpendingLimitExcess -> {
            trackSpendingLimitExceeded()
            showSpendingLimitExceededWarning(event.spendingLimitExcess, event.masterEmail)
        }
        CheckoutViewModel.CheckoutEvent.TrackCheckoutStarted -> trackCheckoutStarted()
        CheckoutViewModel.CheckoutEvent.CancelFlow -> finish()
    }

    private fun navigateToLogin() {
        val intent = checkoutNavigation.getLoginIntent(this)
        // The login screen's answer comes back under REQUEST_TRIGGER_LOGIN and continues the flow
        // in onActivityResult.
        startActivityForResultNoTransition(intent, REQUEST_TRIGGER_LOGIN)
    }

    private fun navigateToMultipleOrdersMenu() {
        // Reads the current value of the open-orders LiveData. If nothing has been loaded yet, it
        // passes an empty list instead of null.
        val orders = checkoutActionViewModel.repositoryOrder.openOrderList.value ?: emptyList()
        startActivityForResultNoTransition(
            intent = checkoutNavigation.getOrdersMenuIntent(this, orders),
            requestCode = REQUEST_ORDERS_MENU
        )
    }

    private fun navigateToEditContactInfo(userProfile: UserProfile?) {
        startActivityForResultNoTransition(
            intent = checkoutNavigation.getEditContactInfoIntent(this, userProfile),
            requestCode = REQUEST_CMR_FLOW
        )
    }

    private fun navigateToRemindMe() {
        startActivityForResultNoTransition(
            intent = checkoutNavigation.getRemindMeIntent(this),
            requestCode = REQUEST_REMIND_ME
        )
    }

    private fun navigateToProfiling() {
        // Unlike the other launches, this one keeps the default transition animation. Its result
        // is still handled under REQUEST_PROFILING_POPUP.
        startActivityForResult(
            checkoutNavigation.getProfilingIntent(this),
            REQUEST_PROFILING_POPUP
        )
    }

    private fun startAgeCheckerFlow() {
        // The coordinator owns this flow's screens. Its outcome arrives through
        // ageCheckerObserver, not through onActivityResult.
        ageCheckerFlowCoordinator.startAgeCheckerFlow(this)
        overridePendingTransition(0, 0)
    }

    private fun navigateToAmendOrderConfirmation(
        orderDetailsAfterEdit: OrderDetails,
        orderDetailsBeforeEdit: OrderDetails
    ) {
        // Checkout hands off to the amend confirmation and then closes without animation, so the
        // back button does not return here.
        checkoutNavigation.navigateToAmendOrderConfirmation(
            this, orderDetailsAfterEdit, orderDetailsBeforeEdit, "", "", null, true
        )
        finishNoTransition()
    }

    private fun navigateToOnClickCheckoutMenu(oneClickCheckoutResult: OneClickCheckoutResult) {
        startActivityForResultNoTransition(
            intent = checkoutNavigation.getOneClickCheckoutMenuIntent(this, oneClickCheckoutResult),
            requestCode = REQUEST_ONE_CLICK_CHECKOUT_MENU
        )
    }

    /**
     * Start time slot activity where a slot reservation
     * for this checkout will happen
     */
    private fun navigateToSlotReservationCheckout(
        previousSlot: TimeSlot?,
        previousAddress: Address?,
        previousStore: Store?
    ) {
        // The entry source that newIntent stored is passed on, or an empty string if the extra is
        // absent. This is not a launch for a result, and the activity stays open.
        checkoutNavigation.navigateToTimeSlot(
            this,
            intent.getStringExtra(CheckoutAnalyticsKey.ENTRY_SOURCE.value).orEmpty(),
            previousSlot,
            previousAddress,
            previousStore
        )
    }

    private fun navigateToOrderConfirmation(
        bookingData: BookingData,
        isUserFirstOrder: Boolean
    ) {
        checkoutNavigation.navigateToOrderConfirmation(this, bookingData, isUserFirstOrder)
        // Once the confirmation screen is started, checkout is finished and removed from the back
        // stack.
        finish()
    }

    private fun trackCheckoutStarted() {
        tracker.trackEvent(
            AnalyticsEvent(
                getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_ecom_actionCheckoutOption),
                null,
                0L
            )
        )
        // The checkout step number comes from an integer resource and is passed with no option
        // value.
        tracker.measureCheckoutStep(
            resources.getInteger(R.integer.analytics_checkout_stepStartOrdering),
            null
        )
    }

    private fun trackSpendingLimitExceeded() {
        tracker.trackEvent(AnalyticsEvent(
            getString(R.string.ecommerce_category_ecommerce),
            getString(R.string.ecommerce_action_error_spent_limit),
            null,
            0L
        ))
    }

    private fun trackStartOrdering() {
        // The event label is the basket's line count as a string. For example, three lines in the
        // basket give the label "3".
        tracker.trackPage(R.string.ecommerce_view_startOrdering)
        tracker.trackEvent(
            AnalyticsEvent(
                getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_order),
                basket.numberOfLinesInBasket().toString(),
                0L
            )
        )
    }

    private fun showSpendingLimitExceededWarning(spendingLimitExcess: String?, masterEmail: String?) {
        // A non-null masterEmail selects the sub-user message, which is formatted with the email
        // first and the excess second. Otherwise the regular-user message is used with only the
        // excess.
        val warningMessage = if (masterEmail != null) {
            String.format(
                getString(R.string.checkout_dialog_b2bSubUserSpendLimitExceeded_text),
                masterEmail, spendingLimitExcess
            )
        } else {
            getString(
                R.string.checkout_dialog_b2bRegularUserSpendLimitExceeded_text,
                spendingLimitExcess
            )
        }

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.checkout_dialog_b2bSpendLimitExceeded_title)
            .setMessage(warningMessage)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
                // Acknowledging the spending-limit warning ends checkout instead of continuing it.
                finish()
            }
            .show()
    }

    private fun showReservationUpdateWarning() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.checkout_reservation_update_error_title)
            .setMessage(R.string.checkout_reservation_update_error_description)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
                // Here the OK button continues the flow instead of closing it.
                checkoutViewModel.continueAfterReservationUpdateWarning()
            }
            .show()
    }

    private fun showMaxProductQuantityExceededWarning(
        exceededProducts: String?,
        continueAction: () -> Unit
    ) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.amend_order_dialog_excess_products_title)
            .setMessage(
                getString(
                    R.string.amend_order_dialog_excess_products_message,
                    exceededProducts
                )
            )
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
                // The view model supplies the step to run after the user acknowledges the warning,
                // so this dialog does not know what comes next.
                continueAction()
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result from any launched screen closes checkout before the request code is
        // checked. RESULT_CANCELED is 0, so no other branch below ever sees it.
        if (resultCode == RESULT_CANCELED) {
            finishNoTransition()
            return
        }
        when (requestCode) {
            REQUEST_PROFILING_POPUP -> checkoutViewModel.notifyProfilingCompletedAndContinue()
            REQUEST_TRIGGER_LOGIN -> checkoutViewModel.notifyLoginAndContinue()
            // A non-null exception from the basket sync cancels checkout. A null one means the
            // remind-me step is done, and the flow continues.
            REQUEST_REMIND_ME -> handleRemindMeResult(resultCode) { exception ->
                if (exception != null) {
                    checkoutViewModel.cancelCheckout()
                } else {
                    checkoutViewModel.notifyRemindMeShownAndContinue()
                }
            }
            REQUEST_CMR_FLOW -> checkoutViewModel.notifyProfileCompletedAndContinue()
            // Only results 60 and 61 are handled. For example, 61 reads the chosen order from
            // EXTRA_ORDER and continues with its id, while any other code makes no view-model
            // call.
            REQUEST_ORDERS_MENU -> when (resultCode) {
                NEW_ORDER_RESULT -> checkoutViewModel.validateSpendingLimit()
                EDIT_ORDER_RESULT -> {
                    val selectedOrder = data?.getParcelableExtra<Parcelable>(EXTRA_ORDER) as Order
                    checkoutViewModel.notifyOrderSelectedAndContinue(selectedOrder.id)
                }
            }
            REQUEST_ONE_CLICK_CHECKOUT_MENU -> when (resultCode) {
                ONE_CLICK_PRESSED_RESULT -> {
                    // The one-click menu returns its result under ONE_CLICK_RESULT. Choosing
                    // normal checkout instead goes on to the spending-limit check, the same step
                    // as a new order.
                    val oneClickResult = data!!.getParcelableExtra<OneClickCheckoutResult>(ONE_CLICK_RESULT)
                    checkoutViewModel.moveToOneClickFlow(oneClickResult)
                }
                NORMAL_CHECKOUT_PRESSED_RESULT -> {
                    checkoutViewModel.validateSpendingLimit()
                }
            }
        }
    }

    /**
     * When products were added, the basket is synced first, and continueAction receives that
     * sync's error or null. When none were added, it continues at once with null. Any other result
     * code makes no call.
     */
    private fun handleRemindMeResult(resultCode: Int, continueAction: (NetworkException?) -> Unit) {
        when (resultCode) {
            RESULT_PRODUCTS_ADDED -> checkoutViewModel.forceBasketSyncAndContinue(continueAction)
            RESULT_NO_PRODUCTS_ADDED -> continueAction(null)
        }
    }

    private fun startActivityForResultNoTransition(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
        // Must follow the launch call so that the opening animation is suppressed.
        overridePendingTransition(0, 0)
    }

    private fun finishNoTransition() {
        finish()
        // Must follow finish so that the closing animation is suppressed.
        overridePendingTransition(0, 0)
    }

    companion object {

        const val CHECKOUT_PREF = "checkout"

        /**
         * Result codes provided by Remind me activity
         */
        const val RESULT_PRODUCTS_ADDED = 1002
        /**
         * Both values differ from RESULT_CANCELED (0), so they pass the early-finish check in
         * onActivityResult.
         */
        const val RESULT_NO_PRODUCTS_ADDED = 1003

        /**
         * The request codes must stay distinct, because onActivityResult tells the returning
         * screens apart only by these values.
         */
        private const val REQUEST_ONE_CLICK_CHECKOUT_MENU = 906
        private const val REQUEST_ORDERS_MENU = 905
        private const val REQUEST_TRIGGER_LOGIN = 876
        private const val REQUEST_PROFILING_POPUP = 765
        private const val REQUEST_REMIND_ME = 911
        private const val REQUEST_CMR_FLOW = 913

        /**
         * Result codes from the one-click menu. Being non-zero, they are never treated as a
         * cancel.
         */
        private const val NORMAL_CHECKOUT_PRESSED_RESULT = 51
        private const val ONE_CLICK_PRESSED_RESULT = 50

        /**
         * Result codes from the multiple-orders menu. Result 61 carries the selected order under
         * EXTRA_ORDER.
         */
        private const val NEW_ORDER_RESULT = 60
        private const val EDIT_ORDER_RESULT = 61

        private const val ONE_CLICK_RESULT = "ONE_CLICK_RESULT"
        private const val EXTRA_CHECKOUT_TRIGGER = "checkoutTrigger"
        private const val EXTRA_ORDER = "EXTRA_ORDER"

        /**
         * Intent to open the checkout flow from an entry point screen.
         *
         * @param context The context which will invoke opening the checkout flow activity.
         * @param checkoutTrigger The checkout entry point to the flow.
         * @param entrySource The screen which triggered the checkout flow.
         *
         * The [entrySource] is stored under [CheckoutAnalyticsKey.ENTRY_SOURCE].
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            checkoutTrigger: CheckoutTrigger,
            entrySource: String
        ): Intent {
            // The trigger is put under the key that onCreate reads back with getSerializableExtra
            // and casts. This builder is the shown way to provide it.
            return Intent(context, CheckoutActivity::class.java).apply {
                putExtra(EXTRA_CHECKOUT_TRIGGER, checkoutTrigger)
                putExtra(CheckoutAnalyticsKey.ENTRY_SOURCE.value, entrySource)
            }
        }
    }
}
