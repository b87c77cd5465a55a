/*
 * Declares a file-private constant holding the host string that OneTrustImpl passes to startSDK.
 */
package com.obdalio.onetrust

private const val DOMAIN_URL = "cdn.cookielaw.org"
