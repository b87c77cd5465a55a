/*
 * Persists account profile values through UserSettingsManager, one key per property. String reads
 * pass "" as the default. Typed values are written with toString() and parsed back with
 * UserProfile.UserType.getUserType or PaymentMethod.fromValue, so those parsers also receive ""
 * when nothing is stored. clearAccountUserPrefernces removes all seven keys declared in the
 * companion object.
 */
package com.obdalio.account.domain.dao.impl

import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.UserProfile

class AccountUserPreferences(
    private val accountUserSettingsManager: UserSettingsManager
) {

    var userName: String
        get() = accountUserSettingsManager.readString(LOGGEDIN_KEY, "")
        set(name) {
            accountUserSettingsManager.writeString(LOGGEDIN_KEY, name)
        }


    /**
     * When no entry exists, getUserType is called with "", so the value it returns for an unknown
     * string becomes the default type.
     */
    var userType: UserProfile.UserType
        get() = UserProfile.UserType.getUserType(accountUserSettingsManager.readString(USER_TYPE_KEY, ""))
        set(type) {
            accountUserSettingsManager.writeString(USER_TYPE_KEY, type.toString())
        }


    var companyName: String
        get() = accountUserSettingsManager.readString(COMPANY_NAME_KEY, "")
        set(companyName) {
            accountUserSettingsManager.writeString(COMPANY_NAME_KEY, companyName)
        }

    var companyLogoURL: String
        get() = accountUserSettingsManager.readString(COMPANY_LOGO_URL_KEY, "")
        set(url) {
            accountUserSettingsManager.writeString(COMPANY_LOGO_URL_KEY, url)
        }

    /**
     * Nullable because fromValue may not match the stored text. With Kotlin's Any?.toString(), the
     * setter writes the text "null" for a null value; clearCompanyPaymentMethod removes the entry
     * instead.
     */
    var companyPaymentMethod: PaymentMethod?
        get() = PaymentMethod.fromValue(
            accountUserSettingsManager.readString(
                COMPANY_PAYMENT_METHOD_KEY,
                ""
            )
        )
        set(paymentMethod) {
            accountUserSettingsManager.writeString(COMPANY_PAYMENT_METHOD_KEY, paymentMethod.toString())
        }

    var socialListOptIn: Boolean
        get() = accountUserSettingsManager.readBoolean(SOCIAL_LIST_OPT_IN_KEY)
        set(value) {
            accountUserSettingsManager.writeBoolean(SOCIAL_LIST_OPT_IN_KEY, value)
        }

    /**
     * If reading throws any exception, for example on a stored value of another type, the entry is
     * removed and false is returned, so later reads fall back to the default.
     */
    val allowProfiling: Boolean?
        get() = try {
            accountUserSettingsManager.readBoolean(
                ALLOW_PROFILING_KEY,
                false
            )
        } catch (e: Exception) {
            accountUserSettingsManager.remove(ALLOW_PROFILING_KEY)
            false
        }

    /**
     * A separate function is used because allowProfiling is declared as a read-only property.
     */
    fun setAllowProfiling(value: Boolean) {
        accountUserSettingsManager.writeBoolean(ALLOW_PROFILING_KEY, value)
    }


    fun clearCompanyPaymentMethod() {
        accountUserSettingsManager.remove(COMPANY_PAYMENT_METHOD_KEY)
    }

    /**
     * After this call, every getter returns its default: "" for strings, the parsers' results for
     * "" and the readBoolean defaults.
     */
    fun clearAccountUserPrefernces() {
        accountUserSettingsManager.remove(LOGGEDIN_KEY)
        accountUserSettingsManager.remove(COMPANY_LOGO_URL_KEY)
        accountUserSettingsManager.remove(USER_TYPE_KEY)
        accountUserSettingsManager.remove(COMPANY_NAME_KEY)
        accountUserSettingsManager.remove(COMPANY_PAYMENT_METHOD_KEY)
        accountUserSettingsManager.remove(ALLOW_PROFILING_KEY)
        accountUserSettingsManager.remove(SOCIAL_LIST_OPT_IN_KEY)
    }


    companion object {
        /**
         * These strings are the persisted keys; changing one leaves entries already stored under
         * the old key unread.
         */
        private const val LOGGEDIN_KEY = "LOGGED_IN_USERNAME"
        private const val COMPANY_LOGO_URL_KEY = "COMPANY_LOGO_URL_KEY"
        private const val COMPANY_NAME_KEY = "COMPANY_NAME_KEY"
        private const val COMPANY_PAYMENT_METHOD_KEY = "COMPANY_PAYMENT_METHOD_KEY"
        private const val SOCIAL_LIST_OPT_IN_KEY = "SOCIAL_LIST_OPT_IN_KEY"
        private const val USER_TYPE_KEY = "USER_TYPE"
        private const val ALLOW_PROFILING_KEY = "ALLOW_PROFILING_KEY"
    }
}
