/*
 * Private string keys for passing an address, a single-country flag, an invoice flag and button
 * text, plus a first-selection bundle key.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account

// Intent keys
private const val BUNDLE_FIRST_SELECTION = "bundle_first_selection"
private const val INTENT_ADDRESS = "INTENT_ADDRESS"
private const val INTENT_SINGLE_COUNTRY = "INTENT_SINGLE_COUNTRY"
private const val INTENT_INVOICE = "INTENT_INVOICE"
private const val INTENT_BUTTON_TEXT = "INTENT_BUTTON_TEXT"
