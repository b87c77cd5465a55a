/*
 * Environment override that stores its selection under PG_PREFERENCES_KEY, using the given base
 * domain and alternatives.
 */
package com.obdalio.network.debug

import android.content.Context

class PublicGatewayEnvironmentOverride(
    context: Context,
    baseDomain: String,
    private val alternativeEnvironments: List<Environment>
) : EnvironmentOverride(context, PG_PREFERENCES_KEY, baseDomain, alternativeEnvironments)
