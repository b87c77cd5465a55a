/*
 * Returns the fragment's argument bundle, or throws IllegalStateException when the fragment has no
 * arguments.
 */
package com.obdalio.groceries.category

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
