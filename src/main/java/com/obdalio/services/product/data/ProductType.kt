/*
 * Source-only annotation whose companion holds string constants naming product kinds, for use as a
 * typedef.
 */
package com.obdalio.services.product.data

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ProductType {
    companion object {
        const val NONE = ""
        const val PRODUCT = "Product"
        const val RETAILSET = "RetailSet"
    }
}
