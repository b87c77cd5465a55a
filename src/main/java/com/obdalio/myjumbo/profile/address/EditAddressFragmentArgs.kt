/*
 * Holds the two required arguments of an address-editing screen, an AddressType and a UserProfile,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "type" and
 * "userProfile". toBundle and toSavedStateHandle store each value as Parcelable if its declared
 * class implements Parcelable, else as Serializable, and throw UnsupportedOperationException if it
 * is neither. fromBundle and fromSavedStateHandle read the same keys back and throw
 * IllegalArgumentException when a key is absent or holds null. The key strings must stay identical
 * on the writing and reading sides.
 */
package com.obdalio.myjumbo.profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.services.account.user.UserProfile
import java.io.Serializable

/**
 * Neither property is nullable or has a default, so both readers demand that both keys be present.
 */
data class EditAddressFragmentArgs(
    val type: AddressType,
    val userProfile: UserProfile
) : NavArgs {
    /**
     * Builds a new Bundle on each call; the class checks test the declared types, so the branch
     * taken is fixed per type whatever the runtime value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // AddressType is an enum that does not implement Parcelable, and every enum is
        // Serializable, so this test fails and the next branch stores it with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(AddressType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // UserProfile goes through putParcelable if its class implements Parcelable, otherwise
        // putSerializable; each cast runs only after its matching check has passed.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putParcelable("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.putSerializable("userProfile", this.userProfile as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle with set, using the same keys that
     * fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(AddressType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.set("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
            result.set("userProfile", this.userProfile as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfile::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            // The Bundle uses this loader when it unparcels app classes such as a Parcelable
            // UserProfile; without it the read could fail to find the class.
            bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
            // Assigned only on the success path; every other branch throws, so the value is
            // definitely set before the constructor call.
            val __type : AddressType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
                    // bundle.get returns an untyped object; the cast throws ClassCastException if
                    // the key holds something other than an AddressType, and gives null if null
                    // was stored.
                    __type = bundle.get("type") as AddressType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddressType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key holding null both throw IllegalArgumentException, with
                // different messages.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __userProfile : UserProfile?
            if (bundle.containsKey("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    __userProfile = bundle.get("userProfile") as UserProfile?
                    if (__userProfile == null) {
                        throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
            }
            // Each missing or null case threw above, so both locals are smart-cast to non-null for
            // the constructor.
            return EditAddressFragmentArgs(__type, __userProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAddressFragmentArgs {
            val __type : AddressType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
                    // Since contains already confirmed the key, a null result here means null
                    // itself was stored under "type".
                    __type = savedStateHandle.get<AddressType?>("type")
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AddressType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __userProfile : UserProfile?
            if (savedStateHandle.contains("userProfile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    __userProfile = savedStateHandle.get<UserProfile?>("userProfile")
                    if (__userProfile == null) {
                        throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Checks run type first, then userProfile, so when both keys are missing the error
                // names type.
                throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
            }
            return EditAddressFragmentArgs(__type, __userProfile)
        }
    }
}
