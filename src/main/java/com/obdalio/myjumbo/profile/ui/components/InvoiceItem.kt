/*
 * Shows a profile's billing details as one section, labelling each value with a localized string.
 * The debtor number, billing address, billing email and reference each become a
 * ProfileUserInfoItem, and ProfileInfoSection lays them out in that order under a localized
 * header. The edit callback is passed through unchanged, so the caller decides what editing does.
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
fun InvoiceItem(
    debtorNumber: String,
    address: String,
    email: String,
    reference: String,
    onEditClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The items are spread from an array, which Kotlin permits for a named argument only when it
    // is a vararg parameter. Because isEditIconVisible is not passed here, the section's default
    // for it applies.
    ProfileInfoSection(
        title = stringResource(R.string.myProfile_header_billingInformation),
        modifier = modifier,
        profileInfoItems = *arrayOf(
            ProfileUserInfoItem(
                title = stringResource(R.string.myProfile_label_debtorNumber),
                content = debtorNumber,
            ),
            ProfileUserInfoItem(
                title = stringResource(R.string.myProfile_label_billingAddress),
                content = address,
            ),
            ProfileUserInfoItem(
                title = stringResource(R.string.myProfile_label_emailBilling),
                content = email,
            ),
            ProfileUserInfoItem(
                title = stringResource(R.string.myProfile_label_reference),
                content = reference,
            ),
        ),
        onEditClicked = onEditClicked,
    )
}

@Preview
@Composable
private fun PreviewInvoiceItem() {
    KompasTheme {
        InvoiceItem(
            debtorNumber = "123456789",
            address = "Voorbeeldstraat 1, 1234 AB, Voorbeeldstad",
            email = "user@mail.example",
            reference = "Gebouw 3A, Loket 4",
            onEditClicked = {},
        )
    }
}
