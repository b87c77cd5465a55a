/*
 * Carries the single showMigrationConfirmation flag for the authentication dialog between a Bundle
 * or SavedStateHandle and a typed value. toBundle and toSavedStateHandle write it under the same
 * key that fromBundle and fromSavedStateHandle read, so a round trip returns an equal object. A
 * missing key falls back to false in both readers.
 */
package com.obdalio.onboarding.authentication

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class AuthenticationDialogFragmentArgs(
    public val showMigrationConfirmation: Boolean = false
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showMigrationConfirmation", this.showMigrationConfirmation)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["showMigrationConfirmation"] = this.showMigrationConfirmation
        return result
    }

    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): AuthenticationDialogFragmentArgs {
            bundle.setClassLoader(AuthenticationDialogFragmentArgs::class.java.classLoader)
            val __showMigrationConfirmation : Boolean
            // Checks the key first, so an absent entry yields false explicitly rather than
            // depending on the default that getBoolean returns.
            if (bundle.containsKey("showMigrationConfirmation")) {
                __showMigrationConfirmation = bundle.getBoolean("showMigrationConfirmation")
            } else {
                __showMigrationConfirmation = false
            }
            return AuthenticationDialogFragmentArgs(__showMigrationConfirmation)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthenticationDialogFragmentArgs {
            val __showMigrationConfirmation : Boolean?
            if (savedStateHandle.contains("showMigrationConfirmation")) {
                __showMigrationConfirmation = savedStateHandle["showMigrationConfirmation"]
                // A stored null is treated differently from an absent key. The constructor takes a
                // non-null Boolean, so a key that is present but holds null throws instead of
                // defaulting to false.
                if (__showMigrationConfirmation == null) {
                    throw IllegalArgumentException("Argument \"showMigrationConfirmation\" of type boolean does not support null values")
                }
            } else {
                __showMigrationConfirmation = false
            }
            return AuthenticationDialogFragmentArgs(__showMigrationConfirmation)
        }
    }
}
