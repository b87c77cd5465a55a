/*
 * Wraps the boolean read from JSON key askSurvey as isAskSurvey.
 */
package com.obdalio.services.checkout.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AskSurveyResult(
    @Json(name = "askSurvey") val isAskSurvey: Boolean
)
