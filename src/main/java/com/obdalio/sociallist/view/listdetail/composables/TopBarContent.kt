package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.obdalio.sociallist.view.listdetail.ListDetailScreenActions
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Creates the content of the top bar.
 * If there is no search in progress, displays the default label.
 *
 * If there is a search in progress, allows typing the query.
 *
 * @param state the [ListDetailScreenState] to decide between default and search states.
 * @param actions the [ListDetailScreenActions] to handle [ListDetailScreenState.Search.query] changes.
 *
 */
internal class TopBarContent(
  private val state: ListDetailScreenState,
  private val actions: ListDetailScreenActions
) {
  /**
   * Recomposes when state changes. Only a Search state shows the editable field; any other state
   * shows the fixed list label.
   */
  @OptIn(ExperimentalComposeUiApi::class)
  @Composable
  operator fun invoke() {
    if (state is ListDetailScreenState.Search) {

      // Remembered so the same FocusRequester stays attached to the field across recompositions; a
      // new one each time would leave the focus effect below aimed at a detached requester.
      val focusRequester = remember { FocusRequester() }
      val keyboardController = LocalSoftwareKeyboardController.current

      BasicTextField(
        value = state.query,
        onValueChange = remember(actions) { TopBarQueryChange(actions) },
        modifier = Modifier
          .focusRequester(focusRequester)
          .onKeyEvent(
            remember(state, actions, keyboardController) {
              // Rebuilt when state, actions or the keyboard controller change, so key handling
              // never reads a stale query. focusRequester is stable from remember, so it is not a
              // key.
              TopBarKeyEvent(state, actions, focusRequester, keyboardController)
            }
          ),
        singleLine = true,
        textStyle = KompasTheme.typography.paragraphSans,
        cursorBrush = SolidColor(KompasTheme.colors.colorPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
          onDone = remember(state, actions) { TopBarSubmit(state, actions) }
        ),
        decorationBox = TopBarSearchDecoration(
          state = state,
          actions = actions,
          keyboardController = keyboardController,
          focusRequester = focusRequester
        )
      )

      // Focus the search field whenever the state changes.
      LaunchedEffect(state) {
        // Keyed on state, so focus is requested again only when a state unequal to the previous
        // one arrives.
        focusRequester.requestFocus()
      }
    } else {
      Text(
        text = stringResource(id = com.obdalio.libraries.l10n.R.string.core_label_list),
        style = KompasTheme.typography.h4SansBold
      )
    }
  }
}
