/*
 * Converts the confirm dialog's single required argument, config, to and from a Bundle or
 * SavedStateHandle under the key "config". Each direction checks at runtime whether
 * ConfirmDialogConfig is Parcelable or Serializable and stores or reads it on that basis; as the
 * class is Parcelable, the Parcelable branch is the one taken. Reading throws
 * IllegalArgumentException when the key is missing or holds null, and
 * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
 */
package com.obdalio.uicomponent.confirmdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ConfirmDialogFragmentArgs(
    val config: ConfirmDialogConfig
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable test runs first, so a type that implemented both would be stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
            result.putParcelable("config", this.config as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
            result.putSerializable("config", this.config as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmDialogConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Applies the same type check as toBundle, so fromSavedStateHandle can read the result back
     * under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
            result.set("config", this.config as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
            result.set("config", this.config as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmDialogConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDialogFragmentArgs {
            // Gives the bundle this class's loader so it can unparcel ConfirmDialogConfig.
            bundle.classLoader = ConfirmDialogFragmentArgs::class.java.classLoader
            val __config : ConfirmDialogConfig?
            if (bundle.containsKey("config")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
                    // Casting to the nullable type lets a stored null reach the check below and
                    // throw IllegalArgumentException rather than failing the cast.
                    __config = bundle.get("config") as ConfirmDialogConfig?
                    if (__config == null) {
                        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ConfirmDialogConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            return ConfirmDialogFragmentArgs(__config)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmDialogFragmentArgs {
            val __config : ConfirmDialogConfig?
            if (savedStateHandle.contains("config")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
                    // The indexed get takes its type from the declared ConfirmDialogConfig?
                    // variable.
                    __config = savedStateHandle["config"]
                    if (__config == null) {
                        throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ConfirmDialogConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            return ConfirmDialogFragmentArgs(__config)
        }
    }
}
