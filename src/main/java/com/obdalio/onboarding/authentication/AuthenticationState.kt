/*
 * Immutable snapshot the authentication view model publishes: pending one-shot events, whether to
 * close, and optional success or error text.
 */
package com.obdalio.onboarding.authentication

import com.obdalio.base.core.Text
import com.obdalio.libraries.authentication.models.AuthenticationEvent

internal data class AuthenticationState(
    val events: Set<AuthenticationEvent> = emptySet(),
    val shouldClose: Boolean = false,
    val successText: Text? = null,
    val errorText: Text? = null,
)
