/*
 * Runs the checkout flow in one activity. It reads the launch extras into the view model, then
 * draws a Compose navigation graph inside a modal bottom-sheet layout. The view model drives
 * navigation by emitting commands, which the composition turns into navController.navigate calls
 * after storing each command's bundle. Back presses go to the view model rather than to the nav
 * controller. The after-sales survey opens as a separate activity, and a local broadcast receiver,
 * live from onPostCreate to onDestroy, handles the survey closing and finishes the activity.
 */
package com.obdalio.feature.checkout.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.content.IntentCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.obdalio.agechecker.ui.RemoveRestrictedProductsDialog
import com.obdalio.base.extensions.openUrl
import com.obdalio.disclaimer.DisclaimerNavigation
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.feature.checkout.aftersales.askSurvey
import com.obdalio.feature.checkout.changehdaddress.changeHdAddress
import com.obdalio.feature.checkout.confirmation.screens.serviceCodeConfirmation
import com.obdalio.feature.checkout.confirmation.screens.supInfo
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.DeliveryStoresModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.LocationSelectionViewModel
import com.obdalio.feature.checkout.timeslotselection.puphdselection.TimeSlotInfo
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.libraries.checkout.statemachine.destinations.LoadingDestination
import com.obdalio.libraries.checkout.statemachine.destinations.RestrictedProductsRemovalDestination
import com.obdalio.libraries.checkout.statemachine.destinations.SpendingLimitErrorDestination
import com.obdalio.libraries.checkout.statemachine.destinations.UpdateOrderTimeSlotWarningDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.resources.R
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.usabilla.survey.UsabillaScreenActivity
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CheckoutActivity : AppCompatActivity() {

    /**
     * The saved-state Koin view model holds all checkout state; the composition, the nav graph
     * callbacks and the survey receiver all use this one instance.
     */
    internal val viewModel: CheckoutViewModel by stateViewModel()
    /**
     * Used only by the pickup/home-delivery selection route in CreateNavHost.
     */
    internal val locationSelectionViewModel: LocationSelectionViewModel by stateViewModel()
    internal val checkoutNavigation: CheckoutNavigation by inject()
    internal val disclaimerNavigation: DisclaimerNavigation by inject()
    internal val networkConfig: NetworkConfig by inject()

    /**
     * The receiver is registered with LocalBroadcastManager, so it matches only in-process
     * broadcasts carrying this action.
     */
    private val closerFilter = IntentFilter("com.usabilla.closeForm")
    private val usabillaCloserBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, usabillaIntent: Intent) {
            // This is null when the broadcast carries no feedbackResult extra; onSurveyClosed
            // receives it as is.
            val feedbackResult: FeedbackResult? = IntentCompat.getParcelableExtra(
                usabillaIntent,
                "feedbackResult",
                FeedbackResult::class.java
            )
            // Unlike init(), a missing checkout type is passed on as null here
            val checkoutType = this@CheckoutActivity.intent.extras?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("checkout_type", CheckoutType::class.java)
                } else {
                    it.getSerializable("checkout_type") as? CheckoutType
                }
            }
            // Rating is offered only when the view model accepts the survey result and a context
            // came with the broadcast; it opens from this activity, as the local broadcast's context
            // is the application. The activity finishes either way.
            if (viewModel.onSurveyClosed(feedbackResult, checkoutType) && context != null) {
                checkoutNavigation.navigateToRating(this@CheckoutActivity)
            }
            finish()
        }
    }

    /**
     * init runs before setContent so the view model already holds the launch data when the first
     * composition collects its flows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // The checkout slides up from the bottom, and the activity underneath gets no exit
        // animation.
        overridePendingTransition(R.anim.slide_in_up, 0)
        setContent {
            KompasTheme {

                // Each collected flow recomposes this content whenever the view model emits a new
                // value.
                val uiState by viewModel.uiState.collectAsState()
                val deliveryStoresModel by viewModel.deliveryStores.collectAsState()
                val navigationCommand by viewModel.navigationCommand.collectAsState()

                // While feedback is requested, an exit does not close the activity here; the
                // survey receiver calls finish once the survey form closes.
                if (uiState.exit && !uiState.feedbackRequested) {
                    finish()
                }

                // With skipHalfExpanded, sheet destinations are either hidden or fully expanded,
                // never half open.
                val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                // remember keeps one navigator across recompositions; the nav controller is built
                // on it so sheet destinations appear in the layout below.
                val bottomSheetNavigator = remember { BottomSheetNavigator(state) }
                val navController = rememberAnimatedNavController(bottomSheetNavigator)

                ModalBottomSheetLayout(
                    bottomSheetNavigator = bottomSheetNavigator,
                    content = {
                        CreateNavHost(navController, viewModel, deliveryStoresModel)

                        navigationCommand?.let {
                            // Navigates once per command, after the composition that set up the
                            // graph, not again on every recomposition. The bundle is stored under
                            // the base route before navigating, so the destination can read its
                            // arguments when it opens.
                            LaunchedEffect(it) {
                                viewModel.addDestinationBundle(it.baseRoute, it.bundle)
                                navController.navigate(it.destination)
                            }
                        }

                        BackHandler(enabled = true) {
                            viewModel.navigateBack()
                        }
                    }
                )
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so survey broadcasts are handled for the whole
        // life of the activity, including while the survey is on top of it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            usabillaCloserBroadcastReceiver, closerFilter
        )
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no survey broadcast can reach a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            usabillaCloserBroadcastReceiver
        )
        super.onDestroy()
    }

    /**
     * Only the checkout type is required: getCheckoutType throws when it is missing. Every other
     * extra may be null and is passed to initCheckout as read.
     */
    private fun init() {
        val userProfile = IntentCompat.getParcelableExtra(
            intent,
            "user_profile",
            UserProfile::class.java
        )
        val checkoutType = intent.getCheckoutType()
        val previousSlot = IntentCompat.getParcelableExtra(
            intent,
            "previous_slot",
            TimeSlot::class.java
        )

        val orderId = intent.getStringExtra("order_id")
        val entrySource = intent.getStringExtra("entry_source")
        val orderTimeSlotInfo = IntentCompat.getParcelableExtra(
            intent,
            "order_time_slot_info",
            TimeSlotInfo::class.java
        )

        viewModel.initCheckout(
            userProfile,
            checkoutType,
            previousSlot,
            orderId,
            entrySource,
            orderTimeSlotInfo
        )
    }

    /**
     * If the intent has no extras, let yields null and the final cast to CheckoutType throws. If
     * the extra is missing or of another type, the elvis branch throws IllegalArgumentException.
     */
    private fun Intent.getCheckoutType(): CheckoutType = this.extras?.let {
        val checkoutType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable(
                "checkout_type",
                CheckoutType::class.java
            )
        } else {
            // The typed getSerializable overload needs API 33
            it.getSerializable("checkout_type") as? CheckoutType
        } ?: throw IllegalArgumentException("Required value was null.")
        checkoutType
    } as CheckoutType

    /**
     * The graph starts on the loading route. Each extension call registers its own routes, and
     * most forward user actions to the same view model.
     */
    @Composable
    internal fun CreateNavHost(
        navController: NavHostController,
        viewModel: CheckoutViewModel,
        deliveryStoresModel: DeliveryStoresModel?,
    ) {
        NavHost(navController, LoadingDestination.destination) {
            composable(LoadingDestination.destination) { LoadingScreen() }
            remindMe()
            pupHdSelection(
                viewModel,
                locationSelectionViewModel
            )
            // Both the back and close callbacks go to navigateBack; cancelling goes to
            // cancelCheckout.
            pupEdit(
                viewModel.userProfile?.address,
                viewModel::navigateBack,
                viewModel::navigateBack,
                viewModel::cancelCheckout,
                viewModel::onPupStoreUpdated,
            )
            changeHdAddress(viewModel)
            timeSlotSelection(viewModel)
            // This route navigates to the time-slot warning directly through the nav controller
            // instead of through a view model command; the warning route pops back the same way.
            amendTimeSlotSelection(viewModel) {
                navController.navigate(UpdateOrderTimeSlotWarningDestination.destination)
            }
            fullyBookedTimeSlot(viewModel)
            reservationError(viewModel)
            homeStoreSelection(deliveryStoresModel, viewModel)
            ageChecker(viewModel)
            restrictedProductsValidationError(viewModel)
            removeRestrictedProducts()
            spendingLimitExceeded(viewModel)
            // This route draws nothing; arriving on it cancels the checkout.
            composable(SpendingLimitErrorDestination.destination) {
                viewModel.cancelCheckout()
            }
            invalidHdAddress(viewModel)
            preReservedSlots(viewModel)
            orderTimeSlotWarning { navController.popBackStack() }
            orderUnavailableProducts(viewModel)
            orderUnavailableProductsError(viewModel)
            // Disclaimer callbacks do nothing when the config is null; otherwise the disclaimer
            // opens from this activity.
            orderConfirmation(
                viewModel,
                { config -> config?.let { disclaimerNavigation.navigateToDisclaimer(this@CheckoutActivity, it) } },
                viewModel::onSurchargeTypeClick,
                viewModel::onReturnToBasket,
            )
            amendOrderTimeSlotConfirmation(
                viewModel,
                { config -> config?.let { disclaimerNavigation.navigateToDisclaimer(this@CheckoutActivity, it) } },
                viewModel::onSurchargeTypeClick
            )
            error(viewModel)
            amendOrderValidationError(viewModel)
            amendOrderUnavailableProducts(viewModel)
            spendingLimitError(viewModel)
            amendOrderConfirmation(
                viewModel,
                { config -> config?.let { disclaimerNavigation.navigateToDisclaimer(this@CheckoutActivity, it) } },
                viewModel::onSurchargeTypeClick
            ) { setResult(it) }
            afterSales(viewModel) { checkoutNavigation.navigateToNotificationSettings(this@CheckoutActivity) }
            askSurvey(viewModel)  {
                // A plain checkout uses the form id from string resources, and any other type uses
                // the amend-order id from network config. The !! throws if the chosen id is null.
                val usabillaFormId = (if (intent.getCheckoutType() == CheckoutType.CHECKOUT) {
                    getString(com.obdalio.feature.checkout.R.string.usabilla_form_id)
                } else {
                    networkConfig.usabillaAmendOrderFormId
                })!!
                // This is marked before the survey starts, so the exit check in onCreate's
                // composition keeps the activity open until the close broadcast arrives.
                viewModel.feedbackRequested()
                UsabillaScreenActivity.getIntentToStartActivity(this@CheckoutActivity).apply {
                    putExtra("usabilla_form_id", usabillaFormId)
                    startActivity(this)
                }
            }
            serviceCodeConfirmation(
                viewModel,
                {
                    // Unlike the other confirmation screens, the disclaimer here is always the
                    // fixed price disclaimer config.
                    disclaimerNavigation.navigateToDisclaimer(
                        this@CheckoutActivity,
                        DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER.disclaimerConfig
                    )
                },
                viewModel::onSurchargeTypeClick,
            )
            // Links open through the activity's openUrl, and closing pops the nav back stack
            // without going through the view model.
            supInfo(this@CheckoutActivity::openUrl, navController::popBackStack)
        }
    }

    /**
     * This route is a dialog, not a full screen. Continuing removes the restricted products from
     * the basket, and closing cancels the whole checkout.
     */
    internal fun NavGraphBuilder.removeRestrictedProducts() {
        dialog(RestrictedProductsRemovalDestination.destination) {
            RemoveRestrictedProductsDialog(
                restrictedProducts = viewModel.restrictedProducts,
                onContinue = viewModel::removeRestrictedProductsFromBasket,
                onClose = viewModel::cancelCheckout
            )
        }
    }
}
