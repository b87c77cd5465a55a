/*
 * Screen state as loading, success or error; Nothing and covariance let each fit any
 * ScreenModel<T, E>.
 */
package com.obdalio.uicompose.model

sealed class ScreenModel<out T, out E : ScreenErrorModel> {

    object Loading : ScreenModel<Nothing, Nothing>()
    data class Success<out T : Any>(val data: T) : ScreenModel<T, Nothing>()
    data class Error<out E : ScreenErrorModel>(val error: E) : ScreenModel<Nothing, E>()

}
