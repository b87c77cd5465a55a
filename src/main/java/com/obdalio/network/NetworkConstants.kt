package com.obdalio.network

/**
 * Class with constant values of network.
 */
object NetworkConstants {

    const val DEFAULT_CONNECT_TIMEOUT = 10000
    const val DEFAULT_READ_TIMEOUT = 30000

    /**
     * The delegates write to both this file and network_pref but read only from this one, so this
     * file holds the values in use.
     */
    const val KEY_SHARED_PREF_FOR_DEFAULT = "caf_pref"

    /**
     * Preference to store Network data
     */
    const val KEY_SHARED_PREF_FOR_NETWORK = "network_pref"

    /**
     * Keys used in both preference files; renaming one leaves values stored under the old key
     * unread.
     */
    const val PREFS_KEY_SESSION_ID = "SERVER_SESSION_ID"
    const val PREFS_KEY_ASSORTMENT_ID = "SERVER_ASSORTMENT_ID"
    const val PREFS_KEY_STORE_ID = "SERVER_STORE_ID"

    /**
     * Api headers
     */
    const val HTTP_HEADER_DATE = "Date"
    const val X_HTTP_FRAMEWORK = "Retrofit"

    /**
     * The source of a response from a cache.
     */
    const val CACHE_HEADER_VALUE = "CACHE"

    /**
     * Application json string
     */
    const val APPLICATION_JSON_CONTENT_TYPE = "application/json"

    /**
     * Header cache control no cache
     */
    const val HEADER_CACHE_CONTROL_NO_CACHE = "Cache-Control: no-cache"

    /**
     * Gzip encoding
     */
    const val GZIP_ENCODING = "gzip"

    /**
     * The source of a response.
     */
    const val X_ANDROID_RESPONSE_SOURCE = "X-Android-Response-Source"

    /**
     * Configuration: cache size
     */
    const val CACHE_SIZE: Int = 10 * 1024 * 1024 // 10 MiB by default.
}
