/*
 * Holds the content of an empty state; only text must be passed, and it may be null, while the
 * header, raw animation and both buttons default to null.
 */
package com.obdalio.uicomponent.views.empty

import androidx.annotation.RawRes
import com.obdalio.base.core.Text

data class EmptyStateData(
    val text: Text?,
    @RawRes val animationId: Int? = null,
    val button: EmptyStateButton? = null,
    val header: Text? = null,
    val secondaryButton: EmptyStateButton? = null,
)
