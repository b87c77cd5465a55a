/*
 * Holds composable lambdas that are created once and reused: a snackbar renderer, a snackbar host
 * built on that renderer, and two swipe-action backgrounds. Each lambda gets all its state from
 * the caller's argument, so the object itself keeps no mutable state. The two swipe lambdas are
 * mirror images that differ only in text, icon, colour and alignment. Both read their progress
 * from the DismissState they are given.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.material.DismissState
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.components.SwipeActionItem
import com.obdalio.uicompose.snackbar.JumboSnackbar
import com.obdalio.uicompose.theme.KompasTheme

object `ComposableSingletons_RecipeCategoryDetailsScreenKt` {
  /**
   * Hands the SnackbarData straight to JumboSnackbar, so the message and action come from whatever
   * the host state is currently showing.
   */
  internal val jumboSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
      JumboSnackbar(
          snackbarData = snackbarData,
      )
  }

  /**
   * Every snackbar in this host is drawn through jumboSnackbar, so all of them get JumboSnackbar
   * styling.
   */
  internal val jumboSnackbarHost: @Composable (SnackbarHostState) -> Unit = { hostState ->
      SnackbarHost(
          hostState = hostState,
          snackbar = jumboSnackbar,
      )
  }

  /**
   * Reads dismissState.progress.fraction each time it recomposes, so the item follows how far the
   * current swipe has gone. The start alignment places it on the leading edge.
   */
  internal val addToListSwipeAction: @Composable (DismissState) -> Unit = { dismissState ->
      SwipeActionItem(
          progressFraction = dismissState.progress.fraction,
          title = stringResource(L10nR.string.swipe_add_to_List),
          iconResource = R.drawable.ic_heart,
          backgroundColor = KompasTheme.colors.colorWarning,
          alignment = Alignment.CenterStart,
      )
  }

  /**
   * Delete counterpart of addToListSwipeAction: same progress source, but end-aligned with the
   * trash icon and prominent colour.
   */
  internal val deleteSwipeAction: @Composable (DismissState) -> Unit = { dismissState ->
      SwipeActionItem(
          progressFraction = dismissState.progress.fraction,
          title = stringResource(L10nR.string.swipe_delete),
          iconResource = R.drawable.ic_trash,
          backgroundColor = KompasTheme.colors.colorProminent,
          alignment = Alignment.CenterEnd,
      )
  }
}
