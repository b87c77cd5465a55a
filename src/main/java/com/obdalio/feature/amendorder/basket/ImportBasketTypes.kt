/*
 * Two-valued choice: import the basket, or do not.
 */
package com.obdalio.feature.amendorder.basket

enum class ImportBasketTypes {
    Import,
    None
}
