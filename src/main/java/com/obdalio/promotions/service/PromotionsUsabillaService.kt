/*
 * Initializes the Usabilla SDK the first time this instance needs it, then runs each caller block
 * with Usabilla as receiver once initialization has happened.
 */
package com.obdalio.promotions.service

import android.content.Context
import com.usabilla.sdk.ubform.Usabilla

class PromotionsUsabillaService(
    private val context: Context,
    private val appId: String
) {

    private var initialized = false

    fun initializeIfNeeded() {
        if (!initialized) {
            Usabilla.initialize(context, appId)
            initialized = true
        }
    }

    fun withUsabilla(block: Usabilla.() -> Unit) {
        initializeIfNeeded()
        block(Usabilla)
    }
}
