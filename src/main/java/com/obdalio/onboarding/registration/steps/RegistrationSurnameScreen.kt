/*
 * Builds the registration step that asks for a surname and an optional infix. Both fields keep
 * their own Compose state, seeded once from the view model. The keyboard Done action on either
 * field and the continue button all call the same local confirm function. That function switches
 * on error display, then passes the trimmed values and the navigation controller to the view
 * model. Field errors stay hidden until the first confirm attempt.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
fun RegistrationSurnameScreen(navController: NavHostController, viewModel: RegistrationViewModel) {

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Each value is remembered across recompositions and read from the view model only on
        // first composition, so later changes in the view model do not reach these fields; a null
        // value becomes an empty string.
        val surnameB = remember { mutableStateOf(viewModel.surname ?: "") }
        val infixB = remember { mutableStateOf(viewModel.infix ?: "") }
        // Starts false so untouched fields show no errors; nothing here resets it, so once the
        // user tries to continue, errors stay visible while they keep editing.
        val validationEnabled = remember { mutableStateOf(false) }

        // The flag is set before the view model call, so the next recomposition shows field errors
        // whatever the view model does with the input. Trimming drops surrounding spaces, for
        // example "  van " is sent as "van".
        fun confirmSurname() {
            validationEnabled.value = true
            viewModel.confirmInfixAndSurname(
                surname = surnameB.value.trim(),
                infix = infixB.value.trim(),
                navController = navController,
            )
        }

        // With weight(1f) this scrolling area takes all height left after the divider, spacers and
        // button, so those stay fixed at the bottom while the form scrolls.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Text(
                textResource(R.string.registration_surname_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            // The infix field has no validators, so showError has nothing to report for it. Its
            // Done action submits the whole form, not just this field.
            ValidatingTextField(
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth(),
                value = infixB.value,
                onValueChange = { infixB.value = it },
                label = stringResource(id = R.string.registration_infix_label),
                showError = validationEnabled.value,
                validators = emptyList(),
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        confirmSurname()
                    }
                ),
            )

            // The surname rules come from the shared Validators object, and the field checks them
            // against the untrimmed text it shows.
            val validators = Validators.surnameValidators
            ValidatingTextField(
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth(),
                value = surnameB.value,
                onValueChange = { surnameB.value = it },
                label = stringResource(id = R.string.registration_surname_label),
                showError = validationEnabled.value,
                validators = validators,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        confirmSurname()
                    }
                ),
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }

        Divider()

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        // Runs the same confirm step as the keyboard Done actions, so all three ways of continuing
        // behave alike.
        PrimaryButton(
            text = stringResource(id = R.string.btn_continue),
            onClick = {
                confirmSurname()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
        )
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
