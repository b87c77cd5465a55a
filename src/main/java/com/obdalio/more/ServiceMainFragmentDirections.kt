/*
 * Builds the NavDirections for the four outgoing actions of the service main fragment. Three
 * actions carry no arguments, so they wrap only their action id in ActionOnlyNavDirections. The
 * settings action needs a group string, so it uses a private data class that packs that string
 * into the argument bundle.
 */
package com.obdalio.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ServiceMainFragmentDirections private constructor() {
  companion object {
    fun actionServiceMainFragmentToCustomerServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceMainFragment_to_customerServiceFragment)

    fun actionServiceMainFragmentToStoreFinderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceMainFragment_to_storeFinderFragment)

    fun actionServiceMainFragmentToSettingsFragment(argGroup: String): NavDirections =
        ActionServiceMainFragmentToSettingsFragment(argGroup)

    fun actionServiceMainFragmentToCustomerServiceAemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceMainFragment_to_customerServiceAemFragment)
  }

  /**
   * As a data class, two directions with the same argGroup compare equal.
   */
  private data class ActionServiceMainFragmentToSettingsFragment(
    val argGroup: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_serviceMainFragment_to_settingsFragment

    /**
     * Because this is a getter, every read builds a new Bundle that holds argGroup under the key
     * "arg_group".
     */
    override val arguments: Bundle get() {
      return Bundle().apply {
        putString("arg_group", this@ActionServiceMainFragmentToSettingsFragment.argGroup)
      }
    }
  }
}
