/*
 * Turns a validation error into display text during composition by resolving its string resource
 * with its format arguments.
 */
package com.obdalio.uicompose.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdalio.base.validation.ValidatorResult

@Composable
@Suppress("UNCHECKED_CAST")
fun ValidatorResult.Error.message(): String = stringResource(messageId, *(formatArgs as Array<out Any>))
