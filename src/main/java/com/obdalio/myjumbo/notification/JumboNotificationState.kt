/*
 * Immutable display state for the details screen, with every field defaulting to null.
 */
package com.obdalio.myjumbo.notification

data class JumboNotificationState(
    val title: String? = null,
    val fullDescription: String? = null,
    val imageUrl: String? = null,
    val actionText: String? = null,
    val actionUrl: String? = null
)
