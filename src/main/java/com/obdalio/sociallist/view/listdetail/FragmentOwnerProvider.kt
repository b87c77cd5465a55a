/*
 * Returns the same wrapped fragment on every call, usable as a producer function.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
