package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon

/**
 * Displays the go back arrow.
 * Calls [ListDetailScreenActions.onBackPressed] when clicked.
 *
 * @param actions the [ListDetailScreenActions] that has the [ListDetailScreenActions.onBackPressed].
 */
internal class TopBarBackIcon(
  private val actions: ListDetailScreenActions
) {
  @Composable
  operator fun invoke() {
    // contentDescription is null, so accessibility services get no label for this icon. The click
    // handler is actions.onBackPressed as read at composition time.
    TopAppBarActionIcon(
      onClick = actions.onBackPressed,
      painter = painterResource(id = R.drawable.ic_back_button),
      contentDescription = null,
      tint = KompasTheme.colors.colorBlack
    )
  }
}
