/*
 * Exposes a fragment as its own owner by returning the same instance.
 */
package com.obdalio.groceries.product

import androidx.fragment.app.Fragment

internal val Fragment.viewModelOwner: Fragment get() = this
