/*
 * Shows the delivery address and delivery note under one header by turning them into two
 * ProfileUserInfoItem title/content pairs. It hands these pairs, the header and the edit callback
 * to ProfileInfoSection.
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
fun DeliveryInfoItem(
    deliveryAddress: String,
    deliveryInstructions: String,
    onEditClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ProfileInfoSection(
        title = stringResource(R.string.myProfile_header_deliveryAddress),
        modifier = modifier,
        profileInfoItems = *arrayOf(
            ProfileUserInfoItem(
                title = stringResource(R.string.myProfile_label_deliveryAddress),
                content = deliveryAddress,
            ),
            ProfileUserInfoItem(
                title = stringResource(R.string.myProfile_label_deliveryNote),
                content = deliveryInstructions,
            ),
        ),
        onEditClicked = onEditClicked,
    )
}

@Preview
@Composable
private fun PreviewDeliveryInfoItem() {
    KompasTheme {
        // Uses sample strings so the preview can render without real profile data.
        DeliveryInfoItem(
            deliveryAddress = "Examplestraat 1, Exampletown",
            deliveryInstructions = "Knock after ringing, don't ring the doorbell if the baby is asleep",
            onEditClicked = {},
        )
    }
}
