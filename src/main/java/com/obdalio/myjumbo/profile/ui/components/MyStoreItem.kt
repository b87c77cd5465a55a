/*
 * Shows the chosen home store as a profile section with one untitled item holding the store
 * address. The caller decides whether the edit icon appears and what clicking it does.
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
fun MyStoreItem(
    isEditIconVisible: Boolean,
    storeAddress: String?,
    onEditClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When storeAddress is null, the item shows the localized not-chosen text, so the section is
    // never empty.
    ProfileInfoSection(
        title = stringResource(R.string.myProfile_header_homestore),
        isEditIconVisible = isEditIconVisible,
        modifier = modifier,
        profileInfoItems = *arrayOf(
            ProfileUserInfoItem(
                content = storeAddress ?: stringResource(R.string.profile_not_chosen),
            ),
        ),
        onEditClicked = onEditClicked,
    )
}

@Preview
@Composable
private fun PreviewAddressItem() {
    KompasTheme {
        MyStoreItem(
            isEditIconVisible = true,
            storeAddress = "Voorbeeldstraat 1, 1234 AB, Voorbeeldstad",
            onEditClicked = {}
        )
    }
}
