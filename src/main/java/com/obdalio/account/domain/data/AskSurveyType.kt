/*
 * Maps each ask-survey state to its string value; fromValue does an exact, case-sensitive linear
 * search and returns null for any unknown string.
 */
package com.obdalio.account.domain.data

enum class AskSurveyType(val askSurveyType: String) {
    UNANSWERED("unanswered"),
    ANSWERED("answered"),
    NEVER("never"),
    NOT_RIGHT_NOW("notRightNow");

    companion object {
        fun fromValue(value: String): AskSurveyType? {
            for (option in values()) {
                if (option.askSurveyType == value) {
                    return option
                }
            }
            return null
        }
    }

}
