/*
 * Renders InvoiceItem with a sample reference, address and email, a dash for debtorNumber, and an
 * edit callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object InvoiceItemPreviewContent {
    internal val invoiceItem: @Composable () -> Unit = {
        InvoiceItem(
            reference = "812345",
            address = "Examplestraat 1\n1234AB EXAMPLESTAD",
            email = "email@email.example",
            debtorNumber = "-",
            onEditClicked = {}
        )
    }
}
