package com.obdalio.uicompose.containers

import androidx.compose.runtime.Composable

// Shared composable lambda instances for BottomSheetWrapper.kt.
internal object `ComposableSingletons_BottomSheetWrapperKt` {
  /**
   * Empty composable that emits nothing; one instance is shared by every use.
   */
  val emptyBackgroundContent: @Composable () -> Unit = {}
}
