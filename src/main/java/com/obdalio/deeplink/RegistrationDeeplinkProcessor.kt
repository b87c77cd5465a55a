/*
 * Handles a link whose path equals the registration deeplink path resource, but only inside the
 * home activity, by opening registration through that activity's nav controller and returning
 * true; any other link or context is passed to the next processor in the chain.
 */
package com.obdalio.deeplink

import android.content.Context
import android.net.Uri
import com.obdalio.libraries.resources.R
import com.obdalio.onboarding.navigation.HelloNavigation
import com.obdalio.view.NavigationHomeActivity

class RegistrationDeeplinkProcessor(private val navigation: HelloNavigation) : DeeplinkProcessor() {
    override fun execute(context: Context, uri: Uri): Boolean {
        return if (isRegistrationDeeplink(context, uri) && context is NavigationHomeActivity) {
            navigation.navigateToRegistration(context.navController, false)
            true
        } else {
            executeNext(context, uri)
        }
    }

    private fun isRegistrationDeeplink(context: Context, uri: Uri) =
        context is NavigationHomeActivity &&
                uri.path == context.getString(R.string.deeplink_register_path)
}
