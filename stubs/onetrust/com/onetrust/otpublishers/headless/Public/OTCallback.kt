// Stand-in for OneTrust headless SDK start callback (com.onetrust.otpublishers.headless.Public.OTCallback).
package com.onetrust.otpublishers.headless.Public

import com.onetrust.otpublishers.headless.Public.Response.OTResponse

interface OTCallback {
    fun onSuccess(response: OTResponse)
    fun onFailure(otErrorResponse: OTResponse)
}
