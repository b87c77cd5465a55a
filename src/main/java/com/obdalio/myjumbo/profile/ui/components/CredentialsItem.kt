/*
 * Builds the login-information section of the profile by passing an email row and a password row
 * to ProfileInfoSection, which draws them under one localized header. The edit callback is passed
 * straight through to that section.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.profile.ui.models.ProfileUserInfoItem
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CredentialsItem(email: String, onEditClicked: () -> Unit, modifier: Modifier = Modifier) {
    ProfileInfoSection(
        title = stringResource(R.string.myProfile_header_loginInformation),
        modifier = modifier,
        profileInfoItems = *arrayOf(
            ProfileUserInfoItem(stringResource(R.string.myProfile_label_email), email),
            ProfileUserInfoItem(stringResource(R.string.loginRegistration_label_password), stringResource(R.string.profile_password_field), true)
        ),
        onEditClicked = onEditClicked
    )
}

@Preview
@Composable
private fun PreviewCredentialsItem() {
    KompasTheme {
        CredentialsItem("john.doe@example.com", {})
    }
}
