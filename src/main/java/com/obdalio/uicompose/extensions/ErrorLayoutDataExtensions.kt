/*
 * Maps shared error layout data onto the Compose screen error model, one field at a time.
 */
package com.obdalio.uicompose.extensions

import com.obdalio.base.error.ErrorLayoutData
import com.obdalio.uicompose.model.ScreenErrorModel

fun ErrorLayoutData.toScreenErrorModel(): ScreenErrorModel {
  return ScreenErrorModel(
    title = mainText,
    subtitle = subText,
    buttonTitle = buttonText,
    onRetry = onClick
  )
}
