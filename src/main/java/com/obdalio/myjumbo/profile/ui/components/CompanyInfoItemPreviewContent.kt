/*
 * Renders CompanyInfoItem with a sample kvkNumber, company name and two-line address; this item
 * takes no callbacks.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object CompanyInfoItemPreviewContent {
    internal val companyInfoItem: @Composable () -> Unit = {
        CompanyInfoItem(
            kvkNumber = "12345678",
            name = "Example Company",
            address = "Examplestraat 1\n1234AB EXAMPLESTAD",
        )
    }
}
