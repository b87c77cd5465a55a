/*
 * Supplies the default NetworkErrorsContainer, where each instance creates its own NetworkEvent
 * for each of three event types: EventClearSession, EventBannedUser and EventUpdateVersion.
 */
package com.obdalio.network.client.error

import com.obdalio.network.client.EventBannedUser
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.EventUpdateVersion
import com.obdalio.network.core.NetworkEvent

class DefaultNetworkErrorsContainer : NetworkErrorsContainer {
    override val onSessionCleared = NetworkEvent<EventClearSession>()
    override val onBlockedSuspendedUser = NetworkEvent<EventBannedUser>()
    override val onVersionUpdate = NetworkEvent<EventUpdateVersion>()
}
