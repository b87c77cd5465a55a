/*
 * Defines Koin string qualifiers, each selecting a dependency binding by a fixed name. JvmName
 * fixes the Java-facing class name that holds these top-level values.
 */
@file:JvmName("RemoteLoggerKt")

package com.obdalio.base.logger

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

public val REMOTE_LOGGER_INTERCEPTOR: StringQualifier = named("remote_logger_interceptor")

public val REMOTE_LOGGER_NETWORK_INTERCEPTOR: StringQualifier =
    named("remote_logger_network_interceptor")

public val REMOTE_LOGGER_EVENT_LISTENER: StringQualifier = named("remote_logger_event_listener")

public val NETWORK_MODE_INTERCEPTOR: StringQualifier = named("network_mode_interceptor")
