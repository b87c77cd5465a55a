/*
 * Renders the password step of registration as a Compose screen. A scrolling column holds the
 * title, subtitle, password field and three criteria indicators, with a divider and a continue
 * button kept beneath it. The password lives in local remembered state seeded from the view model.
 * Each keystroke or autofill updates that state and recomposes the screen, so every indicator and
 * the button's enabled flag are recomputed from the current text. Submitting, by the keyboard's
 * Done action or the button, passes the text and the nav controller to viewModel.confirmPassword.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.obdalio.base.validation.isOk
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.onboarding.registration.components.PasswordCriteriaIndicator
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.uicompose.autofill.autofill
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.PasswordTextField
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationPasswordScreen(navController: NavHostController, viewModel: RegistrationViewModel) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Seeded once from viewModel.password, or empty when that is null. The remember call has
        // no key, so later changes to viewModel.password are not picked up while this composition
        // lives. The text reaches the view model from this screen only through confirmPassword.
        var password by remember { mutableStateOf(viewModel.password ?: "") }
        // weight(1f) gives this scrolling column all height left over after the divider, spacers
        // and button. That keeps the button at the bottom while long content or the keyboard
        // scrolls above it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                textResource(R.string.registration_password_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
            Text(
                text = stringResource(R.string.registration_password_subtitle),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
            // Every edit is trimmed before it is stored. Typing "pass" then a space leaves "pass"
            // shown, because the trailing space is removed at once. An inner space can only arrive
            // by inserting it mid-text or pasting.
            PasswordTextField(
                password,
                onValueChange = {
                    password = it.trim()
                },
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m)
                    .fillMaxWidth()
                    .autofill(listOf(AutofillType.NewPassword)) {
                        // Autofilled new passwords go through the same trim, so filled and typed
                        // values are held alike.
                        password = it.trim()
                    },
                label = stringResource(R.string.registration_password_label),
                emptyList(),
                false,
                false,
                true,
                1,
                keyboardActions = KeyboardActions(onDone = {
                    viewModel.confirmPassword(password, navController)
                }),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
            )
            Text(
                text = textResource(R.string.registration_password_validation_requirements_title),
                modifier = Modifier.padding(
                    horizontal = KompasTheme.padding.l,
                    vertical = KompasTheme.padding.s
                ),
                style = KompasTheme.typography.smallParagraphSans
            )

            // Each indicator runs its own validator against the current password on every
            // recomposition and shows the isOk result. These checks are separate from the combined
            // validatePassword call that gates the button.
            PasswordCriteriaIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.l),
                description = textResource(R.string.registration_password_validation_minimum_length_requirement),
                criteriaMet = Validators.passwordLengthValidator.validate(password).isOk
            )

            PasswordCriteriaIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.l),
                description = textResource(R.string.registration_password_validation_minimum_one_letter_requirement),
                criteriaMet = Validators.passwordLetterValidator.validate(password).isOk
            )

            PasswordCriteriaIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.l),
                description = textResource(R.string.registration_password_validation_special_character_requirement),
                criteriaMet = Validators.passwordSpecialCharacterValidator.validate(password)
                    .isOk
            )
            Spacer(Modifier.height(KompasTheme.padding.m))
        }
        // The divider, spacers and button sit outside the scrolling column. They stay fixed below
        // the scrollable content instead of scrolling with it.
        Divider()

        Spacer(Modifier.height(KompasTheme.padding.m))
        PrimaryButton(
            onClick = { viewModel.confirmPassword(password, navController) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = stringResource(R.string.btn_continue),
            isEnabled = Validators.validatePassword(password).isOk
        )
        Spacer(Modifier.height(KompasTheme.padding.m))
    }
}
