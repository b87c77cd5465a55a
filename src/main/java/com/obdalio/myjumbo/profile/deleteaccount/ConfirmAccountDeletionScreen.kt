/*
 * Shows a password prompt that confirms account deletion and passes the entered password up
 * through callbacks. The text field keeps its own password state, while the caller supplies the
 * error flag and the loading flag. The password can be submitted two ways, from the keyboard's
 * Done action or from the primary button, and both send the trimmed value. Cancel is forwarded as
 * is, without looking at the password.
 */
package com.obdalio.myjumbo.profile.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.autofill.autofill
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.PasswordTextField
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The caller sets showError and isLoading, usually after handling onConfirmPassword, and this
 * screen only passes them on to the field and to the primary button.
 */
@Composable
fun ConfirmAccountDeletionScreen(
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    isLoading: Boolean = false,
    onConfirmPassword: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // The outer column fills the screen so that the weighted inner column can take all the height
    // the divider and buttons leave free.
    Column(modifier = modifier.fillMaxSize()) {
        // The password lives in remember, so it stays only while this composable stays in the
        // composition and resets to empty when it re-enters.
        var password by remember { mutableStateOf("") }
        // weight(1f) gives this column only the leftover height, so long text scrolls here while
        // the buttons stay pinned below it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            Text(
                textResource(R.string.profile_delete_account_password_confirmation_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3SansBlack,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            Text(
                stringResource(id = R.string.profile_delete_account_password_confirmation_description),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // The first padding sets a margin outside the tinted rounded box, and the second
            // padding, placed after background, insets the text inside that box.
            Text(
                stringResource(id = R.string.profile_delete_account_password_confirmation_note),
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m)
                    .background(
                        color = KompasTheme.colors.colorPrimaryLighten90,
                        shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.radius_s)),
                    )
                    .padding(KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // Autofill is trimmed as it arrives and typed input when sent, so " abc " is sent as "abc".
            PasswordTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier
                    .padding(horizontal = KompasTheme.padding.m)
                    .fillMaxWidth()
                    .autofill(listOf(AutofillType.Password)) {
                        // Autofill replaces the whole value rather than appending to what was
                        // typed.
                        password = it.trim()
                    },
                validators = listOf(),
                label = stringResource(R.string.onboarding_label_password),
                showError = showError,
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Password,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onConfirmPassword(password.trim()) },
                ),
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
        // The divider marks the line between the scrolling content and the fixed action area.
        Divider()
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        // Unlike the Done key, this button calls back only when the trimmed password is non-empty,
        // so an input of "   " sends nothing from here, while Done would send "".
        PrimaryButton(
            onClick = {
                if (password.trim().isNotEmpty()) onConfirmPassword(password.trim())
            },
            text = stringResource(R.string.delete_account_confirm_btn),
            isLoading = isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .padding(KompasTheme.padding.m, 0.dp),
        )
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        // Cancel goes straight to the caller, whatever has been typed.
        SecondaryButton(
            onClick = onCancel,
            text = stringResource(R.string.cancel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(KompasTheme.padding.m, 0.dp),
        )
        // This bottom spacer matches the m-sized gap above each button.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
