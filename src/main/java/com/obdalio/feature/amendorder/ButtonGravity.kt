/*
 * Maps the amend-API flag to a gravity: start plus vertical centre when enabled, otherwise fully
 * centred.
 */
package com.obdalio.feature.amendorder

import android.view.Gravity

object ButtonGravity : (Boolean) -> Int {
    override fun invoke(isAmendApiEnabled: Boolean): Int {
        return if (isAmendApiEnabled) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }
    }
}
