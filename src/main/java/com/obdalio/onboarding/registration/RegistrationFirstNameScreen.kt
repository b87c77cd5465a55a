/*
 * Shows the registration step that asks for a first name and checks it before moving on. The typed
 * text and a flag that turns error display on live in remembered Compose state inside the column.
 * The keyboard's Done action and the continue button both call confirm with the same validators
 * and state, so the two paths behave the same. confirm stores the name on the view model and asks
 * the controller to go to terms only when validation passes; otherwise it reports the bad name to
 * the controller.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.obdalio.base.validation.NameValidator
import com.obdalio.base.validation.RequiredValidator
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.isOk
import com.obdalio.base.validation.validate
import com.obdalio.onboarding.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationFirstNameScreen(controller: RegistrationFirstNameController, viewModel: RegistrationViewModel) {
    // Built anew on each recomposition. The same list feeds the field's error display and the
    // check in confirm, so a rule added here applies to both.
    val validators = listOf<TextInputValidator>(
        RequiredValidator(R.string.registration_firstname_error_required),
        NameValidator(R.string.registration_firstname_error_badchars),
    )
    KompasTheme {
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            Arrangement.Top,
            Alignment.Start,
        ) {
            RegistrationTopBar(
                modifier = Modifier.padding(horizontal = KompasTheme.padding.s, vertical = KompasTheme.padding.m),
                step = 4,
                numSteps = 6,
                onBack = { controller.goBack() },
            )
            Text(
                textResource(R.string.registration_firstname_title, boldToBlack = true),
                Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans,
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
            Text(
                stringResource(R.string.registration_firstname_subtitle),
                Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans,
            )
            Spacer(Modifier.height(KompasTheme.padding.m))

            // Seeded from the view model only on first composition, and a null name becomes an
            // empty string. Typed text reaches the view model only through confirm.
            val firstName = remember { mutableStateOf(viewModel.firstName ?: "") }
            // Errors are only shown once the user has tried to continue
            val validationEnabled = remember { mutableStateOf(false) }

            // The field gets the validators so it can render their messages, but showError keeps
            // them hidden until confirm has set validationEnabled.
            ValidatingTextField(
                value = firstName.value,
                onValueChange = { firstName.value = it },
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth(),
                label = stringResource(R.string.registration_firstname_label),
                validators = validators,
                showError = validationEnabled.value,
                singleLine = true,
                maxLines = 1,
                keyboardActions = KeyboardActions(onDone = {
                    confirm(validators, viewModel, controller, validationEnabled, firstName)
                }),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
            )

            // Takes the leftover height of the full-height column, which pushes the divider and
            // button to the bottom.
            Spacer(Modifier.weight(1f))
            Divider()
            Spacer(Modifier.height(KompasTheme.padding.m))
            PrimaryButton(
                onClick = { confirm(validators, viewModel, controller, validationEnabled, firstName) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
                text = stringResource(R.string.btn_continue),
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
        }
    }
}

/**
 * Runs one continue attempt. It reads the text from the state holder when called, so it sees the
 * latest input.
 */
private fun confirm(
    validators: List<TextInputValidator>,
    model: RegistrationViewModel,
    controller: RegistrationFirstNameController,
    validationEnabled: MutableState<Boolean>,
    firstName: MutableState<String>,
) {
    // Set before validating and never cleared here. After a first attempt, errors stay visible and
    // update as the user types.
    validationEnabled.value = true
    val nameOk = validators.validate(firstName.value).isOk
    // The view model is written only on success, so a rejected name never replaces one stored
    // earlier.
    if (nameOk) {
        model.firstName = firstName.value
        controller.goToTerms()
    } else {
        // Only notifies the controller. The error text itself comes from the field, now that
        // showError is true.
        controller.onBadNameEntered()
    }
}
