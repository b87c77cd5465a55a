/*
 * The single category under which all change-quantity events are reported.
 */
package com.obdalio.sociallist.tracking

import com.obdalio.base.firebase.BaseEventCategory

enum class ChangeQuantityEventCategory(override val value: String) : BaseEventCategory {
    ECOMMERCE("ecommerce")
}
