/*
 * Pairs a fragment manager with the mutable list of fragments later removed through it.
 */
package com.obdalio.base.core.leakprevention

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ChildrenFragments(
    val fragmentManager: FragmentManager,
    val fragments: MutableList<Fragment>
)
