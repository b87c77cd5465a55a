/*
 * Builds argument-free NavDirections for three navigation actions, each wrapping one action id
 * from R; the private constructor leaves the companion functions as the only entry point.
 */
package com.obdalio.myjumbo.new_screen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.myjumbo.R

class NewMyJumboFragmentDirections private constructor() {
  companion object {
    public fun actionMyJumboToChangeHomeStore(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myJumbo_to_changeHomeStore)

    public fun actionMyJumboToOrderAlarmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myJumbo_to_orderAlarmFragment)

    public fun actionMyJumboToExtras(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myJumbo_to_extras)
  }
}
