package com.obdalio.myjumbo.profile.ui.components

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.profile.ui.models.ProfileUserInfoItem
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Displays an address item in the profile information section. It shows a title, a label, and a value which is the
 * address if provided or a placeholder text if not. It may also include a button to edit the address.
 *
 * @param address The address to be displayed. If null, a placeholder text is shown.
 * @param onEditClicked The callback to be invoked when the edit button is clicked.
 * @param modifier The modifier to be applied to the address item.
 */
@Suppress("FunctionName")
@Composable
internal fun AddressItem(
    address: String?,
    onEditClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(id = R.string.loginRegistration_header_contactAddress)

    // The section always holds exactly one row, and a null address falls back to a localized
    // placeholder, so the row never shows an empty value.
    val items = arrayOf(
        ProfileUserInfoItem(
            title = stringResource(id = R.string.myProfile_label_address),
            content = address ?: stringResource(R.string.profile_not_provided)
        )
    )

    ProfileInfoSection(title = title, modifier = modifier, profileInfoItems = *items, onEditClicked = onEditClicked)
}

/**
 * Each preview annotation renders separately, giving a light and a dark variant.
 */
@Preview(name = "Address Provided")
@Preview(name = "Address Provided (DARK)", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun PreviewAddressItem() {
    KompasTheme {
        // The sample address contains a line break so the preview shows how a multi-line value
        // renders.
        AddressItem(
            address = "1 Sample Street\n00000 Exampletown",
            onEditClicked = {},
        )
    }
}
