/*
 * Holds one registration navigation argument, needsComplete, defaulting to false, and copies it to
 * and from a Bundle or a SavedStateHandle under one key, so writing then reading returns an equal
 * instance.
 */
package com.obdalio.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavRegistrationArgs(
    val needsComplete: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("needsComplete", this.needsComplete)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("needsComplete", this.needsComplete)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavRegistrationArgs {
            // The bundle's class loader is set before reading so unparcelling uses this class's
            // loader.
            bundle.classLoader = NavRegistrationArgs::class.java.classLoader
            // An absent key gives false, the same as the constructor default; a stored true
            // survives.
            return NavRegistrationArgs(
                if (bundle.containsKey("needsComplete")) bundle.getBoolean("needsComplete") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavRegistrationArgs {
            return NavRegistrationArgs(
                if (savedStateHandle.contains("needsComplete")) {
                    val needsComplete : Boolean? =
                        savedStateHandle["needsComplete"]
                    // A key that exists but maps to null throws, while a missing key falls back to
                    // false.
                    if (needsComplete == null) {
                        throw IllegalArgumentException("Argument \"needsComplete\" of type boolean does not support null values")
                    }
                    needsComplete
                } else {  false  }
            )
        }
    }
}
