/*
 * Accepts a field whose whole text is one to six digits, such as "12" but not "12a" or an empty
 * text. A missing edit text fails, and the field's error is set or cleared to match.
 */
package com.obdalio.uicomponent.validator

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

class HouseNumberValidator(
    val field: TextInputLayout,
    @StringRes val errorMessage: Int
) : Validator {

    override fun validate(): Boolean {
        val isValid = field.editText?.text?.let {
            houseNumberRegex.matches(it)
        } ?: false

        field.error = if (isValid) null else field.resources.getString(errorMessage)

        return isValid
    }

    companion object {
        val houseNumberRegex = Regex("^[0-9]{1,6}$")
    }
}
