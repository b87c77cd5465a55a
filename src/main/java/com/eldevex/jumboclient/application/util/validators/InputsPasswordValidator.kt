/*
 * Checks a password against three rules, and isValid requires all of them. It must be at least
 * eight characters with no spaces, and contain a letter and a digit or punctuation mark.
 */
package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText

class InputsPasswordValidator : JumboPasswordEditText.EditTextValidator {

    /**
     * The trimmed length must exceed 7, so exactly eight characters pass; null fails.
     */
    override fun isLongerThan8Chars(password: String?) = password?.let{ it.trim().length > 7 && !it.contains(" ")} ?: false

    override fun containsLetter(password: String?) = password?.let { hasLetterRegex.containsMatchIn(it) } ?: false

    override fun containsSpecialChar(password: String?) = password?.let { hasSpecialCharRegex.containsMatchIn(it) } ?: false

    override fun isValid(password: String) =
        isLongerThan8Chars(password) && containsLetter(password) && containsSpecialChar(password)

    companion object {
        private val hasLetterRegex = "[a-zA-Z]+".toRegex()
        // Digits count as special characters here, so abcdefg1 meets all three rules.
        private val hasSpecialCharRegex =
            "[\\d@#!\"\$%&\'()*+,\\-./:;<=>?\\[\\]^_`{|}~]+".toRegex()
    }
}
