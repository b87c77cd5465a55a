/*
 * Modifier that connects a field to Compose autofill. It registers an AutofillNode in the autofill
 * tree, keeps the node's bounds up to date and requests or cancels autofill as focus changes.
 */
package com.obdalio.uicompose.autofill

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Offers the system autofill for [autofillTypes] while this field has focus; a chosen value is
 * handed to [onFill].
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): Modifier = composed {
    val autofill = LocalAutofill.current
    val autofillNode = AutofillNode(onFill = onFill, autofillTypes = autofillTypes)
    // The node has to be in the tree for a chosen value to reach onFill.
    LocalAutofillTree.current += autofillNode

    // The node's bounds are refreshed in window coordinates each time the field is positioned.
    this
        .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
        .onFocusChanged { focusState ->
            autofill?.run {
                // Reached only when LocalAutofill is non-null. Gaining focus requests autofill for
                // the node and losing focus cancels it.
                if (focusState.isFocused) {
                    requestAutofillForNode(autofillNode)
                } else {
                    cancelAutofillForNode(autofillNode)
                }
            }
        }
}
