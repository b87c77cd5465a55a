package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R
import com.obdalio.services.lists.data.ListType
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

/**
 * Creates the actions box content.
 *
 * Shows a more option if the [ListDetailScreenState.Result.socialList]
 * is a [ListType.JUMBO_LIST] or a [ListType.SOCIAL_LIST].
 *
 * Calls [ListDetailScreenActions.showOptions] when clicked.
 *
 * @param state the [ListDetailScreenState] to decide between the active or inactive states.
 * @param actions the [ListDetailScreenActions] to handle the click event.
 */
internal class TopBarActions(
  private val state: ListDetailScreenState,
  private val actions: ListDetailScreenActions
) {
  @Composable
  operator fun RowScope.invoke() {
    // The smart cast to Result is what allows socialList to be read. Any other state, or any other
    // list type, shows no icon, leaving the row empty.
    if (
      state is ListDetailScreenState.Result
      && (
        state.socialList.type == ListType.JUMBO_LIST
          || state.socialList.type == ListType.SOCIAL_LIST
        )
    ) {
      // Remembered on actions so recompositions reuse one click object. A new actions instance
      // yields a new one.
      TopAppBarActionIcon(
        onClick = remember(actions) { TopBarShowOptions(actions) },
        painter = painterResource(id = R.drawable.ic_more_vertical),
        contentDescription = null,
        tint = KompasTheme.colors.colorBlack
      )
    }
  }
}
