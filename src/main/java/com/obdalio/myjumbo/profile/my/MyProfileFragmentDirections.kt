/*
 * Builds the navigation requests that leave the my-profile screen, each pairing an action id with
 * a Bundle of arguments. Callers reach them only through the companion functions, which return the
 * NavDirections type. Actions without arguments use ActionOnlyNavDirections, and the others use a
 * private data class holding their values. Each read of arguments builds a fresh Bundle from those
 * values.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.profile.address.AddressType
import com.obdalio.services.account.user.UserProfile
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so only the companion object is used.
 */
class MyProfileFragmentDirections private constructor() {
  /**
   * The email goes into the Bundle under the key "email". As a data class, two requests with the
   * same email compare equal.
   */
  private data class ActionMyProfileToIshChangePassword(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myProfile_to_ish_changePassword

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * This has the same shape as the class above, differing only in its action id.
   */
  private data class ActionMyProfileToChangePassword(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myProfile_to_changePassword

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionMyProfileToEditContactInfo(
    public val userProfile: UserProfile,
    public val isCMRSpecialFlow: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myProfile_to_editContactInfo

    /**
     * The cast warning is suppressed because a runtime check on the class picks the branch, so
     * each cast runs only after its check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both goes in as Parcelable. A type
        // implementing neither throws on each read of arguments, not when the request is built.
        if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
          result.putParcelable("userProfile", this.userProfile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
          result.putSerializable("userProfile", this.userProfile as Serializable)
        } else {
          throw UnsupportedOperationException(UserProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written even when false. For example,
        // actionMyProfileToEditContactInfo(profile) yields userProfile plus
        // isCMRSpecialFlow=false.
        result.putBoolean("isCMRSpecialFlow", this.isCMRSpecialFlow)
        return result
      }
  }

  private data class ActionMyProfileFragmentToEditAddressFragment(
    public val type: AddressType,
    public val userProfile: UserProfile,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myProfileFragment_to_editAddressFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each argument gets its own Parcelable-then-Serializable check, in order. If AddressType
        // fails, userProfile is never packed.
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
  }

  public companion object {
    public fun actionMyProfileToIshChangePassword(email: String): NavDirections =
        ActionMyProfileToIshChangePassword(email)

    public fun actionMyProfileToChangePassword(email: String): NavDirections =
        ActionMyProfileToChangePassword(email)

    /**
     * This action has no arguments, so it carries only the action id and an empty Bundle.
     */
    public fun actionMyProfileToChangeHomeStore(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfile_to_changeHomeStore)

    /**
     * The default false matches the data class default, so leaving it out gives an equal request.
     */
    public fun actionMyProfileToEditContactInfo(userProfile: UserProfile, isCMRSpecialFlow:
        Boolean = false): NavDirections = ActionMyProfileToEditContactInfo(userProfile,
        isCMRSpecialFlow)

    public fun actionMyProfileFragmentToEditAddressFragment(type: AddressType, userProfile:
        UserProfile): NavDirections = ActionMyProfileFragmentToEditAddressFragment(type,
        userProfile)

    public fun actionMyProfileFragmentToOrderAlarm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_orderAlarm)

    /**
     * Like the order-alarm action above, this takes no arguments and needs only its action id.
     */
    public fun actionMyProfileFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myProfileFragment_to_deleteAccountFragment)
  }
}
