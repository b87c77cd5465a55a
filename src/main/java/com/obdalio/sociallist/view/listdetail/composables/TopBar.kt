package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Top bar of the list detail screen: back icon, the list label or the search field, and the
 * options icon.
 */
@Composable
internal fun TopBar(
  state: ListDetailScreenState,
  actions: ListDetailScreenActions
) {
  val backIcon = remember(actions) { TopBarBackIcon(actions) }
  val content = remember(state, actions) { TopBarContent(state, actions) }
  val actionsBox = remember(state, actions) { TopBarActions(state, actions) }
  TopAppBar(
    title = { content() },
    navigationIcon = { backIcon() },
    actions = { with(actionsBox) { invoke() } },
    backgroundColor = KompasTheme.colors.colorWhite,
    elevation = 0.dp
  )
}

/**
 * Sends every change of the search field to [ListDetailScreenActions.updateSearchQuery].
 */
internal class TopBarQueryChange(
  private val actions: ListDetailScreenActions
) : (String) -> Unit {
  override fun invoke(query: String) {
    actions.updateSearchQuery(query)
  }
}

/**
 * Searches for the typed query when the keyboard's done action is used, and hides the keyboard.
 */
internal class TopBarSubmit(
  private val state: ListDetailScreenState.Search,
  private val actions: ListDetailScreenActions
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    actions.search(state.query)
    scope.defaultKeyboardAction(androidx.compose.ui.text.input.ImeAction.Done)
  }
}

/**
 * Handles the enter key of a hardware keyboard like the done action: searches the query, hides the
 * keyboard and releases the focus. Other keys are left to the text field.
 */
internal class TopBarKeyEvent(
  private val state: ListDetailScreenState.Search,
  private val actions: ListDetailScreenActions,
  private val focusRequester: FocusRequester,
  private val keyboardController: SoftwareKeyboardController?
) : (KeyEvent) -> Boolean {
  override fun invoke(event: KeyEvent): Boolean {
    if (event.key != Key.Enter) return false
    if (event.type == KeyEventType.KeyUp) {
      actions.search(state.query)
      keyboardController?.hide()
      focusRequester.freeFocus()
    }
    return true
  }
}

/**
 * Wraps the search field: the field takes the free width, followed by a clear icon while a query is
 * typed. Clearing keeps the focus in the field.
 */
internal fun TopBarSearchDecoration(
  state: ListDetailScreenState.Search,
  actions: ListDetailScreenActions,
  keyboardController: SoftwareKeyboardController?,
  focusRequester: FocusRequester
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Box(modifier = Modifier.weight(1f)) {
      innerTextField()
    }
    if (state.query.isNotEmpty()) {
      IconButton(
        onClick = {
          actions.clearSearchQuery()
          focusRequester.requestFocus()
          keyboardController?.show()
        },
        content = ComposableSingletonsTopBarKt.clearIcon
      )
    }
  }
}
