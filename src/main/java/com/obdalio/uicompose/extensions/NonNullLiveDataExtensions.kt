/*
 * Exposes a NonNullLiveData as Compose state of a non-null type.
 */
package com.obdalio.uicompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState

import com.obdalio.base.extensions.NonNullLiveData

@Composable
fun <T : Any> NonNullLiveData<T>.observeAsNonNullState(): State<T> {
  // Seeding with the current value keeps the state typed as T rather than T?.
  return observeAsState(value)
}
