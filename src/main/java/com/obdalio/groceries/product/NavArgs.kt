/*
 * Returns the fragment's arguments bundle and throws IllegalStateException when none were set.
 */
package com.obdalio.groceries.product

import android.os.Bundle
import androidx.fragment.app.Fragment

internal val Fragment.navArgs: Bundle
    get() = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
