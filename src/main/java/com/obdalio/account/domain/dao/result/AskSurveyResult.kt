/*
 * Holds the askSurvey flag read from JSON.
 */
package com.obdalio.account.domain.dao.result

import com.squareup.moshi.Json

class AskSurveyResult (
    @Json(name = "askSurvey")
    val isAskSurvey: Boolean)
