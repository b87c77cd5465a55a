/*
 * Describes a UI error by optional string resource ids or plain text.
 */
package com.obdalio.order.ui.models

import androidx.annotation.StringRes

data class OrderUiError(
    @StringRes val titleRes: Int?,
    @StringRes val descriptionRes: Int?,
    val description: String? = null
)
