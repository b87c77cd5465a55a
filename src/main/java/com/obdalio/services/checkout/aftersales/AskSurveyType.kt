package com.obdalio.services.checkout.aftersales

enum class AskSurveyType(val askSurveyType: String) {

    /**
     * The user has not answered to the survey
     */
    UNANSWERED("unanswered"),

    /**
     * The user has answered the survey
     */
    ANSWERED("answered"),

    /**
     * The user has decided to do not be asked again
     */
    NEVER("never"),

    /**
     * The user has decided to skip the survey for now
     */
    NOT_RIGHT_NOW("notRightNow");

    companion object {
        /**
         * Matches the wire string, not the enum name, so "notRightNow" gives NOT_RIGHT_NOW; any
         * unknown value gives null.
         */
        fun fromValue(value: String): AskSurveyType? {
            return values().firstOrNull { type -> type.askSurveyType == value }
        }
    }
}
