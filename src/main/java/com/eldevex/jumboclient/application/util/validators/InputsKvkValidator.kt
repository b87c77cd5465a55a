/*
 * Accepts exactly eight digits as the whole input; seven or nine digits, spaces and null all fail.
 */
package com.eldevex.jumboclient.application.util.validators

import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText

class InputsKvkValidator: JumboValidationEditText.EditTextValidator{

    override fun isValid(input: String?) = input?.matches(kvkRegex) ?: false

    companion object{
        private val kvkRegex = "^[0-9]{8}+\$".toRegex()
    }
}
