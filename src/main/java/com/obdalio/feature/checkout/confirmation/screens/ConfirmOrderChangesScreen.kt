/*
 * Renders the screen that confirms changes to an existing order, driven by the view model's
 * uiState flow and built on the shared OrderScreen layout. Each recomposition reads that state to
 * decide whether to show an error dialog, the service code bottom sheet, the exit dialog or a
 * snackbar, and whether to send the user back to the basket. User actions go either to the
 * caller's callbacks or straight to view model methods. The bottom sheet is opened here and closed
 * through closeBottomSheet, which updates the view model before hiding the sheet.
 */
package com.obdalio.feature.checkout.confirmation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.obdalio.base.core.Text
import com.obdalio.feature.checkout.confirmation.OrderConfirmationViewModel
import com.obdalio.feature.checkout.confirmation.components.PlaceOrderCta
import com.obdalio.feature.checkout.confirmation.components.StatusSection
import com.obdalio.feature.checkout.confirmation.components.ServiceCodeCta
import com.obdalio.feature.checkout.servicecode.ServiceCodeBottomSheet
import com.obdalio.feature.checkout.servicecode.ServiceCodeSnackbar
import com.obdalio.libraries.l10n.R
import com.obdalio.order.ui.components.OrderScreen
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBarWithLogo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun ConfirmOrderChangesScreen(
    modifier: Modifier = Modifier,
    viewModel: OrderConfirmationViewModel,
    onCloseClicked: () -> Unit,
    onErrorDialogPositiveAction: () -> Unit,
    onPriceDisclaimerClicked: () -> Unit,
    onSaveOrder: () -> Unit,
    onAddServiceCode: (String) -> Unit,
    onRemoveServiceCode: (String) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit,
    onReturnToBasket: (() -> Unit)? = null,
    confirmExitDialog: @Composable () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on uiState, so a new derived state is built for each emitted state; only its boolean
    // value feeds the effect below.
    val returnToBasketState = remember(uiState) { derivedStateOf { uiState.returnToBasketWithUnavailableProducts } }
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { false },
    )
    val scaffoldState = rememberScaffoldState()

    // Restarts only when the flag flips. Going from false to true calls onReturnToBasket once, and
    // going back to false restarts the effect without doing anything.
    LaunchedEffect(key1 = returnToBasketState.value) {
        if (returnToBasketState.value) {
            onReturnToBasket?.invoke()
        }
    }

    // This block runs on each recomposition while the error is set, so the dialog stays until the
    // error is cleared. Tracking runs once per error.
    uiState.error?.let { error ->
        val title = error.titleRes?.let { stringResource(id = it) }.orEmpty()
        // A string resource wins over the raw description, which wins over an empty string, so the
        // dialog always gets a non-null message.
        val description = error.descriptionRes?.let { stringResource(id = it) }
            ?: error.description
            ?: ""
        // Keyed on the error object, so a new error is tracked again even if its title and text
        // match the previous one.
        LaunchedEffect(error) {
            viewModel.trackError(title = title, text = description)
        }
        KompasDialog(
            title = title,
            message = description,
            positiveButtonText = stringResource(R.string.core_button_ok),
            onPositiveAction = onErrorDialogPositiveAction,
        )
    }

    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The sheet takes precedence, so if both flags are set the exit dialog is not composed.
    if (uiState.showServiceCodeBottomSheet) {
        coroutineScope.launch { bottomSheetState.show() }
    } else if (uiState.showConfirmExitDialog) {
        confirmExitDialog()
    }

    if (uiState.showSnackbar) {
        // Success is checked before failure, so removingServiceCodeSuccess decides the message
        // when both flags are set. If neither is set the text is null and no snackbar is
        // requested.
        val snackbarText = when {
            uiState.removingServiceCodeSuccess -> {
                stringResource(id = R.string.service_code_removed_message)
            }

            uiState.removingServiceCodeError -> {
                stringResource(id = R.string.service_code_remove_failed_message)
            }

            else -> {
                null
            }
        }
        // Keying the effect on the text means the same message is requested once while it stays
        // unchanged across recompositions.
        snackbarText?.let { text ->
            LaunchedEffect(text) {
                coroutineScope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = text,
                    )
                }
            }
        }
    }

    // Remembered against the keyboard controller and callback, so the bottom sheet receives the
    // same lambda until one of them changes. The keyboard is hidden before the code is passed on.
    val onServiceCodeSubmit = remember(keyboardController, onAddServiceCode) {
        { code: String ->
            keyboardController?.hide()
            onAddServiceCode(code)
        }
    }

    OrderScreen(
        modifier = modifier,
        bottomSheetState = bottomSheetState,
        scaffoldState = scaffoldState,
        uiState = uiState,
        topBar = {
            JumboTopAppBarWithLogo(
                modifier = Modifier.padding(start = KompasTheme.padding.ml),
                onCloseClicked = onCloseClicked,
                null,
            )
        },
        bottomBar = {
            if (uiState.screenErrorModel == null && !uiState.isLoading) {
                val cutOffDateTime = uiState.order?.cutOffDateTime
                // Enabled and loading are opposite views of isPlacingOrder, so the button is
                // disabled exactly while its spinner shows.
                PlaceOrderCta(
                    isEnabled = !uiState.isPlacingOrder,
                    isLoading = uiState.isPlacingOrder,
                    cutOffDateTime = cutOffDateTime?.let { date ->
                        textResource(
                            Text.of(R.string.place_order_cutoff_reminder, date),
                        )
                    },
                    onPlaceOrder = onSaveOrder,
                    saveChangesResource = uiState.saveChangesText,
                )
            }
        },
        statusSection = { StatusSection() },
        bottomCtaSection = {
            ServiceCodeCta(onAddServiceCodeClicked = viewModel::onAddServiceCodeClicked)
        },
        nixSection = {},
        onPriceDisclaimerClicked = onPriceDisclaimerClicked,
        onRemoveServiceCode = onRemoveServiceCode,
        bottomSheet = {
            ServiceCodeBottomSheet(
                isError = uiState.isServiceCodeError,
                isSuccess = uiState.isServiceCodeSuccess,
                isLoading = uiState.isLoadingServiceCode,
                discount = uiState.serviceCodeDiscount,
                onClose = {
                    closeBottomSheet(
                        viewModel = viewModel,
                        coroutineScope = coroutineScope,
                        keyboardController = keyboardController,
                        state = bottomSheetState,
                    )
                },
                onAddServiceCode = onServiceCodeSubmit,
                onAddAnotherServiceCode = viewModel::addAnotherServiceCodeClicked,
            )
        },
        snackbar = { data ->
            ServiceCodeSnackbar(
                data = data,
                icon = uiState.snackbarIcon,
                tint = if (uiState.removingServiceCodeSuccess) {
                    KompasTheme.colors.colorSuccess
                } else {
                    KompasTheme.colors.colorProminent
                },
            )
            viewModel.clearSnackbar()
        },
        onSectionExpanded = viewModel::trackSectionExpanded,
        onSurchargeClick = onSurchargeClick,
    )
}

/**
 * Tells the view model first, synchronously, and then hides the keyboard and animates the sheet
 * closed in a coroutine because hide() suspends.
 */
private fun closeBottomSheet(
    viewModel: OrderConfirmationViewModel,
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    state: ModalBottomSheetState,
) {
    viewModel.hideServiceCodeClicked()

    coroutineScope.launch {
        keyboardController?.hide()
        state.hide()
    }
}
