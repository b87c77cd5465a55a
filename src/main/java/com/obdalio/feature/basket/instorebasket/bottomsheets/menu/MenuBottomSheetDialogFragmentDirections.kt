/*
 * Builds the navigation action that opens the sorting bottom sheet from the menu. The private
 * constructor leaves the companion factory as the only way in.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.feature.basket.R

class MenuBottomSheetDialogFragmentDirections private constructor() {
    companion object {
        fun actionOpenChangeSortingBottomSheetDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_open_changeSortingBottomSheetDialogFragment)
    }
}
