/*
 * Appends the fragment to the given child list and returns it, so the call can be chained.
 */
package com.obdalio.base.core.leakprevention

import androidx.fragment.app.Fragment

fun Fragment.addToChildren(children: MutableList<Fragment>): Fragment {
    children.add(this)
    return this
}
