/*
 * Describes an error layout's texts and optional button; onClick() runs the stored callback only
 * if one is set.
 */
package com.obdalio.base.error

import com.obdalio.base.core.Text

data class ErrorLayoutData(
    val mainText: Text,
    val subText: Text,
    val buttonText: Text?,
    val buttonUrl: String?,
    val buttonDrawable: Int = 0,
    val resetOnClick: Boolean = true,
    val onClick: (() -> Unit)? = null
) {
    fun onClick() {
        onClick?.invoke()
    }
}
