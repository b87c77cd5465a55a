package com.obdalio.shoppingmode.config

/**
 * Universal links that can be disabled depending on the shopping mode.
 */
enum class DisabledUniversalLinks(val path: String) {
    ORDERS("/orders")
}

/**
 * While amending an order, only the orders path is disabled.
 */
internal val amendOrderModeDisabledUniversalLinks = setOf(
    DisabledUniversalLinks.ORDERS
)
