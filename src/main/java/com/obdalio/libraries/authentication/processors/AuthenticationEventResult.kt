/*
 * Navigation targets that the event processors can pick after authentication.
 */
package com.obdalio.libraries.authentication.processors

enum class AuthenticationEventResult {
    MY_JUMBO,
    BASKET,
    DEFAULT
}
