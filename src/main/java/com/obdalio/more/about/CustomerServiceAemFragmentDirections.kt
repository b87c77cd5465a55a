/*
 * Builds the NavDirections for the action_serviceMainFragment_to_settingsFragment action. The
 * group string goes under arg_group, the key that SettingsFragment's companion also writes.
 */
package com.obdalio.more.about

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.more.R

class CustomerServiceAemFragmentDirections private constructor() {
  private data class ActionServiceMainFragmentToSettingsFragment(
    val argGroup: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_serviceMainFragment_to_settingsFragment

    /**
     * Builds a fresh Bundle on every read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("arg_group", this.argGroup)
      return result
    }
  }

  companion object {
    fun actionServiceMainFragmentToSettingsFragment(argGroup: String): NavDirections =
        ActionServiceMainFragmentToSettingsFragment(argGroup)
  }
}
