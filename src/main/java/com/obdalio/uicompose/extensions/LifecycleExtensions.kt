/*
 * Turns a Lifecycle's events into Compose state, so a composable recomposes with the latest event
 * while it stays in composition.
 */
package com.obdalio.uicompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
  // Holds ON_ANY until the observer delivers its first event.
  val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
  // Keyed on the lifecycle, so a different lifecycle disposes the old observer before registering
  // a new one.
  DisposableEffect(this) {
    val observer = LifecycleEventObserver { _, event ->
      state.value = event
    }
    this@observeAsState.addObserver(observer)
    onDispose {
      this@observeAsState.removeObserver(observer)
    }
  }
  return state
}
