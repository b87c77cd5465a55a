/*
 * Exposes the one navigation action out of the cutoff screen, to the add-to-list destination, as
 * NavDirections with no arguments.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.cutoff

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obdalio.legacy.ui.R

class CutoffFragmentDirections private constructor() {
    companion object {
        fun fromCutoffToAddtolist(): NavDirections = ActionOnlyNavDirections(R.id.from_cutoff_to_addtolist)
    }
}
