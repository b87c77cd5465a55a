/*
 * Opens order details for a my-orders deep link that carries an id query parameter, using the home
 * activity's navController; other links go to executeNext.
 */
package com.obdalio.deeplink.orders

import android.content.Context
import android.net.Uri
import com.obdalio.deeplink.DeeplinkProcessor
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.libraries.l10n.R
import com.obdalio.view.NavigationHomeActivity

class OrderDetailsDeeplinkProcessor(private val orderNavigation: OrderNavigation) : DeeplinkProcessor() {

    private val idQueryParameter = "id"

    override fun execute(context: Context, uri: Uri): Boolean {
        val orderId = uri.getQueryParameter(idQueryParameter)

        // Only a null id is rejected, so a link ending in "?id=" still navigates with an empty id.
        if (context is NavigationHomeActivity &&
            uri.path == context.getString(R.string.my_orders_deeplink_path) &&
            orderId != null
        ) {
            orderNavigation.navigateToOrderDetails(context.navController, orderId)

            return true
        }
        return executeNext(context, uri)
    }
}
