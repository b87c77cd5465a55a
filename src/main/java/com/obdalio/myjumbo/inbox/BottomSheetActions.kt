package com.obdalio.myjumbo.inbox

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Interface of actions connected to inbox list bottom sheet
 */
interface BottomSheetActions {
    /**
     * Handlers receive the dialog in which the option was tapped.
     */
    fun onOptionMarkAllMessagesAsReadClicked(dialog: BottomSheetDialog)
    fun onOptionRemoveAllMessagesClicked(dialog: BottomSheetDialog)
}
