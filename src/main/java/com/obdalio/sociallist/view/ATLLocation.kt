/*
 * Holds a shared string constant naming the product detail location.
 */
package com.obdalio.sociallist.view

object ATLLocation {

    const val PRODUCT_DETAIL = "product detail"
}
