/*
 * Picks the button's string resource from the amend-API flag: the save label when enabled, the
 * exit label otherwise.
 */
package com.obdalio.feature.amendorder

import com.obdalio.libraries.l10n.R

object ButtonTextResource : (Boolean) -> Int {
    override fun invoke(isAmendApiEnabled: Boolean): Int {
        return if (isAmendApiEnabled) {
            R.string.save_amend_order_mode
        } else {
            R.string.exit_amend_order_mode
        }
    }
}
