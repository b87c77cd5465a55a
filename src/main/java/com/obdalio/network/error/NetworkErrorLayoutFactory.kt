/*
 * Builds ErrorLayoutData for network error screens through a fluent builder whose setters each
 * record an optional string, resource id, url, icon or click handler. build resolves every text in
 * one fixed order: a plain string, then a resource id, then a localized default. The
 * maintenance-mode setters fill the texts, icon and click handler from MaintenanceModeData and
 * turn off reset on click. The click handler keeps the first one set, except that a maintenance
 * url replaces it, so the order of onRetry and maintenance calls decides which handler runs.
 */
package com.obdalio.network.error

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdalio.base.core.Text
import com.obdalio.base.error.ErrorLayoutData
import com.obdalio.base.utils.isWebUrl
import com.obdalio.libraries.l10n.R
import com.obdalio.network.client.NetworkState
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.MaintenanceModeData
import com.obdalio.network.core.MaintenanceModeException

object NetworkErrorLayoutFactory {

    /**
     * Each text is kept as a string and a resource id side by side, and neither setter clears the
     * other, so build picks the string whenever one was given.
     */
    class Builder {

        private var mainTextResourceId: Int? = null
        private var mainTextString: String? = null
        private var subTextResourceId: Int? = null
        private var subTextString: String? = null
        private var buttonTextResourceId: Int? = null
        private var buttonTextString: String? = null
        private var buttonDrawableResourceId: Int? = null
        private var buttonUrl: String? = null
        private var buttonClick: (() -> Unit)? = null
        private var resetOnClick: Boolean = true

        fun mainText(mainText: String) = apply { this.mainTextString = mainText }
        fun mainText(@StringRes mainText: Int) = apply { this.mainTextResourceId = mainText }
        fun subText(subText: String) = apply { this.subTextString = subText }
        fun subText(@StringRes subText: Int) = apply { this.subTextResourceId = subText }
        fun buttonText(buttonText: String) = apply { this.buttonTextString = buttonText }
        fun buttonText(@StringRes buttonText: Int) = apply { this.buttonTextResourceId = buttonText }
        fun buttonUrl(buttonUrl: String) = apply { this.buttonUrl = buttonUrl }
        fun buttonDrawable(@DrawableRes buttonDrawable: Int) = apply { this.buttonDrawableResourceId = buttonDrawable }

        fun onRetry(onClick: () -> Unit) = apply {
            // Only the first handler is kept; any later call, including one after a maintenance
            // url set a handler, logs a warning and changes nothing.
            if (buttonClick == null) buttonClick = onClick
            else Log.w(TAG, "onClick is not set because of it was already set")
        }

        fun resetOnClick(enabled: Boolean) = apply {
            this.resetOnClick = enabled
        }

        fun maintenanceModeException(networkState: NetworkState, navigateToMaintenance: (routeUrl: String) -> Unit) = apply {
            // Acts only for the MAINTENANCE_MODE state, and then requires maintenanceModeData to
            // be non-null or the !! throws.
            if (networkState.errorCode == ErrorCode.MAINTENANCE_MODE) {
                maintenanceMode(networkState.maintenanceModeData!!, navigateToMaintenance)
            }
        }

        fun maintenanceModeException(exception: MaintenanceModeException, navigateToMaintenance: (routeUrl: String) -> Unit) = apply {
            maintenanceMode(exception.data, navigateToMaintenance)
        }

        private fun maintenanceMode(data: MaintenanceModeData, navigateToMaintenance: (routeUrl: String) -> Unit) = apply {
            // A null or empty title falls back to the default main text resource.
            if (!data.title.isNullOrEmpty()) mainTextString = data.title
            else mainTextResourceId = R.string.error_state_main_text
            subTextString = data.maintenanceMessage
            buttonTextString = data.buttonTitle
            // A web url shows the external link icon; any other url, or none, gives 0, which build
            // passes through unchanged.
            buttonDrawableResourceId = if (isWebUrl(data.buttonUrl)) com.obdalio.libraries.resources.R.drawable.ic_external_link else 0
            // The button only navigates when the maintenance data carries a url
            data.buttonUrl.orEmpty().apply {
                // Assigned directly rather than through onRetry, so it replaces any handler set
                // earlier.
                if (length > 0) buttonClick = { navigateToMaintenance(this) }
            }
            // Cleared here, while every other builder starts with it true.
            resetOnClick = false
        }

        private fun getMainText(): Text {
            // Example: mainText("Offline") together with mainText(some resource id), in either
            // order, yields "Offline"; with neither set, the error_state default is used.
            return mainTextString?.let { Text.of(it) }
                ?: mainTextResourceId?.let { Text.of(it) }
                ?: Text.of(R.string.error_state_main_text)
        }

        private fun getSubText(): Text {
            return subTextString?.let { Text.of(it) }
                ?: subTextResourceId?.let { Text.of(it) }
                ?: Text.of(R.string.error_state_sub_text)
        }

        private fun getButtonText(): Text {
            return buttonTextString?.let { Text.of(it) }
                ?: buttonTextResourceId?.let { Text.of(it) }
                ?: Text.of(R.string.error_state_button_text)
        }

        private fun getButtonDrawable(): Int {
            return buttonDrawableResourceId ?: 0
        }

        /**
         * Only reads the builder's state, so it can be called more than once.
         */
        fun build() = ErrorLayoutData(
            mainText = getMainText(),
            subText = getSubText(),
            buttonText = getButtonText(),
            buttonUrl = buttonUrl,
            buttonDrawable = getButtonDrawable(),
            resetOnClick = resetOnClick,
            onClick = buttonClick
        )
    }

    /**
     * Log tag for the onRetry warning, 23 characters long.
     */
    const val TAG = "NetworkErrorLayoutFacto"
}
