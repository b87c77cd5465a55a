/*
 * Registration's password step is a Compose screen. It keeps the typed password in local state,
 * seeded from the view model, and shows three requirement bullets that update live as the user
 * types. Text entry and autofill both trim the value before it reaches state. Each recomposition
 * runs the three single-rule validators and the full password validation again on the current
 * text. When the full validation passes, from the keyboard's Done action or the Continue button,
 * the password is written to the view model before the controller moves to the first-name step.
 * Otherwise the controller's bad-password handler runs. ValidationIcon turns one validator result
 * into either a green check or a plain bullet.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.obdalio.base.validation.ValidatorResult
import com.obdalio.base.validation.isOk
import com.obdalio.onboarding.R
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.uicompose.autofill.autofill
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.PasswordTextField
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Draws the whole step inside the app theme. It reads and writes only viewModel.password and
 * reports every navigation decision to the controller, so the screen itself holds no state beyond
 * the remembered text field value.
 */
@Composable
fun RegistrationPasswordScreen(
    controller: RegistrationPasswordController,
    viewModel: RegistrationViewModel
) {

    KompasTheme {
        // remember has no keys, so the view model is read only on first composition: a null
        // password becomes an empty field, and later changes to viewModel.password do not reset
        // what the user has typed. Assigning to this delegated state triggers recomposition, which
        // refreshes the bullets and the button's enabled flag.
        var password by remember { mutableStateOf(viewModel.password ?: "") }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The progress indicator is fixed at step 3 of 6, and back navigation goes straight to
            // the controller without saving the current text.
            RegistrationTopBar(
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.s,
                        vertical = KompasTheme.padding.m
                    ),
                step = 3,
                numSteps = 6,
                onBack = {
                    controller.goBack()
                }
            )

            Text(
                text = textResource(R.string.registration_password_title, true),
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m
                    ),
                style = KompasTheme.typography.h3Sans
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            Text(
                text = stringResource(R.string.registration_password_subtitle),
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m
                    ),
                style = KompasTheme.typography.paragraphSans
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            val hint = stringResource(R.string.registration_password_label)

            // The field gets no validators and showError false, so it never shows an error itself;
            // rule feedback comes only from the bullets below it.
            PasswordTextField(
                value = password,
                onValueChange = {
                    password = it.trim()
                },
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.m
                    )
                    .fillMaxWidth()
                    .autofill(
                        autofillTypes = listOf(AutofillType.NewPassword),
                        onFill = { password = it.trim() }
                    ),
                label = hint,
                validators = emptyList(),
                showError = false,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (Validators.validatePassword(password).isOk) {
                            // The password is stored before navigating so the following steps find
                            // it in the shared view model.
                            viewModel.password = password
                            controller.goToFirstName()
                        } else {
                            // Reached when Done is pressed while any rule fails. Unlike the
                            // button, the keyboard action cannot be disabled, so this branch is
                            // the only guard on that route.
                            controller.onBadPasswordEntered()
                        }
                    }
                )
            )

            Text(
                text = textResource(R.string.registration_password_validation_requirements_title),
                modifier = Modifier
                    .padding(
                        horizontal = KompasTheme.padding.l,
                        vertical = KompasTheme.padding.s
                    ),
                style = KompasTheme.typography.smallParagraphSans
            )

            // Validation Bullet
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.l),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Each bullet checks one rule on the current password during composition, so the
                // icon flips from bullet to check as soon as a keystroke satisfies that rule.
                ValidationIcon(Validators.passwordLengthValidator.validate(password))
                Text(
                    text = textResource(R.string.registration_password_validation_minimum_length_requirement),
                    modifier = Modifier
                        .padding(
                            horizontal = KompasTheme.padding.m,
                            vertical = KompasTheme.padding.s
                        ),
                    style = KompasTheme.typography.h6Sans
                )
            }

            // Validation Bullet
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.l),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Same pattern for the letter rule; its result is independent of the other two
                // bullets.
                ValidationIcon(Validators.passwordLetterValidator.validate(password))
                Text(
                    text = textResource(R.string.registration_password_validation_minimum_one_letter_requirement),
                    modifier = Modifier
                        .padding(
                            horizontal = KompasTheme.padding.m,
                            vertical = KompasTheme.padding.s
                        ),
                    style = KompasTheme.typography.h6Sans
                )
            }

            // Validation Bullet
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.l),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Same pattern for the special-character rule.
                ValidationIcon(Validators.passwordSpecialCharacterValidator.validate(password))
                Text(
                    text = textResource(R.string.registration_password_validation_special_character_requirement),
                    modifier = Modifier
                        .padding(
                            horizontal = KompasTheme.padding.m,
                            vertical = KompasTheme.padding.s
                        ),
                    style = KompasTheme.typography.h6Sans
                )
            }

            // Spacer
            Spacer(modifier = Modifier.weight(1f))

            // Divider
            Divider()
            // The weighted spacer above takes all leftover height in the column, which pins the
            // divider, this gap and the button to the bottom of the screen.
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            // Uses the same success and failure branches as the keyboard Done action. Keep the two
            // in step when changing what is saved or where navigation goes.
            PrimaryButton(
                onClick = {
                    if (Validators.validatePassword(password).isOk) {
                        viewModel.password = password
                        controller.goToFirstName()
                    } else {
                        controller.onBadPasswordEntered()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
                text = stringResource(R.string.btn_continue),
                isEnabled = Validators.validatePassword(password).isOk
            )
            // Bottom margin so the button does not touch the screen edge.
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
    }


}

/**
 * Maps one validator result to an icon. It is used only by this screen's requirement rows, and the
 * row's text stays the same whether the rule passes or fails.
 */
@Composable
private fun ValidationIcon(result: ValidatorResult) {
    // A passing rule shows the green check drawable at its dimension-resource size, tinted with
    // the success color, and carries a content description for accessibility.
    if (result.isOk) {
        Icon(
            painter = painterResource(R.drawable.ic_check_green),
            contentDescription = stringResource(R.string.check_mark_green_content_description),
            modifier = Modifier.size(
                dimensionResource(R.dimen.checkmark_green_icon_size)
            ),
            tint = KompasTheme.colors.colorSuccess
        )
    } else {
        // A failing rule shows a small filled bullet with a null content description, so
        // accessibility services skip it and read only the requirement text beside it.
        Icon(
            imageVector = Icons.Filled.FiberManualRecord,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.bullet_icon_padding)
                )
                .size(
                    dimensionResource(R.dimen.bullet_icon_size)
                ),
            tint = KompasTheme.colors.colorBlack
        )
    }
}
