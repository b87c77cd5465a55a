/*
 * Exposes the same global action under this fragment's directions class by delegating to
 * NavSupDirections.
 */
package com.obdalio.sup

import androidx.navigation.NavDirections

public class SupInfoBottomSheetDialogFragmentDirections private constructor() {

    public companion object {
        public fun actionGlobalGoToSupInfo(): NavDirections =
            NavSupDirections.actionGlobalGoToSupInfo()
    }
}
