/*
 * Renders a profile card about the shopper's payment method: a bold header, then rows chosen by
 * the caller's flags and nullable values, then a last-update notice and optional instructions.
 * PaymentInfoItem stacks these sections in a fixed vertical order. It hands the notice and the
 * instructions to two private composables, and each labelled row goes through ProfileInfoItem. No
 * state is held, so everything shown follows from the parameters on each recomposition.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * paymentMethod is a string resource id, not text, and is resolved with stringResource.
 * creditLimit and spendingLimit are shown exactly as passed, with no formatting applied here.
 */
@Composable
fun PaymentInfoItem(
    modifier: Modifier = Modifier,
    isCreditInfoVisible: Boolean,
    isPinMethodInstructionsVisible: Boolean,
    paymentMethod: Int?,
    creditLimit: String,
    spendingLimit: String,
    lastUpdateTime: String?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.myProfile_header_paymentMethod),
            style = KompasTheme.typography.h5SansBold
        )
        // A null paymentMethod skips this row entirely, so the header may be followed directly by
        // the credit rows or by the notice.
        paymentMethod?.let { method ->
            ProfileInfoItem(
                title = stringResource(R.string.myProfile_label_paymentMethod),
                content = stringResource(method),
                shouldContentBeBold = false
            )
        }
        // Both limit rows and the divider below them appear together or not at all. The bottom
        // padding on the second row keeps space between it and the divider.
        if (isCreditInfoVisible) {
            ProfileInfoItem(
                title = stringResource(R.string.myProfile_label_creditLimit),
                content = creditLimit,
                shouldContentBeBold = false
            )
            ProfileInfoItem(
                title = stringResource(R.string.myProfile_label_spendLimit),
                content = spendingLimit,
                shouldContentBeBold = false,
                modifier = Modifier.padding(bottom = KompasTheme.padding.m)
            )
            KompasDivider()
        }

        // The notice is shown on every call, even when lastUpdateTime is null. In that case only
        // its second line of text appears.
        LastUpdateSection(lastUpdateTime = lastUpdateTime)
        if (isPinMethodInstructionsVisible) {
            // The top padding on this divider separates it from the notice above, whose own
            // padding applies only to its top edge.
            KompasDivider(modifier = Modifier.padding(top = KompasTheme.padding.m))
            PinMethodInstructionsSection()
        }
    }
}

@Composable
private fun LastUpdateSection(
    lastUpdateTime: String?,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = KompasTheme.padding.m)
    ) {
        Icon(
            painter = painterResource(com.obdalio.libraries.resources.R.drawable.icon_core_warningsign_normal),
            contentDescription = ""
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
            horizontalAlignment = Alignment.Start
        ) {
            // The first line fills lastUpdateTime into a formatted resource with boldToBlack =
            // true. It reads the captured parameter rather than the lambda argument, which holds
            // the same non-null value.
            lastUpdateTime?.let {
                Text(
                    text = textResource(R.string.myProfile_label_paymentMethodUpdate1, boldToBlack = true, lastUpdateTime),
                    style = KompasTheme.typography.h6Sans
                )
            }
            Text(
                stringResource(R.string.myProfile_label_paymentMethodUpdate2),
                style = KompasTheme.typography.h6Sans
            )
        }
    }
}

/**
 * Shows a bold title and a plain explanation. It takes no data, so its content depends only on the
 * string resources.
 */
@Composable
private fun PinMethodInstructionsSection(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.myProfile_label_paymentMethodRequested),
            style = KompasTheme.typography.h6SansBold
        )
        Text(
            text = stringResource(R.string.myProfile_label_paymentMethodRequestedExplanation),
            style = KompasTheme.typography.h6Sans
        )
    }
}

/**
 * Passes true for both flags and non-null values for every nullable parameter, so the preview
 * shows all optional sections at once.
 */
@Preview
@Composable
private fun PreviewPaymentInfoItem() = KompasTheme {
    PaymentInfoItem(
        isCreditInfoVisible = true,
        isPinMethodInstructionsVisible = true,
        paymentMethod = R.string.payment_type_credit_card_with_scanningfeature,
        creditLimit = "2500",
        spendingLimit = "500",
        lastUpdateTime = "20-02-2025"
    )
}
