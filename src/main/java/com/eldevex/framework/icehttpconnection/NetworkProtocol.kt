package com.eldevex.framework.icehttpconnection

/**
 * Enum class used to configure the scheme used to execute the http requests (http or https).
 */
enum class NetworkProtocol(private val protocol: String) {

    /** Use this for insecure public connections */
    HTTP_PUBLIC("http"),

    /** Use this for all secure connections */
    HTTPS_PRIVATE("https");

    /**
     * Returns the bare scheme, e.g. "https", not the enum name.
     */
    override fun toString() = protocol

    companion object {
        /**
         * Generate a [NetworkProtocol] based on the input string.
         *  • [NetworkProtocol.HTTP_PUBLIC] for "http"
         *  • [NetworkProtocol.HTTPS_PRIVATE] for "https" and all other values.
         */
        fun fromString(networkProtocol: String): NetworkProtocol = when (networkProtocol) {
            // Matching is exact and case-sensitive, so "HTTP" or "ftp" both fall back to
            // HTTPS_PRIVATE.
            HTTP_PUBLIC.protocol -> HTTP_PUBLIC
            HTTPS_PRIVATE.protocol -> HTTPS_PRIVATE
            else -> HTTPS_PRIVATE // fallback to HTTPS_PRIVATE
        }
    }

}
