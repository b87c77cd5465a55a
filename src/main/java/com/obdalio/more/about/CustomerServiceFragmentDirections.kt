/*
 * Supplies the navigation actions that lead from the customer service screen to three
 * destinations. Each factory wraps a fixed action id and carries no arguments.
 */
package com.obdalio.more.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.more.R

/**
 * The private constructor means this class is used only through its companion's factory functions.
 */
class CustomerServiceFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
         */
        fun actionCustomerServiceFragmentToSevenCertaintiesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_customerServiceFragment_to_sevenCertaintiesFragment)

        fun actionCustomerServiceFragmentToDisclaimersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_customerServiceFragment_to_disclaimersFragment)

        fun actionCustomerServiceFragmentToAboutLegalPrivacyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_customerServiceFragment_to_aboutLegalPrivacyFragment)
    }
}
