package com.obdalio.libraries.checkout.statemachine.destinations

/**
 * Name of the order id argument; writers and readers must use this key.
 */
internal const val destinationOrderIdArg = "orderId"
