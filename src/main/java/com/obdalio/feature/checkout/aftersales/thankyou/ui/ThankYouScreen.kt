/*
 * Shows the screen that follows a completed order, built entirely from a ThankYouUiState plus
 * callbacks, so the screen holds no state of its own apart from the looping Lottie animation. Two
 * flags in the state open modal dialogs, and every button in them reports back through the
 * callbacks. A Scaffold frames the order content between a top bar with a close action and a
 * bottom bar with a continue action. A full-screen progress bar is added last whenever loading is
 * flagged. The preview renders a delivery order with the loading and error flags both on.
 */
package com.obdalio.feature.checkout.aftersales.thankyou.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.feature.checkout.aftersales.thankyou.ThankYouUiState
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.services.order.dto.Order
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBarWithLogo

@Composable
fun ThankYouScreen(
    uiState: ThankYouUiState,
    onNotificationSwitchClicked: (Boolean) -> Unit,
    onContinueClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onDismissDialog: () -> Unit,
    onNavigateToSettings: () -> Unit,
) {

    // The composition is loaded from a raw resource and may be null until loading finishes, so it
    // and the progress are passed to the content as they are.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.anim_thank_you)
    )
    // IterateForever makes the progress loop for as long as the screen stays in composition.
    val progress by animateLottieCompositionAsState(composition,
        iterations = LottieConstants.IterateForever)

    // Choosing the positive button hands control to onNavigateToSettings, while the negative
    // button uses the same dismiss callback as the error dialog.
    if (uiState.showDialog) {
        KompasDialog(
            message = stringResource(id = L10nR.string.notifications_settings_message),
            positiveButtonText = stringResource(id = L10nR.string.open_settings),
            onPositiveAction = onNavigateToSettings,
            title = stringResource(id = L10nR.string.notifications_settings_title),
            negativeButtonText = stringResource(id = L10nR.string.leave_notifications_off),
            onNegativeAction = onDismissDialog,
        )
    }

    // Its single OK button only dismisses, and because the flags are checked separately, this
    // dialog and the settings dialog can both be open at once.
    if (uiState.showError) {
        KompasDialog(
            message = stringResource(id = L10nR.string.notifications_update_error),
            positiveButtonText = stringResource(id = L10nR.string.button_ok),
            onPositiveAction = onDismissDialog,
            title = stringResource(id = L10nR.string.notifications_error_title),
        )
    }

    Scaffold(
        topBar = {
            JumboTopAppBarWithLogo(
                onCloseClicked = onCloseClicked,
            )
        },
        bottomBar = {
            ThankYouBottomBar(
                onContinueClicked = { onContinueClicked() },
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The content receives date and cutoff texts already formatted in the state, and
            // switch changes are passed straight up to the caller.
            ThankYouScreenContent(
                composition = composition,
                progress = progress,
                orderDate = uiState.dateText,
                cutoffDate = uiState.cutoffAlert,
                orderIcon = uiState.iconId,
                orderDateMessage = uiState.orderDateMessage,
                orderType = uiState.orderType,
                isNotificationEnabled = uiState.areOrderNotificationsEnabled,
                isNotificationSwitchChecked = uiState.isNotificationSwitchChecked,
                onNotificationSwitchClicked = { onNotificationSwitchClicked(it) },
            )
        }
    }

    // This check is independent of the dialog flags, so the progress bar can appear while a dialog
    // is open, as the preview does.
    if (uiState.isLoading) {
        FullScreenProgressBar()
    }
}

@Preview
@Composable
fun PreviewThankYouScreen() {
    KompasTheme {
        ThankYouScreen(
            uiState = ThankYouUiState(
                isLoading = true,
                dateText = "Donderdag 3 mei 10:00-12:00",
                cutoffAlert = "woensdag 2 mei 22:00",
                iconId = R.drawable.ic_delivery_van,
                showError = true,
                isNotificationSwitchChecked = false,
                orderType = Order.OrderType.DELIVERY,
                areOrderNotificationsEnabled = false,
            ),
            onNotificationSwitchClicked = {},
            onContinueClicked = {},
            onCloseClicked = {},
            onDismissDialog = {},
            onNavigateToSettings = {},
        )
    }
}
