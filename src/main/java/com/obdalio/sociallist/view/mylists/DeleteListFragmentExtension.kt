/*
 * Turns a DeleteListEvent into UI feedback for any Fragment that also implements
 * DeleteListCapableFragment. A successful delete shows a snackbar with an undo action, and a
 * failed delete shows an error dialog.
 */
package com.obdalio.sociallist.view.mylists

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.views.custom_snackbar.IndefiniteSnackbar

fun <T> T.handleDeleteListEvent(
    event: DeleteListEvent,
    view: View,
    undoDeleteList: UndoDeleteList
)
    where T : Fragment, T : DeleteListCapableFragment {
    when (event) {
        DeleteListEvent.ListDeleted -> {
            // The undo action calls undeleteLastRemovedList, and the count argument is fixed at
            // "1" because each event covers a single list.
            IndefiniteSnackbar.makeSnackbarWithActionButton(
                view,
                getString(R.string.socialList_cleared_undo, "1"),
                getString(R.string.snackbar_undo),
                { undoDeleteList.undeleteLastRemovedList() }
            ).show()
        }
        DeleteListEvent.ErrorDeletingList -> {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.socialList_dialog_error_title_deleteList)
            builder.setMessage(R.string.socialList_dialog_error_message_deleteList)
            builder.setPositiveButton(R.string.socialList_dialog_error_button_deleteList) { _, _ -> onResume() }
            builder.create()
            builder.show()
        }

    }
}
