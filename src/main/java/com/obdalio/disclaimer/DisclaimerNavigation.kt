/*
 * Opens the disclaimer screen for a config; DisclaimerView gets it from Koin.
 */
package com.obdalio.disclaimer

import android.content.Context

interface DisclaimerNavigation {
    fun navigateToDisclaimer(
        context: Context,
        disclaimerConfig: DisclaimerConfig
    )
}
