/*
 * Declares three network events an implementer must supply: version updates, blocked or suspended
 * users, and cleared sessions, each with its own event type.
 */
package com.obdalio.network.client.error

import com.obdalio.network.client.EventBannedUser
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.EventUpdateVersion
import com.obdalio.network.core.NetworkEvent

interface NetworkErrorsContainer {
    val onVersionUpdate: NetworkEvent<EventUpdateVersion>
    val onBlockedSuspendedUser: NetworkEvent<EventBannedUser>
    val onSessionCleared: NetworkEvent<EventClearSession>
}
