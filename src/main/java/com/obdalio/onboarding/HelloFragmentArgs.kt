/*
 * Holds HelloFragment's single isPrimaryFlow argument and moves it to and from a Bundle or a
 * SavedStateHandle under the key "isPrimaryFlow". Both readers return true when the key is absent,
 * matching the constructor default.
 */
package com.obdalio.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class HelloFragmentArgs(
    public val isPrimaryFlow: Boolean = true,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPrimaryFlow", this.isPrimaryFlow)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isPrimaryFlow", this.isPrimaryFlow)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HelloFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = HelloFragmentArgs::class.java.classLoader
            val __isPrimaryFlow : Boolean
            // Checking the key is required because getBoolean returns false for a missing key,
            // which would override the default of true.
            if (bundle.containsKey("isPrimaryFlow")) {
                __isPrimaryFlow = bundle.getBoolean("isPrimaryFlow")
            } else {
                __isPrimaryFlow = true
            }
            return HelloFragmentArgs(__isPrimaryFlow)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelloFragmentArgs {
            val __isPrimaryFlow : Boolean?
            if (savedStateHandle.contains("isPrimaryFlow")) {
                __isPrimaryFlow = savedStateHandle["isPrimaryFlow"]
                // A key that is present but holds null is rejected with an exception rather than
                // replaced by the default.
                if (__isPrimaryFlow == null) {
                    throw IllegalArgumentException("Argument \"isPrimaryFlow\" of type boolean does not support null values")
                }
            } else {
                __isPrimaryFlow = true
            }
            return HelloFragmentArgs(__isPrimaryFlow)
        }
    }
}
