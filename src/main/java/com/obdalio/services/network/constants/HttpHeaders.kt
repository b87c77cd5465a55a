/*
 * Holds header names shared by request code, with mixed casing that HTTP header matching ignores.
 * BEARER is not a header name but the Authorization scheme prefix that Auth0AuthProcessor joins to
 * the token with a space.
 */
package com.obdalio.services.network.constants

object HttpHeaders {
    const val ACCEPT = "Accept"
    const val CONTENT_TYPE = "Content-Type"
    const val BEARER = "Bearer"
    const val COOKIE = "cookie"
    const val SENSOR_DATA = "X-acf-sensor-data"
    const val SESSION_ID = "X-jumbo-token"
    const val AUTHORIZATION = "Authorization"
    const val X_SOURCE = "x-source"
    const val JMB_USER_SESSION = "jmb-user-session"
    const val HTTP_FRAMEWORK = "X-http-framework"
    const val USER_SESSION = "user-session"
    const val BASKET_MODE = "basket-mode"
    const val SET_COOKIE = "set-cookie"
}
