/*
 * Pairs a button's label with the action it runs when clicked.
 */
package com.obdalio.uicomponent.views.empty

import com.obdalio.base.core.Text

data class EmptyStateButton(
    val label: Text,
    val onClick: () -> Unit,
)
