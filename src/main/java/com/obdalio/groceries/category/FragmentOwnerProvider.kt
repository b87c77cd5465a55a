/*
 * Returns the same wrapped fragment every time it is invoked.
 */
package com.obdalio.groceries.category

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
