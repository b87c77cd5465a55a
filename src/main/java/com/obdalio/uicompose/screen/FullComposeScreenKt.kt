/*
 * Picks what a full screen shows: a loading view first, then an error view, otherwise the content.
 * The view-model overload observes the loading and error LiveData as Compose state and passes
 * their current values to the flag-based overload.
 */
@file:JvmName("FullComposeScreenKt")

package com.obdalio.uicompose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.obdalio.base.core.AsyncViewModel
import com.obdalio.base.error.ErrorLayoutData
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.extensions.observeAsNonNullState
import com.obdalio.uicompose.extensions.toScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar

@Composable
fun FullComposeScreen(
    isLoading: Boolean,
    errorData: ErrorLayoutData,
    isErrorVisible: Boolean,
    content: @Composable () -> Unit,
    loading: @Composable () -> Unit = { FullScreenProgressBar() },
    error: @Composable ((ErrorLayoutData) -> Unit) =
        { data -> ErrorView(data.toScreenErrorModel()) }
) {
    // Loading is checked first, so while isLoading is true the error view stays hidden even if
    // isErrorVisible is also true.
    when {
        isLoading -> {
            loading()
        }
        isErrorVisible -> {
            error.invoke(errorData)
        }
        else -> {
            content()
        }
    }
}

@Composable
fun FullComposeScreen(
    viewModel: AsyncViewModel,
    content: @Composable () -> Unit
) {
    // Starts as true, so the loading composable shows until the LiveData emits its first value.
    val isLoading: State<Boolean> = viewModel.loading.observeAsState(true)
    val errorData: State<ErrorLayoutData> = viewModel.errorViewModel.errorLiveData.observeAsNonNullState()
    val isErrorVisible: State<Boolean> = viewModel.errorViewModel.visibility.observeAsNonNullState()
    FullComposeScreen(
        isLoading.value,
        errorData.value,
        isErrorVisible.value,
        content)
}
