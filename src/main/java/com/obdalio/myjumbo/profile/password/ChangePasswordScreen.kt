/*
 * Renders a screen that asks the user to confirm a password reset for a given email address, with
 * a back arrow and a reset button. ChangePasswordScreen owns the scaffold and top bar and hands
 * the email, loading flag and reset callback to the private content column. Neither function keeps
 * state, so the caller supplies isLoading and receives both clicks through the lambdas.
 */
package com.obdalio.myjumbo.profile.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.JumboTopBar
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

@Composable
fun ChangePasswordScreen(
    emailAddress: String,
    isLoading: Boolean,
    onBackPressed: () -> Unit,
    onResetPassword: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold's inner padding is applied first and the vertical theme padding after, so the
    // content clears the top bar before the extra spacing is added.
    Scaffold(
        modifier = modifier,
        topBar = {
            JumboTopBar(
                title = "",
                navigationIcon = {
                    TopAppBarActionIcon(
                        onClick = onBackPressed,
                        painter = painterResource(com.obdalio.libraries.resources.R.drawable.ic_back_button),
                        contentDescription = null,
                        tint = KompasTheme.colors.colorBlack
                    )
                },
                elevation = 0.dp
            )
        },
        content = { paddingValues ->
            ChangePasswordContent(
                emailAddress = emailAddress,
                isLoading = isLoading,
                onResetPassword = onResetPassword,
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(vertical = KompasTheme.padding.m)
            )
        }
    )
}

@Composable
private fun ChangePasswordContent(
    emailAddress: String,
    isLoading: Boolean,
    onResetPassword: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Items are separated by the medium theme padding, and fillMaxSize gives the column the full
    // height that the weighted spacer below needs to push the button down.
    Column(
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxSize()
    ) {
        Text(
            text = stringResource(R.string.change_password_title),
            style = KompasTheme.typography.h3SansBlack,
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m)
        )

        // The email address is passed as a format argument into the localized description string.
        Text(
            text = stringResource(R.string.change_password_description, emailAddress),
            style = KompasTheme.typography.paragraphSans,
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m)
        )

        // Weight 1 takes all leftover height, pinning the divider and button to the bottom; when
        // no height is left it shrinks to zero.
        Spacer(modifier = Modifier.weight(1f))
        KompasDivider()

        // isLoading is only forwarded here, so the button decides how the loading state is shown.
        PrimaryButton(
            text = stringResource(R.string.change_password_btn_text),
            onClick = onResetPassword,
            isLoading = isLoading,
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun ChangePasswordScreenPreview() {
    KompasTheme {
        ChangePasswordScreen(
            emailAddress = "user@mail.example",
            isLoading = false,
            onBackPressed = {},
            onResetPassword = {}
        )
    }
}
