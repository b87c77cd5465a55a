/*
 * Parses the input with libphonenumber, using NL as the default region, and passes only numbers
 * the library judges valid. Unparseable input and parsed but invalid numbers both yield Error with
 * the same id.
 */
package com.obdalio.base.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class PhoneNumberValidator(private val id: Int) : TextInputValidator {
    override fun validate(input: String): ValidatorResult {
        // A parse failure becomes null, which returns Error at once instead of throwing.
        val phoneNumber = toPhoneNumber(input) ?: return ValidatorResult.Error(id)
        return if (phoneNumberUtil.isValidNumber(phoneNumber)) ValidatorResult.Ok else ValidatorResult.Error(id)
    }

    companion object {
        /**
         * A single shared instance from getInstance does both the parsing and the validity check.
         */
        private val phoneNumberUtil = PhoneNumberUtil.getInstance()

        // Numbers without a country prefix are parsed as Dutch numbers
        private fun toPhoneNumber(input: String): Phonenumber.PhoneNumber? {
            return try {
                phoneNumberUtil.parse(input, "NL")
            } catch (ignored: NumberParseException) {
                null
            }
        }
    }
}
