/*
 * Accepts a field whose text has at most 25 characters, empty text included, while a missing edit
 * text fails. It then sets or clears the field's error to match the result.
 */
package com.obdalio.uicomponent.validator

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

class HouseNumberAdditionValidator(
    val field: TextInputLayout,
    @StringRes val errorMessage: Int
) : Validator {

    override fun validate(): Boolean {
        val isValid = field.editText?.text?.let {
            it.length <= 25
        } ?: false

        field.error = if (isValid) null else field.resources.getString(errorMessage)

        return isValid
    }
}
