/*
 * Depth-first search for the first visible fragment of a given type. It descends into the child
 * managers of visible fragments that don't match.
 */
package com.obdalio.uicomponent.core

import androidx.fragment.app.FragmentManager

inline fun <reified T> FragmentManager?.findChildFragment() : T? = findChildFragment(T::class.java)
fun <T> FragmentManager?.findChildFragment(fragmentClazz: Class<T>) : T? {
    if (this == null) return null

    for (fragment in fragments) {
        // Hidden or invisible fragments are skipped together with all their children.
        if (fragment != null && !fragment.isHidden && fragment.isVisible) {
            if (fragmentClazz.isInstance(fragment)) {
                return fragmentClazz.cast(fragment)
            } else {
                // A match found deeper down is returned at once. Otherwise the search goes on with
                // the next sibling.
                fragment.childFragmentManager.findChildFragment(fragmentClazz)?.also {
                    return it
                }
            }
        }
    }
    return null
}
