/*
 * Shows a profile's contact details through ProfileInfoSection, which receives a heading, an
 * edit-icon flag, the caller's onEditClicked callback and a spread array of ProfileUserInfoItem
 * rows. The rows come in a fixed order: branch name, name, phone number. A missing branch name
 * leaves a null entry in the first slot instead of a row. A missing phone number keeps its row and
 * shows the not-provided text.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.profile.ui.models.ProfileUserInfoItem
import com.obdalio.services.account.user.UserProfile
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    isEditable: Boolean = true,
    name: String,
    gender: UserProfile.Gender?,
    branchName: String?,
    phoneNumber: String?,
    onEditClicked: () -> Unit
) {
    // isEditable only sets whether the edit icon is visible; onEditClicked is passed on unchanged
    // in both cases.
    ProfileInfoSection(
        title = stringResource(id = R.string.myProfile_header_contactInformation_b2b),
        modifier = modifier,
        isEditIconVisible = isEditable,
        profileInfoItems = *arrayOf(
            branchName?.let {
                // Built only when branchName is non-null; otherwise let returns null, and that
                // null is the first element of the array.
                ProfileUserInfoItem(
                    title = stringResource(id = R.string.myProfile_label_brancheName),
                    content = it
                )
            },
            ProfileUserInfoItem(
                title = stringResource(id = R.string.myProfile_label_name),
                // Prefix the name with a salutation when the gender is known
                content = when (gender) {
                    // The salutation resources take name as a format argument, so MALE with "John
                    // Doe" formats the mr resource around "John Doe"; a null gender or any other
                    // value shows the bare name.
                    UserProfile.Gender.MALE -> stringResource(
                        id = R.string.myProfile_label_mr,
                        name
                    )

                    UserProfile.Gender.FEMALE -> stringResource(
                        id = R.string.myProfile_label_mrs,
                        name
                    )

                    else -> name
                }
            ),
            ProfileUserInfoItem(
                title = stringResource(id = R.string.myProfile_label_phoneNumber),

                content = phoneNumber ?: stringResource(id = R.string.profile_not_provided)
            )
        ),
        onEditClicked = onEditClicked,
    )
}

/**
 * The preview relies on the default isEditable of true, so the edit icon is visible, and passes a
 * no-op edit callback.
 */
@Preview
@Composable
private fun PreviewContactItem() {
    KompasTheme {
        ContactItem(
            name = "John Doe",
            gender = UserProfile.Gender.MALE,
            branchName = "Branch Name",
            phoneNumber = "1234567890",
            onEditClicked = {}
        )
    }
}
