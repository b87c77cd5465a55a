/*
 * Collects a phone number as a country code picked from a fixed list plus a typed local number,
 * and hands both to the registration view model. The screen keeps four pieces of remembered state:
 * the country code, the number, a flag that turns on error display, and a list of validators
 * rebuilt whenever the code changes. Both the Continue button and the keyboard's Done action run
 * the same confirm step, which first turns on error display and then passes the values to the view
 * model. Until that first confirm, a suggestion text is shown under the input instead of any
 * error.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.ValidatorResult
import com.obdalio.base.validation.isOk
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.DropDownOption
import com.obdalio.uicompose.components.JumboDropDown
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Screen that asks for the user's phone number.
 *
 * A country-code picker is shown in front of the phone number input. When the
 * user confirms, [RegistrationViewModel.confirmPhoneNumber] is invoked.
 */
@Composable
fun RegistrationPhoneScreen(
    navController: NavHostController,
    classicNavController: NavController,
    viewModel: RegistrationViewModel
) {
    // Remembered state is set up only on first composition, so a saved number in the view model
    // seeds the fields once; with none, the code falls back to "+31", the first option in
    // countryCodeOptions.
    val countryCode = remember { mutableStateOf(viewModel.phoneNumber?.countryCode ?: "+31") }
    val phoneNumber = remember { mutableStateOf(viewModel.phoneNumber?.number ?: "") }
    // Stays false until confirm runs, so a user is not shown errors while still typing the first
    // time.
    val validationEnabled = remember { mutableStateOf(false) }
    // Each wrapped validator captures the country code string at the moment it is built, so this
    // list must be rebuilt whenever the code changes or it would keep checking against the old
    // prefix.
    val validators = remember {
        mutableStateOf(
            Validators.phoneNumberValidators.map { it.withCountryCodePrefix(countryCode.value) }
        )
    }

    // The outer column fills the screen while the inner one takes the remaining height with weight
    // 1f and scrolls, which keeps the divider and Continue button fixed at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textResource(R.string.registration_phone_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans
            )

            Spacer(Modifier.height(KompasTheme.padding.m))

            Text(
                text = textResource(R.string.registration_phone_subtitle, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans
            )

            Spacer(Modifier.height(KompasTheme.padding.m))

            Row(
                modifier = Modifier.padding(all = KompasTheme.padding.m),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Selecting a code stores it first and then rebuilds the validators from that
                // stored value; the inner it on the rebuild refers to each validator, not the
                // selected code.
                JumboDropDown(
                    selectedOption = countryCode.value,
                    onSelect = {
                        countryCode.value = it
                        validators.value = Validators.phoneNumberValidators.map {
                            it.withCountryCodePrefix(countryCode.value)
                        }
                    },
                    options = countryCodeOptions,
                    modifier = Modifier
                        .width(dimensionResource(com.obdalio.libraries.resources.R.dimen.phone_country_code_width)),
                    label = stringResource(R.string.registration_phone_label)
                )

                // The field gets the prefixed validators and the shared enabled flag, so its own
                // checks switch on at the same moment as the message below.
                ValidatingTextField(
                    phoneNumber.value,
                    { phoneNumber.value = it },
                    Modifier
                        .weight(1f)
                        .padding(start = KompasTheme.padding.m),
                    "",
                    validators.value,
                    validationEnabled.value,
                    false,
                    true,
                    1,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            confirm(viewModel, navController, classicNavController, validationEnabled, countryCode, phoneNumber)
                        }
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    )
                )
            }

            // Recomputed on every recomposition from the current code and number, independently of
            // the field's validator list.
            val validationResult = Validators.validatePhoneNumber(countryCode.value, phoneNumber.value)

            // The cast relies on every result that is not ok being a ValidatorResult.Error, whose
            // messageId gives the text shown.
            if (validationEnabled.value && !validationResult.isOk) {
                Text(
                    text = stringResource(id = (validationResult as ValidatorResult.Error).messageId),
                    modifier = Modifier.padding(horizontal = KompasTheme.padding.l),
                    color = KompasTheme.colors.colorProminentDarken20,
                    style = KompasTheme.typography.smallParagraphSans
                )
            } else {
                // Shown both before the first confirm and whenever the current input validates.
                Text(
                    text = textResource(R.string.registration_phone_suggestion, false),
                    modifier = Modifier.padding(horizontal = KompasTheme.padding.l),
                    style = KompasTheme.typography.smallParagraphSans
                )
            }

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }

        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // Shares confirm with the keyboard Done action so both paths behave the same.
        PrimaryButton(
            text = stringResource(R.string.btn_continue),
            onClick = {
                confirm(viewModel, navController, classicNavController, validationEnabled, countryCode, phoneNumber)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}

/**
 * Does not check the validation result itself; it enables error display and forwards the raw code
 * and number with both navigation controllers, leaving the decision to proceed to the view model.
 */
private fun confirm(
    model: RegistrationViewModel,
    navController: NavHostController,
    classicNavController: NavController,
    validationEnabled: MutableState<Boolean>,
    countryCode: MutableState<String>,
    phoneNumber: MutableState<String>
) {
    // Set before the view model call so that the next recomposition shows any error for the values
    // just submitted.
    validationEnabled.value = true
    model.confirmPhoneNumber(countryCode.value, phoneNumber.value, navController, classicNavController)
}

/**
 * Returns a validator that checks the number with the country code in front, for example code
 * "+31" and input "6123" are validated as "+316123".
 */
private fun TextInputValidator.withCountryCodePrefix(countryCode: String): TextInputValidator {
    return TextInputValidator {
        // Empty input is passed on unprefixed, so a validator still sees an empty string rather
        // than just the country code.
        val fullNumber = if (it.isNotEmpty()) {
            "$countryCode$it"
        } else {
            it
        }

        validate(fullNumber)
    }
}

/**
 * Each id is the bare code, and the same string format is what countryCode holds and what the
 * default "+31" matches.
 */
private val countryCodeOptions =
    listOf(
        DropDownOption(content = { Text("+31 ") }, id = "+31"),
        DropDownOption(content = { Text("+32 ") }, id = "+32"),
        DropDownOption(content = { Text("+49 ") }, id = "+49")
    )
