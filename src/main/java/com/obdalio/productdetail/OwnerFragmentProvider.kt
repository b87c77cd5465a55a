/*
 * Supplies the wrapped fragment unchanged each time it is invoked.
 */
package com.obdalio.productdetail

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
