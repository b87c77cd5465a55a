/*
 * Defines the action strings for search query events and for switching a list between private and
 * public.
 */
package com.obdalio.sociallist.analytics

object EventAction {
    const val QUERY = "query"
    const val MAKE_PRIVATE = "make private"
    const val MAKE_PUBLIC = "make public"
}
