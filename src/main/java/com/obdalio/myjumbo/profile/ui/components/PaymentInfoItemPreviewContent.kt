/*
 * Renders PaymentInfoItem with both visibility flags set to true and fixed sample amounts and
 * update time.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable
import com.obdalio.libraries.l10n.R.string as jl10n

internal object PaymentInfoItemPreviewContent {
    /**
     * paymentMethod is a string resource ID from the l10n library, imported as jl10n, while the
     * limits and update time are passed as ready-formatted strings.
     */
    internal val paymentInfoItem: @Composable () -> Unit = {
        PaymentInfoItem(
            isCreditInfoVisible = true,
            isPinMethodInstructionsVisible = true,
            paymentMethod = jl10n.myProfile_label_paymentMethodDebitcard,
            creditLimit = "1234566",
            spendingLimit = "1234566",
            lastUpdateTime = "November 3, 2022"
        )
    }
}
