/*
 * Keeps checkout state in the app's private `SharedPreferences` file, whose name comes from a
 * string resource. Each property reads and writes through a delegate that works on the
 * `sharedPreferences` this class exposes as a `SharedPreferencesHolder`, and the address goes
 * through a Moshi adapter for `Address`. `clearCheckoutValue` drops the slot key, the
 * reserve-button flag and the address in one edit, but keeps the amend-order snackbar flag.
 */
package com.obdalio.basketlegacy.shoppinglist

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.obdalio.configuration.preferences.delegates.BooleanSharedPreference
import com.obdalio.configuration.preferences.delegates.ObjectSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.libraries.l10n.R
import com.obdalio.services.account.user.Address
import com.squareup.moshi.Moshi

class CheckoutSharedPreferences(
    private val context: Context,
    moshi: Moshi
) : SharedPreferencesHolder {

    companion object {
        private const val KEY_BOOK_A_SLOT_RESERVEER_BUTTON_CLICKED =
            "KEY_BOOK_A_SLOT_RESERVEER_BUTTON_CLICKED"
        private const val KEY_HOME_DELIVERY_SLOT = "KEY_HOME_DELIVERY_SLOT"
        private const val KEY_HOME_DELIVERY_ADDRESS = "KEY_HOME_DELIVERY_ADDRESS"
        private const val KEY_AMEND_ORDER_SNACKBAR_SHOWN = "KEY_AMEND_ORDER_SNACKBAR_SHOWN"
    }

    /**
     * This is looked up on every access instead of being cached. `getSharedPreferences` returns
     * the same instance for a given name, so the delegates and `clearCheckoutValue` all work on
     * one file.
     */
    override val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.shared_prefs), Context.MODE_PRIVATE)

    var isReserveSlotButtonClicked by BooleanSharedPreference(KEY_BOOK_A_SLOT_RESERVEER_BUTTON_CLICKED, false)

    var homeDeliveryAddress: Address? by ObjectSharedPreference(KEY_HOME_DELIVERY_ADDRESS, moshi.adapter(Address::class.java))

    /**
     * No default is passed here, unlike `isReserveSlotButtonClicked`, so the default comes from
     * `BooleanSharedPreference` itself.
     */
    var hasSeenSnackbarAmendOrder by BooleanSharedPreference(KEY_AMEND_ORDER_SNACKBAR_SHOWN)

    fun clearCheckoutValue() {
        sharedPreferences.edit {
            // `KEY_HOME_DELIVERY_SLOT` has no property in this class but is still removed.
            // `KEY_AMEND_ORDER_SNACKBAR_SHOWN` is not listed, so that flag survives a clear.
            remove(KEY_HOME_DELIVERY_SLOT)
            remove(KEY_BOOK_A_SLOT_RESERVEER_BUTTON_CLICKED)
            remove(KEY_HOME_DELIVERY_ADDRESS)
        }
    }
}
