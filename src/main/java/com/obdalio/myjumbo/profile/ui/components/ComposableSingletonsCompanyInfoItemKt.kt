package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CompanyInfoItemKt` {
    /**
     * Renders CompanyInfoItem with fixed sample company data and no callbacks.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CompanyInfoItem(
            companyRegistrationNumber = "12345678",
            companyName = "Example Company",
            companyAddress = "Examplestraat 1\n1234AB EXAMPLESTAD",
        )
    }
}
