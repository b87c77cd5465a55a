/*
 * Lists deep-link paths that a shopping mode can block, and builds the set blocked in amend-order
 * mode.
 */
package com.obdalio.shoppingmode.config

/**
 * Deep links that can be disabled depending on the shopping mode.
 */
enum class DisabledDeepLinks(val uri: String) {
    MY_ORDERS("/myorders"),
    ADD_TO_BASKET("/shoppinglist/add"),
    INVOICES("/invoices"),
    MY_STORE("/mystore"),
    STORE_LIST("/storelist"),
    LOGIN_REGISTER("/loginregister"),
    NONE("")
}

/**
 * Holds every entry except NONE, whose empty uri is never blocked.
 */
internal val amendOrderModeDisabledDeepLinks = setOf(
    DisabledDeepLinks.MY_ORDERS,
    DisabledDeepLinks.ADD_TO_BASKET,
    DisabledDeepLinks.INVOICES,
    DisabledDeepLinks.MY_STORE,
    DisabledDeepLinks.STORE_LIST,
    DisabledDeepLinks.LOGIN_REGISTER
)
