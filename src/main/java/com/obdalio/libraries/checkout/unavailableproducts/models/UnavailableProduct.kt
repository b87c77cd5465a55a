/*
 * Holds a product's sku, name and quantity, all as text, and is parcelable for Android bundles.
 */
package com.obdalio.libraries.checkout.unavailableproducts.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnavailableProduct(
    val sku: String,
    val productName: String,
    val quantity: String
) : Parcelable
