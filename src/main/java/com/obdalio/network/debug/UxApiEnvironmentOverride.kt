/*
 * Environment override that stores its selection under UX_API_PREFERENCES_KEY, using the given
 * base domain and alternatives.
 */
package com.obdalio.network.debug

import android.content.Context

class UxApiEnvironmentOverride(
    context: Context,
    baseDomain: String,
    private val alternativeEnvironments: List<Environment>
) : EnvironmentOverride(context, UX_API_PREFERENCES_KEY, baseDomain, alternativeEnvironments)
