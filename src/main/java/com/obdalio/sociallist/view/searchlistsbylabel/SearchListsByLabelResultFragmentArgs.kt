/*
 * Carries one required navigation argument, a non-null label string, under the key "label". The
 * to-methods write that value into a new Bundle or SavedStateHandle. The companion from-methods
 * read it back and throw IllegalArgumentException when the key is absent or holds null.
 */
package com.obdalio.sociallist.view.searchlistsbylabel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchListsByLabelResultFragmentArgs(
    val label: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one that fromBundle reads, or the round trip fails.
        result.putString("label", this.label)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["label"] = this.label
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchListsByLabelResultFragmentArgs {
            // Sets the bundle's class loader before reading, so any values unparcelled from it are
            // resolved through this class's loader.
            bundle.classLoader = SearchListsByLabelResultFragmentArgs::class.java.classLoader
            val __label: String?
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label")
                // A key that is present but holds null gets its own message, distinct from the
                // missing-key case.
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            return SearchListsByLabelResultFragmentArgs(__label)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchListsByLabelResultFragmentArgs {
            val __label: String?
            if (savedStateHandle.contains("label")) {
                __label = savedStateHandle["label"]
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null label.
            return SearchListsByLabelResultFragmentArgs(__label)
        }
    }
}
