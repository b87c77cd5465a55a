/*
 * Holds one onboarding navigation argument, isPrimaryFlow, defaulting to true, and copies it to
 * and from a Bundle or a SavedStateHandle under the same key, so each round trip gives back an
 * equal instance.
 */
package com.obdalio.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavOnboardingArgs(
    val isPrimaryFlow: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPrimaryFlow", this.isPrimaryFlow)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isPrimaryFlow", this.isPrimaryFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavOnboardingArgs {
            // Sets the loader the bundle uses to unparcel its contents before any key is read.
            bundle.classLoader = NavOnboardingArgs::class.java.classLoader
            // A missing key yields true, matching the constructor default, while a stored false is
            // kept.
            return NavOnboardingArgs(
                if (bundle.containsKey("isPrimaryFlow")) bundle.getBoolean("isPrimaryFlow") else true
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavOnboardingArgs {
            return NavOnboardingArgs(
                if (savedStateHandle.contains("isPrimaryFlow")) {
                    val isPrimaryFlow  : Boolean? =
                        savedStateHandle.get("isPrimaryFlow")
                    // A present key holding null throws instead of defaulting, unlike an absent
                    // key.
                    if (isPrimaryFlow == null) {
                        throw IllegalArgumentException("Argument \"isPrimaryFlow\" of type boolean does not support null values")
                    }
                    isPrimaryFlow
                } else {  true }
            )
        }
    }
}
