/*
 * Builds an ErrorInfo for a basket CafException and swaps in localized, basket-specific title and
 * message text for the recognised error codes. It starts from ErrorInfo(context, exception) and
 * overrides only the fields it sets.
 */
package com.obdalio.services.basket.errors

import android.content.Context
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.libraries.l10n.R
import com.obdalio.services.basket.BasketRepository

class BasketErrorInfoFactory(
    private val context: Context,
    private val basketRepository: BasketRepository,
) {

    fun create(exception: CafException): ErrorInfo {
        val errorInfo = ErrorInfo(context, exception)
        // Null means "keep the default", and only the codes matched below assign these.
        var customTitle: String? = null
        var customMessage: String? = null

        // Error codes: 1 = basket full, 2 = unavailable products, 3 = retail set not allowed
        when (exception.getErrorCode()) {
            1 -> {
                customTitle = context.getString(R.string.dialog_error_basket_full_title)
                // The basket-full message is formatted with the repository's maximumItemCount at
                // the time of the error, so the text shows the current limit.
                customMessage = context.resources.getString(
                    R.string.dialog_error_basket_full_message,
                    basketRepository.maximumItemCount.toString()
                )
            }

            2 -> {
                customTitle = context.getString(R.string.dialog_error_basket_unavailable_products_title)
                customMessage = context.getString(R.string.dialog_error_basket_unavailable_products_message)
            }

            3 -> {
                customTitle = context.getString(R.string.dialog_error_basket_retail_set_not_allowed_title)
                customMessage = context.getString(R.string.dialog_error_basket_retail_set_not_allowed_message)
            }
        }

        // Applied only when set, so any other error code keeps ErrorInfo's own title and message.
        customTitle?.let { errorInfo.errorTitle = it }
        customMessage?.let { errorInfo.errorMessage = it }

        return errorInfo
    }
}
