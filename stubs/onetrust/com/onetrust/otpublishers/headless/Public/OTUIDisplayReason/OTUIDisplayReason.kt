// Stand-in for OneTrust headless SDK UI display reason (com.onetrust.otpublishers.headless.Public.OTUIDisplayReason).
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason

/** Why a OneTrust view was shown. */
data class OTUIDisplayReason(val responseCode: Int, val responseMessage: String)
