/*
 * Holds private string keys for the success and error outcomes of registration, users-me and
 * profile fetches, plus the authentication component and screen labels.
 */
package com.obdalio.services.account

private const val REGISTRATION_SUCCESS = "REGISTRATION_SUCCESS"
private const val REGISTRATION_ERROR = "REGISTRATION_ERROR"

private const val USERS_ME_SUCCESS = "USERS_ME_SUCCESS"
private const val USERS_ME_ERROR = "USERS_ME_ERROR"

private const val GET_PROFILE_SUCCESS = "GET_PROFILE_SUCCESS"
private const val GET_PROFILE_ERROR = "GET_PROFILE_ERROR"

private const val AUTH_COMPONENT = "authentication"
private const val AUTH_SCREEN = "authentication"
