/*
 * Three modes, promotion, cross-sell or disabled, with no behaviour here.
 */
package com.obdalio.product

enum class PATMode {
    PROMOTION, CROSS_SELL, DISABLED
}
