/*
 * Chooses what a screen shows from the current ScreenModel value. Subclasses supply the success,
 * loading and error composables, and ComposeScreen calls one of them on each composition.
 */
package com.obdalio.uicompose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.model.ScreenModel

abstract class FullComposeScreen<T : Any, E : ScreenErrorModel> {

    @Composable
    fun ComposeScreen(state: State<ScreenModel<T, E>>) {
        // Reading state.value during composition makes this recompose whenever the state changes.
        when (val screenState = state.value) {
            is ScreenModel.Error -> ErrorScreen(screenState.error)
            ScreenModel.Loading -> LoadingScreen()
            is ScreenModel.Success -> SuccessScreen(screenState.data)
            else -> {
                // Do Nothing
            }
        }
    }

    @Composable
    protected abstract fun SuccessScreen(data: T)

    @Composable
    protected abstract fun LoadingScreen()

    @Composable
    protected abstract fun ErrorScreen(error: E)
}
