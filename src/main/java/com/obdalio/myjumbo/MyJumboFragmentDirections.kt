/*
 * Builds the navigation directions for the three actions that leave this screen. Each one wraps an
 * action id with no arguments, and the private constructor makes the companion the only way in.
 */
package com.obdalio.myjumbo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MyJumboFragmentDirections private constructor() {
    companion object {
        fun actionMyJumboToChangeHomeStore(): NavDirections = ActionOnlyNavDirections(R.id.action_myJumbo_to_changeHomeStore)

        fun actionMyJumboToOrderAlarmFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myJumbo_to_orderAlarmFragment)

        fun actionMyJumboToAuth0(): NavDirections = ActionOnlyNavDirections(R.id.action_myJumbo_to_auth0)
    }
}
