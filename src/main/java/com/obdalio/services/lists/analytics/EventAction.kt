/*
 * Holds analytics event action strings; QUERY reuses the base tracker's shared query action value.
 */
package com.obdalio.services.lists.analytics

import com.obdalio.base.firebase.BaseEventAction

internal object EventAction {
    internal const val MAKE_PRIVATE = "make private"
    internal const val MAKE_PUBLIC = "make public"
    val QUERY = BaseEventAction.Values.QUERY.value
}
