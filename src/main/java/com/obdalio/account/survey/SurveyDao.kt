/*
 * Declares the survey operations: load and clear the ask flag, read it, and save or read the
 * user's answer.
 */
package com.obdalio.account.survey

import com.obdalio.account.domain.data.AskSurveyType

interface SurveyDao {

    fun initSurveyDao()

    fun resetSurveyDao()

    fun askSurvey(): Boolean

    fun saveAnswer(answer: AskSurveyType)

    fun getSurveyAnswer(): AskSurveyType
}
