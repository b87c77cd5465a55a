package com.obdalio.libraries.authentication.models

import java.util.UUID

/**
 * Authentication event carrying an engine that gives an additional navigation instruction
 */
class AuthenticationEvent(
    val engine: AuthenticationEventEngine,
    val id: String = UUID.randomUUID().toString()
)
