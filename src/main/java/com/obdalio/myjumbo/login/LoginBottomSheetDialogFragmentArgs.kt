/*
 * Holds the single showManageCookies navigation argument for the login sheet and moves it into and
 * out of a Bundle or a SavedStateHandle under the same key. Both readers fall back to true when
 * the key is absent, which matches the constructor default.
 */
package com.obdalio.myjumbo.login

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginBottomSheetDialogFragmentArgs(
    val showManageCookies: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showManageCookies", this.showManageCookies)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showManageCookies", this.showManageCookies)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginBottomSheetDialogFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = LoginBottomSheetDialogFragmentArgs::class.java.classLoader
            val __showManageCookies : Boolean
            if (bundle.containsKey("showManageCookies")) {
                __showManageCookies = bundle.getBoolean("showManageCookies")
            } else {
                // A missing key gives true. For example, an empty Bundle yields showManageCookies
                // = true.
                __showManageCookies = true
            }
            return LoginBottomSheetDialogFragmentArgs(__showManageCookies)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginBottomSheetDialogFragmentArgs {
            val __showManageCookies : Boolean?
            if (savedStateHandle.contains("showManageCookies")) {
                __showManageCookies = savedStateHandle["showManageCookies"]
                // Unlike the Bundle path, a stored null is not defaulted: if the key is present
                // but maps to null, this throws.
                if (__showManageCookies == null) {
                    throw IllegalArgumentException("Argument \"showManageCookies\" of type boolean does not support null values")
                }
            } else {
                __showManageCookies = true
            }
            return LoginBottomSheetDialogFragmentArgs(__showManageCookies)
        }
    }
}
