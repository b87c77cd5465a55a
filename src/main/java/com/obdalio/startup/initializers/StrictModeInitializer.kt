/*
 * Declares a startup step with no dependencies whose create has no effect.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer

class StrictModeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // No strict mode policies are applied.
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()
}
