/*
 * Builds a JumboNotificationState from the notification once, at construction, and exposes it as a
 * StateFlow that no code here changes afterwards.
 */
package com.obdalio.myjumbo.notification

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.notification.JumboNotification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class JumboNotificationDetailsViewModel(
    notification: JumboNotification
) : CoroutineBaseViewModel() {
    private val _state = MutableStateFlow(
        JumboNotificationState(
            title = notification.title,
            fullDescription = notification.message,
            imageUrl = notification.imageUrl,
            // Without an explicit action text, the link itself is shown on the button
            actionText = notification.actionText ?: notification.actionLink,
            actionUrl = notification.actionLink
        )
    )
    /**
     * Exposed as the read-only StateFlow type, so observers cannot assign to it.
     */
    val state: StateFlow<JumboNotificationState> = _state
}
