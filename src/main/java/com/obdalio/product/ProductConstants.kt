/*
 * Holds one constant, the product icon size.
 */
package com.obdalio.product

object ProductConstants {

    const val PRODUCT_ICON_SIZE = 180
}
