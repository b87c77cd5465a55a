/*
 * Holds the two navigation arguments of the contact-info edit screen and converts them to and from
 * a Bundle or a SavedStateHandle, under the keys "userProfile" and "isCMRSpecialFlow". The write
 * methods choose between Parcelable and Serializable storage by checking at runtime which
 * interface UserProfile implements, and the read methods undo that choice. On read, the profile is
 * required and must be non-null, while the flag falls back to false when its key is absent. Each
 * write method and its matching read method must use the same key strings, or values no longer
 * survive the round trip.
 */
package com.obdalio.myjumbo.profile.contactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.account.user.UserProfile
import java.io.Serializable

data class EditContactInfoFragmentArgs(
    val userProfile: UserProfile,
    val isCMRSpecialFlow: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. If UserProfile implements neither, the method throws instead of returning a
        // partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putParcelable("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putSerializable("userProfile", this.userProfile as Serializable)
        } else {
            throw UnsupportedOperationException(
                    UserProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The flag is always written, so fromBundle never takes its default branch when it reads a
        // Bundle built here.
        result.putBoolean("isCMRSpecialFlow", this.isCMRSpecialFlow)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same type test as toBundle, so a SavedStateHandle stores the profile in
        // the same form as a Bundle.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.set("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.set("userProfile", this.userProfile as Serializable)
        } else {
            throw UnsupportedOperationException(
                    UserProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("isCMRSpecialFlow", this.isCMRSpecialFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditContactInfoFragmentArgs {
            // The class loader is set before any read so the stored profile can be unmarshalled as
            // a UserProfile.
            bundle.setClassLoader(EditContactInfoFragmentArgs::class.java.classLoader)
            val __userProfile : UserProfile?
            if (bundle.containsKey("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    // Bundle.get returns an untyped object. Casting to UserProfile? lets a stored
                    // null reach the explicit null check below instead of failing at the cast.
                    __userProfile = bundle.get("userProfile") as UserProfile?
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userProfile == null) {
                    throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing profile key is an error, unlike the flag, which has a default.
                throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
            }
            val __isCMRSpecialFlow : Boolean
            // Example: a Bundle that holds only "userProfile" yields isCMRSpecialFlow = false.
            if (bundle.containsKey("isCMRSpecialFlow")) {
                __isCMRSpecialFlow = bundle.getBoolean("isCMRSpecialFlow")
            } else {
                __isCMRSpecialFlow = false
            }
            return EditContactInfoFragmentArgs(__userProfile, __isCMRSpecialFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditContactInfoFragmentArgs {
            val __userProfile : UserProfile?
            if (savedStateHandle.contains("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    __userProfile = savedStateHandle.get<UserProfile?>("userProfile")
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userProfile == null) {
                    throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
            }
            // This is nullable because SavedStateHandle.get can return null for a key that is
            // present, and the check below rejects that case. In fromBundle, getBoolean cannot
            // yield null.
            val __isCMRSpecialFlow : Boolean?
            if (savedStateHandle.contains("isCMRSpecialFlow")) {
                __isCMRSpecialFlow = savedStateHandle.get<Boolean>("isCMRSpecialFlow")
                if (__isCMRSpecialFlow == null) {
                    throw
                    IllegalArgumentException("Argument \"isCMRSpecialFlow\" of type boolean does not support null values")
                }
            } else {
                __isCMRSpecialFlow = false
            }
            return EditContactInfoFragmentArgs(__userProfile, __isCMRSpecialFlow)
        }
    }
}
