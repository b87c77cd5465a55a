/*
 * Holds the login destination's single showMigrationConfirmation argument and moves it to and from
 * a Bundle or a SavedStateHandle. Every write and read uses the same key,
 * "showMigrationConfirmation", so a renamed key on one side would quietly fall back to the
 * default. A missing key gives false in both readers, the same value as the constructor default.
 */
package com.obdalio.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class NavLoginArgs(
    public val showMigrationConfirmation: Boolean = false,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showMigrationConfirmation", this.showMigrationConfirmation)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showMigrationConfirmation", this.showMigrationConfirmation)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NavLoginArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = NavLoginArgs::class.java.classLoader
            val __showMigrationConfirmation : Boolean
            // getBoolean would return false for a missing key anyway, so both branches give false
            // unless the key is present and true.
            if (bundle.containsKey("showMigrationConfirmation")) {
                __showMigrationConfirmation = bundle.getBoolean("showMigrationConfirmation")
            } else {
                __showMigrationConfirmation = false
            }
            return NavLoginArgs(__showMigrationConfirmation)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NavLoginArgs {
            val __showMigrationConfirmation : Boolean?
            if (savedStateHandle.contains("showMigrationConfirmation")) {
                // The handle value is read as nullable, so a stored null has to be caught
                // explicitly.
                __showMigrationConfirmation = savedStateHandle["showMigrationConfirmation"]
                if (__showMigrationConfirmation == null) {
                    // A key that is present but holds null throws instead of falling back to
                    // false.
                    throw IllegalArgumentException("Argument \"showMigrationConfirmation\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives false, the same as the constructor default.
                __showMigrationConfirmation = false
            }
            return NavLoginArgs(__showMigrationConfirmation)
        }
    }
}
