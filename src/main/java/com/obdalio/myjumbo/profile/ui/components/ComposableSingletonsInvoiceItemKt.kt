package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$InvoiceItemKt` {
    /**
     * Renders InvoiceItem with sample company fields and "-" as purchase order. Fetching invoices
     * does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        InvoiceItem(
            companyName = "812345",
            companyAddress = "Examplestraat 1\n1234AB EXAMPLESTAD",
            companyEmail = "email@email.example",
            purchaseOrder = "-",
            getCompanyInvoices = {}
        )
    }
}
