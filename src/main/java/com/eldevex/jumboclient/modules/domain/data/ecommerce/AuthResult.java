/*
 * Lists six possible outcome states, with no attached data or behaviour.
 */
package com.eldevex.jumboclient.modules.domain.data.ecommerce;

public enum AuthResult {

    AUTHORISED,
    REFUSED,
    CANCELLED,
    PENDING,
    ERROR,
    NO_STATUS
}
