/*
 * Sends an amend-order deep link to the amend-order screen, but only while the app is already in
 * amend-order mode. Before navigating with the activity's navController, it logs the order id
 * through the remote logger; any link that fails a check goes to executeNext.
 */
package com.obdalio.deeplink.orders

import android.content.Context
import android.net.Uri
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.feature.amendorder.utils.logAmendOrderNotification
import com.obdalio.libraries.l10n.R
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.shoppingmode.config.ShoppingListConfigFactory
import com.obdalio.shoppingmode.manager.ShoppingListNavigation
import com.obdalio.view.NavigationHomeActivity

class AmendOrderDeeplinkProcessor(
    private val shoppingListNavigation: ShoppingListNavigation,
    private val shoppingListConfigFactory: ShoppingListConfigFactory,
    private val remoteLogger: RemoteLogger
) : DeeplinkProcessor() {

    private val idQueryParameter = "orderId"

    override fun execute(context: Context, uri: Uri): Boolean {
        val orderId = uri.getQueryParameter(idQueryParameter)
        // All four checks must pass. The activity check is what makes context.navController
        // reachable below. A missing orderId or any other app mode sends the link to the next
        // processor.
        if (context is NavigationHomeActivity &&
            uri.path == context.getString(R.string.amend_order_deeplink_path) &&
            orderId != null &&
            shoppingListConfigFactory.shoppingModeState.currentAppMode.value is AppMode.AmendOrder
        ) {
            remoteLogger.logAmendOrderNotification(orderId)
            shoppingListNavigation.navigateToAmendOrder(context.navController, orderId)
            return true
        }
        return executeNext(context, uri)
    }
}
