package com.eldevex.framework.icehttpconnection

/**
 * Enum class defining the types of HTTP methods supported to use (unsupported ones can be added if needed).
 */
enum class HttpMethod {
    /**
     * toString() is passed directly to requestMethod, so names must stay exact HTTP verbs.
     */
    GET, POST, DELETE, PUT
}
