/*
 * Registers an after-sales navigation destination that shows a thank-you screen and sends its
 * close, dismiss and continue exits back to the checkout state machine. The private composable
 * collects the thank-you view model's state, starts it once with the system notification setting
 * and forwards the user's actions. All three exit callbacks send the same OnSurveyValidation
 * event.
 */
package com.obdalio.feature.checkout.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.aftersales.thankyou.ThankYouViewModel
import com.obdalio.feature.checkout.aftersales.thankyou.ui.ThankYouScreen
import com.obdalio.libraries.checkout.statemachine.destinations.AfterSalesDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import org.koin.androidx.compose.koinViewModel

//region AFTER_SALES ROUTE FOR NAV (Open and transition for After sales)
fun NavGraphBuilder.afterSales(
    checkoutViewModel: CheckoutViewModel,
    onNavigateToSettings: () -> Unit
) {
    // The route declares five path arguments, but nothing in this destination reads them.
    composable(
        route = "after-sales/{cutoffTime}/{type}/{id}/{date}/{timeSlot}",
        enterTransition = { enterTransition(AfterSalesDestination.getEnterTransitionDirection()) }
    ) {
        // The close, dismiss and continue callbacks send the same event, so checkout's next state
        // does not depend on which exit the user took.
        AfterSalesScreen(
            onCloseClicked = {
                checkoutViewModel.moveToStateWithEvent(CheckoutEvent.OnSurveyValidation)
            },
            onDismissDialog = {
                checkoutViewModel.moveToStateWithEvent(CheckoutEvent.OnSurveyValidation)
            },
            onNavigateToSettings = onNavigateToSettings,
            onContinueClicked = {
                checkoutViewModel.moveToStateWithEvent(CheckoutEvent.OnSurveyValidation)
            }
        )
    }
}
//endregion


@Composable
private fun AfterSalesScreen(
    viewModel: ThankYouViewModel = koinViewModel(),
    onCloseClicked: () -> Unit,
    onDismissDialog: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onContinueClicked: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Leave the screen once the view model reports the flow as finished
    LaunchedEffect(state.isFinished) {
        // The effect also reruns when isFinished turns false, so this check stops it from
        // navigating then.
        if (state.isFinished) {
            onContinueClicked()
        }
    }

    // Keyed on Unit, so start runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.start(context.areAppNotificationsEnabled())
    }

    // The continue handler reads the notification setting again because the user may have changed
    // it in system settings after start.
    ThankYouScreen(
        uiState = state,
        onNotificationSwitchClicked = { status -> viewModel.onNotificationSwitchClicked(status) },
        onContinueClicked = {
            viewModel.updateAppNotificationsStatus(context.areAppNotificationsEnabled())
            viewModel.onContinueClicked()
        },
        onCloseClicked = onCloseClicked,
        onDismissDialog = onDismissDialog,
        onNavigateToSettings = {
            viewModel.dismissDialog()
            onNavigateToSettings()
        }
    )
}

/**
 * Returns whether notifications are enabled for the whole app, read fresh on each call.
 */
private fun Context.areAppNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}
