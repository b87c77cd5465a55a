/*
 * Shows a composable as a modal bottom sheet from a fragment by adding a ComposeView to the
 * activity's content view. The wrapper starts the sheet hidden and opens it once on first
 * composition. When the sheet is hidden again, the wrapper removes that same ComposeView from its
 * parent. Both the close function handed to the content and the back handler hide the sheet in a
 * coroutine.
 */
package com.obdalio.uicompose.containers

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.obdalio.uicompose.theme.KompasTheme
import kotlinx.coroutines.launch

/**
 * Shows [content] in a modal bottom sheet over the activity. The content gets a function that
 * closes the sheet; once hidden, the sheet's view is removed again.
 */
fun Fragment.showAsBottomSheet(content: @Composable (closeBottomSheet: () -> Unit) -> Unit) {
    // If the activity has no content view, nothing is added and the call returns without showing
    // anything.
    val viewGroup = requireActivity().findViewById<ViewGroup>(android.R.id.content) ?: return
    viewGroup.addView(
        ComposeView(viewGroup.context).apply {
            setContent {
                KompasTheme {
                    BottomSheetWrapper(viewGroup, this, content)
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheetWrapper(
    parent: ViewGroup,
    composeView: ComposeView,
    content: @Composable (closeBottomSheet: () -> Unit) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    var isSheetOpened by remember { mutableStateOf(false) }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = KompasTheme.padding.none,
        sheetContent = {
            content { coroutineScope.launch { sheetState.hide() } }
        },
        content = `ComposableSingletons_BottomSheetWrapperKt`.emptyBackgroundContent,
    )

    // Back presses are taken only while the sheet is visible, and then they hide it instead of
    // going further.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }

    // Opens the sheet on first composition; when it is hidden again, its view is removed.
    LaunchedEffect(sheetState.currentValue) {
        // The effect reruns on each settled sheet value. The first Hidden, with the flag false,
        // sets the flag and shows the sheet. A later Hidden finds the flag true and removes the
        // view.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (isSheetOpened) {
                parent.removeView(composeView)
            } else {
                isSheetOpened = true
                sheetState.show()
            }
        }
    }
}
