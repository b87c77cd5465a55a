/*
 * Shows the registration step where the user enters a first name, starting from any name the view
 * model already holds, and passes it to the view model's confirmFirstName from either the
 * keyboard's Done action or the Continue button. Two pieces of local state drive the screen: the
 * typed text and a flag that turns on error display. The scrolling form fills the space above a
 * divider and a fixed button. Navigation to the next step is left to the view model through the
 * passed navController.
 */
package com.obdalio.onboarding.registration.steps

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationFirstNameScreen(
    navController: NavHostController,
    viewModel: RegistrationViewModel
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Without a key, remember reads viewModel.firstName only on first composition, so a null
        // becomes an empty field and later changes in the view model do not overwrite what is
        // typed.
        var firstName by remember { mutableStateOf(viewModel.firstName ?: "") }
        // Stays false until the first submit so that an untouched or half-typed name shows no
        // errors; nothing sets it back to false afterwards.
        var validateInput by remember { mutableStateOf(false) }
        // weight(1f) gives this column only the height left after the divider, button and spacers,
        // so long content scrolls here while the button stays visible.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Text(
                text = textResource(R.string.registration_firstname_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans,
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
            Text(
                text = stringResource(R.string.registration_firstname_subtitle),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // Each keystroke updates only the local state; the view model sees the name only when
            // one of the two submit paths runs.
            ValidatingTextField(
                value = firstName,
                modifier = Modifier.padding(KompasTheme.padding.m)
                    .fillMaxWidth(),
                onValueChange = {
                    firstName = it
                },
                label = stringResource(R.string.registration_firstname_label),
                validators = Validators.firstNameValidators,
                showError = validateInput,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        validateInput = true
                        viewModel.confirmFirstName(
                            firstName = firstName,
                            navController = navController,
                        )
                    }
                )
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
        Divider()
        Spacer(Modifier.height(KompasTheme.padding.m))
        // Padding is applied after fillMaxWidth, so the button spans the width minus the
        // horizontal padding on each side.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = stringResource(R.string.btn_continue),
            onClick = {
                validateInput = true
                viewModel.confirmFirstName(
                    firstName = firstName,
                    navController = navController,
                )
            }
        )
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
