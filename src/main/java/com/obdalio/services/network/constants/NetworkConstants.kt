/*
 * Holds shared-preference file names and keys, request header values and client defaults for the
 * network layer. PREFS_CUSTOMER_ID is the key Auth0AuthProcessor reads to decide whether to attach
 * a token.
 */
package com.obdalio.services.network.constants

object NetworkConstants {
    const val X_ANDROID_RESPONSE_SOURCE = "X-Android-Response-Source"
    const val KEY_SHARED_PREF_FOR_NETWORK = "network_pref"
    const val KEY_SHARED_PREF_FOR_DEFAULT = "caf_pref"
    const val PREFS_KEY_SESSION_ID = "SERVER_SESSION_ID"
    const val PREFS_CUSTOMER_ID = "CUSTOMER_ID"
    const val PREFS_KEY_USER_SESSION_ID = "SERVER_USER_SESSION_ID"
    const val PREFS_KEY_ASSORTMENT_ID = "SERVER_ASSORTMENT_ID"
    const val PREFS_KEY_STORE_ID = "SERVER_STORE_ID"

    const val APPLICATION_JSON_CONTENT_TYPE = "application/json"
    /**
     * Unlike the bare names and values around it, this constant holds a whole header line, both
     * name and value.
     */
    const val HEADER_CACHE_CONTROL_NO_CACHE = "Cache-Control: no-cache"
    const val PREFS_KEY_CURRENT_ENV = "PREFS_KEY_CURRENT_ENV"

    const val X_SOURCE = "JUMBO-APP"
    const val X_HTTP_FRAMEWORK = "Retrofit"

    const val DEFAULT_CONNECT_TIMEOUT = 10000
    const val DEFAULT_READ_TIMEOUT = 30000

    const val CACHE_SIZE = 10 * 1024 * 1024
}
