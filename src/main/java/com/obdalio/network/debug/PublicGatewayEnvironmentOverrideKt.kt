/*
 * Preference key under which the public gateway override stores its chosen environment.
 */
@file:JvmName("PublicGatewayEnvironmentOverrideKt")

package com.obdalio.network.debug

const val PG_PREFERENCES_KEY = "publicGatewayEnvironmentOverride"
