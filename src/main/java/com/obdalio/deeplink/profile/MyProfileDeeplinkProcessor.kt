/*
 * Handles the my-profile deep link from the home activity and picks the destination by the current
 * app mode. In amend-order mode it calls navigateToMyJumbo; in any other mode it calls
 * navigateToMyProfile.
 */
package com.obdalio.deeplink.profile

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.libraries.resources.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.view.NavigationHomeActivity

class MyProfileDeeplinkProcessor(
    private val navigator: MyJumboNavigation,
    private val shoppingListConfigFactory: ShoppingListConfigFactory
) : DeeplinkProcessor() {
    override fun execute(
        context: Context,
        uri: Uri
    ): Boolean {
        if (context is NavigationHomeActivity &&
            uri.path == context.getString(R.string.deeplink_my_profile_path)
        ) {
            val currentAppMode = shoppingListConfigFactory.shoppingModeState.currentAppMode
            if (currentAppMode.value is AppMode.AmendOrder) {
                navigator.navigateToMyJumbo(context.navController)
            } else {
                navigator.navigateToMyProfile(context.navController)
            }

            // Once the path matches, the link counts as handled in both modes, so executeNext is
            // never reached for it.
            return true
        }
        return executeNext(context, uri)
    }
}
