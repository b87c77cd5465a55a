/*
 * Renders the email step of registration and only lets the user move on to the password step once
 * the email passes validation. RegistrationEmailScreen keeps the typed email and an error-display
 * flag in remembered Compose state, with the email starting from viewModel.email. Both the
 * keyboard Done action and the continue button call confirm. confirm turns on error display and
 * runs the validators. It then either stores the email on the view model and calls
 * controller.goToPassword, or calls controller.onBadEmailEntered.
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
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.obdalio.base.validation.EmailValidator
import com.obdalio.base.validation.RequiredValidator
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.isOk
import com.obdalio.base.validation.validate
import com.obdalio.onboarding.R
import com.obdalio.uicompose.autofill.autofill
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationEmailScreen(
    controller: RegistrationEmailController,
    viewModel: RegistrationViewModel
) {
    // The required check comes before the format check. The list is rebuilt on each recomposition
    // and handed to both the text field and confirm, so the errors shown and the pass/fail
    // decision use the same rules.
    val emailValidators: List<TextInputValidator> =
        listOf(
            RequiredValidator(R.string.registration_email_error_required),
            EmailValidator(R.string.registration_email_error_email)
        )
    KompasTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Marks this as step 2 of 6 in the registration flow; back navigation goes to the
            // controller rather than being handled here.
            RegistrationTopBar(
                modifier = Modifier.padding(
                    horizontal = KompasTheme.padding.s,
                    vertical = KompasTheme.padding.m
                ),
                step = 2,
                numSteps = 6,
                onBack = { controller.goBack() }
            )
            Text(
                text = textResource(id = R.string.registration_email_title, boldToBlack = true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans

            )
            Spacer(Modifier.height(KompasTheme.padding.m))
            Text(
                text = stringResource(R.string.registration_email_subtitle),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
            // remember keeps the typed text across recompositions; a null viewModel.email starts
            // the field empty.
            val email: MutableState<String> = remember { mutableStateOf(viewModel.email ?: "") }
            // Starts false so no validation error is shown while the user first types; only
            // confirm sets it to true, and nothing on this screen sets it back.
            val validationEnabled: MutableState<Boolean> = remember { mutableStateOf(false) }
            ValidatingTextField(
                value = email.value,
                onValueChange = { email.value = it.trim() },
                label = stringResource(R.string.registration_email_label),
                validators = emailValidators,
                showError = validationEnabled.value,
                singleLine = true,
                maxLines = 1,
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth()
                    .autofill(autofillTypes = listOf(AutofillType.EmailAddress), onFill = { email.value = it.trim() }),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { confirm(emailValidators, viewModel, controller, validationEnabled, email) }
                )
            )
            // The weighted spacer takes up all remaining height, which pushes the divider and
            // button to the bottom of the screen.
            Spacer(Modifier.weight(1f, true))
            Divider()
            Spacer(Modifier.height(KompasTheme.padding.m))
            PrimaryButton(
                onClick = { confirm(emailValidators, viewModel, controller, validationEnabled, email) },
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
 * Shared by the Done key and the continue button so both paths validate and navigate in the same
 * way.
 */
private fun confirm(
    emailValidators: List<TextInputValidator>,
    viewModel: RegistrationViewModel,
    controller: RegistrationEmailController,
    validationEnabled: MutableState<Boolean>,
    email: MutableState<String>,
) {
    // Set before validating so that a failed attempt makes the field show its errors.
    validationEnabled.value = true
    val result = emailValidators.validate(email.value)
    if (result.isOk) {
        // The view model gets the email only when it is valid, so a rejected entry never replaces
        // a previously stored value.
        viewModel.email = email.value
        controller.goToPassword()
    } else {
        controller.onBadEmailEntered()
    }
}
