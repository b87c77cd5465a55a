/*
 * Navigation contract for moving from the barcode scanner to adding the given products to a social
 * list.
 */
package com.obdalio.feature.barcodescanner

import androidx.navigation.NavController
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList

interface BarcodeScannerNavigation {
    fun navigateToAddToSocialList(navController: NavController, products: ProductParcelableList)
}
