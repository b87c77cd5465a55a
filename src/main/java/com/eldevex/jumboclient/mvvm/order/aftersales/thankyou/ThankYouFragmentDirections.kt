/*
 * Offers two navigation actions without arguments out of the thank-you screen, one to the cutoff
 * screen and one to add-to-list.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.thankyou

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.obdalio.legacy.ui.R

/**
 * With a private constructor, callers can only use the companion factories.
 */
class ThankYouFragmentDirections private constructor() {
    companion object {
        fun fromThankyouToCutoff(): NavDirections = ActionOnlyNavDirections(R.id.from_thankyou_to_cutoff)
        fun fromThankyouToAddtolist(): NavDirections = ActionOnlyNavDirections(R.id.from_thankyou_to_addtolist)
    }
}
