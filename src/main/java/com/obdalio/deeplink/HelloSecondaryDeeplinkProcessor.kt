/*
 * Takes the hello link only when it asks for the secondary flow. Three things must hold: the
 * context is the home activity, the path equals the configured hello path, and isPrimaryFlow is
 * false. It then opens hello through the activity's navController and ends the chain. Any other
 * link is passed on.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.libraries.resources.R
import com.obdalio.onboarding.navigation.HelloNavigation
import com.obdalio.view.NavigationHomeActivity

class HelloSecondaryDeeplinkProcessor(
    private val navigation: HelloNavigation
) : DeeplinkProcessor() {

    override fun execute(context: Context, uri: Uri): Boolean {
        return if (isForgotPasswordDeeplink(context, uri) && context is NavigationHomeActivity) {
            navigation.navigateToHello(context.navController, false)
            true
        } else {
            executeNext(context, uri)
        }
    }

    private fun isForgotPasswordDeeplink(context: Context, uri: Uri): Boolean {
        val matchesPath = context is NavigationHomeActivity && uri.path == context.getString(R.string.deeplink_hello_path)
        // A missing parameter counts as the primary flow. toBoolean is true only for "true" in any
        // letter case, so a value such as isPrimaryFlow=no counts as the secondary flow.
        val isPrimaryFlow = uri.getQueryParameter(QUERY_PRIMARY_FLOW)?.toBoolean() ?: true
        return matchesPath && !isPrimaryFlow
    }

    companion object {
        const val QUERY_PRIMARY_FLOW = "isPrimaryFlow"
    }
}
