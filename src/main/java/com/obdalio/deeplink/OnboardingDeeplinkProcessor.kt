/*
 * While onboarding should still be shown, reports every link as handled without navigating, which
 * ends the chain. Otherwise it forwards the link unchanged.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.configuration.preferences.JumboSharedPreferences

class OnboardingDeeplinkProcessor(
    private val sharedPreferences: JumboSharedPreferences
) : DeeplinkProcessor() {

    override fun execute(context: Context, uri: Uri): Boolean = when (sharedPreferences.shouldShowOnboarding) {
        true -> true
        false -> executeNext(context, uri)
    }
}
