/*
 * Lays out company details in a full-width column padded by the theme's m padding: a bold heading,
 * then label/value rows built with ProfileInfoItem, each given false as its third argument. The
 * kvk number row always appears. The name row appears only when a name is given. The address row
 * always appears and uses a localized fallback text when the address is missing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CompanyInfoItem(
    modifier: Modifier = Modifier,
    kvkNumber: String,
    name: String?,
    address: String?,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.myProfile_header_companyInformation),
            style = KompasTheme.typography.h5SansBold
        )
        ProfileInfoItem(
            stringResource(R.string.myProfile_label_kvkNumber),
            kvkNumber,
            false
        )
        // A null name removes the row, leaving the heading and two rows; an empty string still
        // produces a row with blank content.
        if (name != null) {
            ProfileInfoItem(
                stringResource(R.string.myProfile_label_companyName),
                name,
                false
            )
        }
        // Unlike the name, a missing address keeps its row and shows the not-provided text in
        // place of the value.
        ProfileInfoItem(
            stringResource(id = R.string.myProfile_label_companyAddress),
            address ?: stringResource(id = R.string.profile_not_provided),
            false
        )

    }
}

/**
 * Every optional value is set here, so all three rows render in the preview.
 */
@Preview
@Composable
private fun PreviewCompanyInfoItem() {
    KompasTheme {
        CompanyInfoItem(
            kvkNumber = "12345678",
            name = "My Company",
            address = "123 Main St",
        )
    }
}
