/*
 * Builds the navigation action from the change-password screen to the lost-password screen,
 * passing an optional email as an argument.
 */
package com.obdalio.myjumbo.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.myjumbo.R

class ChangePasswordFragmentDirections private constructor() {
  private data class ActionChangePasswordToLostPassword(
    val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_changePassword_to_lostPassword

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null email is still written under the "email" key, so the key is always present in the
        // bundle.
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionChangePasswordToLostPassword(email: String? = null): NavDirections =
        ActionChangePasswordToLostPassword(email)
  }
}
