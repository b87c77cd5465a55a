/*
 * Calls navigateToSupInfo on the fragment's navigation helper, passing the NavController found
 * from that fragment.
 */
package com.obdalio.productdetail

import androidx.navigation.fragment.findNavController

internal class NavigateToSupInfoAction(
        private val fragment: RetailSetFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigation.navigateToSupInfo(fragment.findNavController())
    }
}
