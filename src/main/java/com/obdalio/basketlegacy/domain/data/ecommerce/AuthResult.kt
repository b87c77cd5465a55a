/*
 * Enumerates the possible outcomes of an authorisation, including an absent status.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

enum class AuthResult {
    AUTHORISED,
    REFUSED,
    CANCELLED,
    PENDING,
    ERROR,
    NO_STATUS
}
