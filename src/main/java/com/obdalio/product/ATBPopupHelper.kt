/*
 * Shows a reservation dialog, using text from the online configuration, only when there is no
 * reservation, no open orders, and no earlier showing within the last 15 minutes.
 * optionallyShowATBPopup asks shouldShowAtbPopup, builds and shows the dialog, then stores the
 * current time in ProductSharedPref. That stored timestamp is the only shared state.
 * onOrdersChanged clears it, so the next check no longer waits out the interval.
 */
package com.obdalio.product

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.preferences.ProductSharedPref
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.core.dataOrNull
import com.obdalio.services.order.OrderCheckoutRepository

import java.time.OffsetDateTime

class ATBPopupHelper(
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val productSharedPref: ProductSharedPref,
    private val jumboConfigurationDao: JumboConfigurationDao,
) : EComManagerListener {

    fun optionallyShowATBPopup(context: Context) {
        if (shouldShowAtbPopup()) {
            // The popup config is read again here; if it is null, nothing is shown and no time is
            // recorded.
            val reservationPopup = jumboConfigurationDao.configuration.onlineConfiguration.reservationPopup ?: return
            MaterialAlertDialogBuilder(context)
                .setTitle(reservationPopup.title)
                .setMessage(reservationPopup.message)
                .setPositiveButton(reservationPopup.buttonLabel ?: context.getString(com.obdalio.libraries.l10n.R.string.ok_button_label)) { _, _ -> }
                .create()
                .show()
            // The timestamp is stored as an OffsetDateTime string, which shouldShowAtbPopup parses
            // back.
            productSharedPref.lastAtbPopupTimestamp = OffsetDateTime.now().toString()
        }
    }

    internal fun shouldShowAtbPopup(): Boolean {
        val reservationPopup = jumboConfigurationDao.configuration.onlineConfiguration.reservationPopup ?: return false
        val lastAtbPopupTimestamp = productSharedPref.lastAtbPopupTimestamp
        // With no stored time the interval counts as passed. If the stored time is 10:00, then
        // 10:16 passes but 10:15 exactly does not, because isAfter is strict.
        val isLastPopupMoreThan15MinutesAgo = if (lastAtbPopupTimestamp != null) OffsetDateTime.now().isAfter(OffsetDateTime.parse(lastAtbPopupTimestamp).plusMinutes(POPUP_INTERVAL_MINS)) else true
        // A reservation counts only as a Success with non-null data, so loading or error states
        // count as none. Null open orders count as empty.
        return (orderCheckoutRepository.reservation.value as? NetworkResult.Success)?.data == null && orderCheckoutRepository.openOrders.value.orEmpty().isEmpty() && isLastPopupMoreThan15MinutesAgo
    }

    override fun onOrdersChanged() {
        productSharedPref.lastAtbPopupTimestamp = null
    }

    companion object {

        const val POPUP_INTERVAL_MINS = 15L
    }
}
