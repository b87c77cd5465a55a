/*
 * Supplies a NavDirections for the global action R.id.action_global_go_to_sup_info; the private
 * constructor leaves only the companion function usable.
 */
package com.obdalio.sup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavSupDirections private constructor() {

    public companion object {
        public fun actionGlobalGoToSupInfo(): NavDirections {
            return ActionOnlyNavDirections(
                actionId = R.id.action_global_go_to_sup_info
            )
        }
    }
}
