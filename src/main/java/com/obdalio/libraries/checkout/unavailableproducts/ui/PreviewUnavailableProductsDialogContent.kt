/*
 * Preview content that fills the unavailable products dialog with sample products, so the dialog
 * can be seen without real basket data.
 */
package com.obdalio.libraries.checkout.unavailableproducts.ui

import androidx.compose.runtime.Composable
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProductsData
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProductsWarningConfig

/**
 * The loop runs for i from 1 to 5, because until leaves out 6. That gives five products whose sku,
 * name suffix and quantity all equal i, and both dialog callbacks do nothing.
 */
internal val PreviewUnavailableProductsDialogContent: @Composable () -> Unit = {
    val products = ArrayList<UnavailableProduct>()
    for (i in 1 until 6) products += UnavailableProduct(
        sku = "$i", productName = "Product name $i", quantity = "$i",
    )
    val sampleData = UnavailableProductsData(
        unavailableProducts = products,
        config = UnavailableProductsWarningConfig.AmendOrderConfig
    )
    UnavailableProductsDialog(
        unavailableProductsData = sampleData,
        onPrimaryAction = {},
        onDismissRequest = {}
    )
}
