/*
 * Initializes the Usabilla SDK at most once per instance with the given app id. withUsabilla then
 * runs a block against the Usabilla object.
 */
package com.obdalio.search

import android.content.Context
import com.usabilla.sdk.ubform.Usabilla

internal class SearchUsabillaService(private val context: Context, private val appId: String) {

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
