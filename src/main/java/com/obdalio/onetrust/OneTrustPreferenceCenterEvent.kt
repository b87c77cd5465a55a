/*
 * Callback for when cookies are accepted or rejected in the preference center.
 */
package com.obdalio.onetrust

interface OneTrustPreferenceCenterEvent {
    fun onPreferenceCenterAcceptOrRejectCookies()
}
