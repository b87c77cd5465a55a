/*
 * Lists the two outcomes of a list deletion, which handleDeleteListEvent turns into a snackbar or
 * an error dialog.
 */
package com.obdalio.sociallist.view.mylists

sealed class DeleteListEvent {
  object ErrorDeletingList : DeleteListEvent()
  object ListDeleted : DeleteListEvent()
}
