/*
 * Throwable with no message or cause, so catch sites can only tell it apart by its type.
 */
package com.obdalio.services.account

class Auth0RegistrationException() : Throwable()
