/*
 * Supplies the fragment's arguments bundle on demand, failing fast with IllegalStateException when
 * none were set.
 */
package com.obdalio.productdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
