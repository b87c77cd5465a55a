/*
 * Shows a registration step that collects an email address in a scrollable form above a pinned
 * Continue button, and hands the entered text to RegistrationViewModel.confirmEmail together with
 * the NavHostController. The field's text and an error-display flag are remembered Compose state
 * owned by RegistrationEmailScreen. The keyboard Done action and the button both call the private
 * confirm function. It first turns error display on and then passes the current email to the view
 * model.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.uicompose.autofill.autofill
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R

@Composable
fun RegistrationEmailScreen(
    navController: NavHostController,
    viewModel: RegistrationViewModel
) {
    // The email field is seeded from viewModel.email, or from an empty string when that is null.
    // Because remember has no key, later changes to viewModel.email do not reset what is shown.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Variables
        var email by remember { mutableStateOf(viewModel.email ?: "") }

        // This starts false, so ValidatingTextField shows no error while the user first types.
        // Only confirm sets it, and only to true, so errors stay visible after the first attempt.
        var isValidationEnabled by remember { mutableStateOf(false) }

        // The same validator list from Validators drives the field's error state; the rules
        // themselves live there, not in this screen.
        val validators = Validators.emailValidators

        // weight(1f) gives this scrolling column all the height not used by the divider, spacers
        // and button. Those stay pinned at the bottom while the title, subtitle and field scroll.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = textResource(R.string.registration_email_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            // Subtitle
            Text(
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                text = stringResource(id = R.string.registration_email_subtitle),
                style = KompasTheme.typography.paragraphSans
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            // Text field
            ValidatingTextField(
                value = email,
                onValueChange = { value -> email = value.trim() },
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth()
                    .autofill(autofillTypes = listOf(AutofillType.EmailAddress),
                        onFill = {
                            email = it.trim()
                        }),
                label = stringResource(id = R.string.registration_email_label),
                hint = stringResource(id = R.string.registration_email_hint),
                validators = validators,
                showError = isValidationEnabled,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        confirm(
                            viewModel = viewModel,
                            navHostController = navController,
                            isValidationEnabled = { isValidationEnabled = it },
                            email = { email }
                        )
                    }
                )
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }

        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // The button makes the same confirm call as the Done action. The email is passed as a
        // lambda, so it reads the state's value at click time rather than at composition time.
        PrimaryButton(
            text = stringResource(id = R.string.btn_continue),
            onClick = {
                confirm(
                    viewModel = viewModel,
                    navHostController = navController,
                    isValidationEnabled = { isValidationEnabled = it },
                    email = { email }
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}

/**
 * The flag setter and email getter arrive as lambdas rather than values. This lets confirm write
 * the screen's state and read the newest text without owning either.
 */
private fun confirm(
    viewModel: RegistrationViewModel,
    navHostController: NavHostController,
    isValidationEnabled: (Boolean) -> Unit,
    email: () -> String
) {
    // Turning errors on before calling the view model means that, in the next recomposition, any
    // failing validator shows its message, whatever confirmEmail then does.
    isValidationEnabled(true)
    viewModel.confirmEmail(
        email = email(),
        navController = navHostController
    )
}
