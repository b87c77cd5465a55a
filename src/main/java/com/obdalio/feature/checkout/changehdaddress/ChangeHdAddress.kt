/*
 * Adds the home delivery address edit destination to the checkout navigation graph and draws its
 * form. The destination's content gets a view model from Koin, collects its uiState, and wraps
 * each view model action in a handler object inside a ChangeHDAddressScreenModel.
 * ChangeHdAddressScreen only reads that model and calls its handlers. Saving launches
 * AddressUpdateObserver.observe in a composition scope, and back and close go through
 * checkoutViewModel. When state.showError is true, an error dialog appears until it is dismissed.
 */
package com.obdalio.feature.checkout.changehdaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import com.obdalio.libraries.checkout.statemachine.destinations.HdAddressEditDestination
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBarWithLogo
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Screen where the home delivery address is changed during checkout. A found address is handed to
 * checkout, which then navigates back.
 */
fun NavGraphBuilder.changeHdAddress(checkoutViewModel: CheckoutViewModel) {
    // The transition lambdas run with the transition scope as receiver and hand it to the enter
    // and exit transition functions.
    composable(
        HdAddressEditDestination.destination,
        enterTransition = { ChangeHdAddressEnterTransition(this) },
        exitTransition = { ChangeHdAddressExitTransition(this) },
    ) {
        val viewModel: ChangeHdAddressViewModel = koinViewModel()
        // Each new uiState value recomposes the form.
        val uiState by viewModel.uiState.collectAsState()
        // This scope is cancelled when the destination leaves composition, taking any running
        // address update with it.
        val coroutineScope = rememberCoroutineScope()
        // The observer pairs the view model with the saved handler built on checkoutViewModel; it
        // is created again on each recomposition of this content.
        val addressUpdateObserver = AddressUpdateObserver(viewModel, AddressSavedHandler(checkoutViewModel))

        // The form starts empty every time the screen is opened.
        DisposableEffect(Unit) {
            // Clearing runs on disposal, when the destination leaves composition.
            onDispose { viewModel.clear() }
        }

        // The handlers take the view model, except back and close, which wrap checkoutViewModel
        // instead.
        ChangeHdAddressScreen(
            model = ChangeHDAddressScreenModel(
                screenState = uiState,
                postalCodeValidators = viewModel.postalCodeValidators,
                houseNumberValidators = viewModel.houseNumberValidators,
                onPostalCodeChanged = PostalCodeChangeHandler(viewModel),
                onHouseNumberChanged = HouseNumberChangeHandler(viewModel),
                onPostalCodeLoseFocus = VerifyPostalCodeHandler(viewModel),
                oHouseNumberLoseFocus = VerifyHouseNumberHandler(viewModel),
                onAdditionalAddressInfoChanged = AdditionalInfoChangeHandler(viewModel),
                onUpdateAddress = { coroutineScope.launch { addressUpdateObserver.observe() } },
                onDismissErrorDialog = DismissErrorDialogHandler(viewModel),
            ),
            onBackClicked = BackClickHandler(NavigateBackCallback(checkoutViewModel)),
            onCloseClicked = CloseClickHandler(NavigateBackHandler(checkoutViewModel)),
        )
    }
}

@Composable
internal fun ChangeHdAddressScreen(
    model: ChangeHDAddressScreenModel,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The focus lambdas below test this snapshot of the state, taken during this composition.
    val state = model.screenState
    // The Scaffold's padding is applied before scrolling, so the content scrolls inside the area
    // left by the top bar, with an extra m padding inside the scroll.
    Scaffold(
        topBar = { JumboTopAppBarWithLogo(onCloseClicked = onCloseClicked, onBackClicked = onBackClicked) },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(KompasTheme.padding.m),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        ) {
            Text(
                text = stringResource(R.string.registration_address_title),
                style = KompasTheme.typography.h3SansBold,
            )
            // Validation messages only show once a field has lost focus or a save was tried.
            ValidatingTextField(
                value = state.postalCode,
                onValueChange = model.onPostalCodeChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { if (!it.isFocused && state.postalCode.isNotEmpty()) model.onPostalCodeLoseFocus() },
                label = stringResource(R.string.registration_postalcode_label),
                validators = model.postalCodeValidators,
                showError = state.postalCodeValidationEnabled,
                singleLine = true,
            )
            // A field that loses focus while empty calls no verify handler; for example, leaving a
            // blank house number field triggers nothing, while leaving 12 calls
            // oHouseNumberLoseFocus.
            ValidatingTextField(
                value = state.houseNumber,
                onValueChange = model.onHouseNumberChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { if (!it.isFocused && state.houseNumber.isNotEmpty()) model.oHouseNumberLoseFocus() },
                label = stringResource(R.string.registration_housenumber_label),
                validators = model.houseNumberValidators,
                showError = state.houseNumberValidationEnabled,
                singleLine = true,
            )
            // The addition field has no validators and never shows an error, so nothing in it is
            // checked.
            ValidatingTextField(
                value = state.addressAdditionalInfo,
                onValueChange = model.onAdditionalAddressInfoChanged,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.registration_housenumber_addition_label),
                validators = emptyList(),
                showError = false,
                singleLine = true,
            )
            // Disabled while state.updateActionInProgress is true, so taps during that time launch
            // no further update.
            PrimaryButton(
                onClick = model.onUpdateAddress,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.button_continue),
                isEnabled = !state.updateActionInProgress,
            )
        }
    }

    // The dialog is drawn after the Scaffold, over the form, and stays as long as showError is
    // true.
    if (state.showError) {
        // Pressing OK and dismissing the dialog both go to the same dismiss handler.
        KompasDialog(
            message = stringResource(R.string.error_internet_failure_message),
            positiveButtonText = stringResource(R.string.button_ok),
            onPositiveAction = model.onDismissErrorDialog,
            onDismissRequest = model.onDismissErrorDialog,
        )
    }
}
