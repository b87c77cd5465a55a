/*
 * Lists the surcharge kinds, with SUP as the single constant.
 */
package com.obdalio.order.ui.models

enum class OrderSurchargeType {
    SUP
}
