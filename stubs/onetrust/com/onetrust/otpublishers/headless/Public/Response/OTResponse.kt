// Stand-in for OneTrust headless SDK response (com.onetrust.otpublishers.headless.Public.Response.OTResponse).
package com.onetrust.otpublishers.headless.Public.Response

data class OTResponse(
    val responseType: String,
    val responseCode: Int,
    val responseMessage: String,
    val responseData: String?
)
