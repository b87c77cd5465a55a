package com.obdalio.sociallist.view.mylists

/**
 * Restores the list removed last, used by the undo action of the delete snackbar.
 */
interface UndoDeleteList {
    fun undeleteLastRemovedList()
}
