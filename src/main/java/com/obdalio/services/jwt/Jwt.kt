package com.obdalio.services.jwt

import android.util.Base64
import org.json.JSONObject

/**
 * Claims read from the payload of the session JWT.
 */
enum class JwtKey(val claim: String) {
    AUTHENTICATION_TOKEN("authenticationToken"),
    CUSTOMER_ID("customerId")
}

/**
 * Decodes the payload (the second, base64url part) of [token] and returns the claim [key] as text.
 * A null, malformed or unsigned token, or a missing claim, gives null.
 */
fun getValueFromJwt(token: String?, key: JwtKey): String? {
    val payload = token?.split('.')?.getOrNull(1)?.takeIf { it.isNotBlank() } ?: return null
    return try {
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        JSONObject(json).opt(key.claim)?.takeIf { it != JSONObject.NULL }?.toString()
    } catch (e: Exception) {
        null
    }
}
