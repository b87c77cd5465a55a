/*
 * Carries the tab index argument for a navigation destination and converts it to and from a Bundle
 * or a SavedStateHandle under the key "openTabIndex". The two from-methods read back what the
 * matching to-methods write. When the key is absent they fall back to 0, which matches the
 * constructor default.
 */
package com.obdalio.sociallist.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ListsMainTabFragmentArgs(
    val openTabIndex: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("openTabIndex", this.openTabIndex)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("openTabIndex", this.openTabIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListsMainTabFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ListsMainTabFragmentArgs::class.java.classLoader
            val __openTabIndex : Int
            if (bundle.containsKey("openTabIndex")) {
                __openTabIndex = bundle.getInt("openTabIndex")
            } else {
                // A missing key yields tab 0, so fromBundle(Bundle()) equals
                // ListsMainTabFragmentArgs().
                __openTabIndex = 0
            }
            return ListsMainTabFragmentArgs(__openTabIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ListsMainTabFragmentArgs {
            val __openTabIndex : Int?
            if (savedStateHandle.contains("openTabIndex")) {
                __openTabIndex = savedStateHandle["openTabIndex"]
                // A key that is present but holds null throws instead of defaulting to 0. Only an
                // absent key falls back to the default.
                if (__openTabIndex == null) {
                    throw IllegalArgumentException("Argument \"openTabIndex\" of type integer does not support null values")
                }
            } else {
                __openTabIndex = 0
            }
            return ListsMainTabFragmentArgs(__openTabIndex)
        }
    }
}
