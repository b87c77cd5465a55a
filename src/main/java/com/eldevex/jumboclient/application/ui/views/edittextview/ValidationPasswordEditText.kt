package com.eldevex.jumboclient.application.ui.views.edittextview

/**
 * This is the contract for a password field: overall validity plus each separate rule check, so
 * each rule can be queried on its own.
 */
interface ValidationPasswordEditText {
        /**
         * @return Determines if the EditText has valid text for this type
         */
        fun isValid(): Boolean

        /***
         * Check if entered value has at least one letter
         *
         * @return Determines if the EditText has at least 1 letter
         */
        fun containsLetter(): Boolean

        /***
         * Check if entered value has at least one special character
         *
         * @return Determines if the EditText has at least 1 special character
         */
        fun containsSpecialChar(): Boolean

        /***
         * Check if entered value is longer than 8 chars
         *
         * @return Determines if the EditText is longer than 8 chars
         */
        fun isLongerThan8Chars(): Boolean
}
