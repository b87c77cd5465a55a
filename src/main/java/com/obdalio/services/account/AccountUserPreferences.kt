/*
 * Stores the signed-in user's account and company details as typed properties over
 * UserSettingsManager. Each property is tied to one string key from the companion object. Nothing
 * is cached here: every get asks the manager and every set writes through at once. Several getters
 * turn stored text into richer values, such as null for an absent or empty entry or a parsed enum.
 * The clear methods remove keys, after which the getters fall back to their defaults.
 */
package com.obdalio.services.account

import com.obdalio.base.extensions.orFalse
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.UserProfile

class AccountUserPreferences(private val accountUserSettingsManager: UserSettingsManager) {

    var jumboExtraCardNumber: String
        get() = accountUserSettingsManager.readString(JUMBO_EXTRA_CARD_NUMBER, "")
        set(cardNumber) = accountUserSettingsManager.writeString(JUMBO_EXTRA_CARD_NUMBER, cardNumber)

    var jumboExtraBalance: Int
        get() = accountUserSettingsManager.readInt(JUMBO_EXTRA_BALANCE, 0)
        set(balance) = accountUserSettingsManager.writeInt(JUMBO_EXTRA_BALANCE, balance)

    var userName: String
        get() = accountUserSettingsManager.readString(LOGGEDIN_KEY, "")
        set(name) = accountUserSettingsManager.writeString(LOGGEDIN_KEY, name)

    /**
     * Returns null only while contains reports the key missing, which tells "never set" apart from
     * "set to false". A null assignment is still written through orFalse rather than removing the
     * key, so null cannot be stored back this way.
     */
    var isOptedInForSavingStamps: Boolean?
        get() = if (accountUserSettingsManager.contains(JUMBO_SAVING_STAMPS)) accountUserSettingsManager.readBoolean(
            JUMBO_SAVING_STAMPS,
            false
        ) else null
        set(isOptedIn) = accountUserSettingsManager.writeBoolean(JUMBO_SAVING_STAMPS, isOptedIn.orFalse())


    /**
     * The setter stores type.toString() and the getter parses that text with getUserType, so the
     * two must keep agreeing on the string form.
     */
    var userType: UserProfile.UserType
        get() = UserProfile.UserType.getUserType(accountUserSettingsManager.readString(USER_TYPE_KEY, ""))
        set(type) = accountUserSettingsManager.writeString(USER_TYPE_KEY, type.toString())

    var userOrderFrequencySegment: String?
        get() {
            val sequence = accountUserSettingsManager.readString(USER_ORDER_FREQUENCY_SEGMENT, "")
            // An empty stored string and a missing key both read as null; for example, after
            // writing "" the getter returns null.
            return if (sequence.isEmpty()) null else sequence
        }
        set(segment) = accountUserSettingsManager.writeString(USER_ORDER_FREQUENCY_SEGMENT, segment)

    var companyName: String
        get() = accountUserSettingsManager.readString(COMPANY_NAME_KEY, "")
        set(companyName) = accountUserSettingsManager.writeString(COMPANY_NAME_KEY, companyName)

    var companyLogoURL: String
        get() = accountUserSettingsManager.readString(COMPANY_LOGO_URL_KEY, "")
        set(url) = accountUserSettingsManager.writeString(COMPANY_LOGO_URL_KEY, url)


    /**
     * A missing key reads as "", and fromValue("") gives UNKNOWN, not null. Null comes only from
     * text that matches no constant, such as the "null" that toString produces when null is
     * assigned.
     */
    var companyPaymentMethod: PaymentMethod?
        get() = PaymentMethod.fromValue(accountUserSettingsManager.readString(COMPANY_PAYMENT_METHOD_KEY, ""))
        set(paymentMethod) = accountUserSettingsManager.writeString(COMPANY_PAYMENT_METHOD_KEY, paymentMethod.toString())


    var socialListOptIn: Boolean
        get() = accountUserSettingsManager.readBoolean(SOCIAL_LIST_OPT_IN_KEY)
        set(value) = accountUserSettingsManager.writeBoolean(SOCIAL_LIST_OPT_IN_KEY, value)

    val allowProfiling: Boolean?
        get() {
            return try {
                accountUserSettingsManager.readBoolean(ALLOW_PROFILING_KEY, false)
            } catch (e: Exception) {
                // Unreadable stored value: drop it and fall back to false
                accountUserSettingsManager.remove(ALLOW_PROFILING_KEY)
                false
            }
        }

    fun setAllowProfiling(value: Boolean) {
        accountUserSettingsManager.writeBoolean(ALLOW_PROFILING_KEY, value)
    }


    fun clearCompanyPaymentMethod() {
        accountUserSettingsManager.remove(COMPANY_PAYMENT_METHOD_KEY)
    }

    /**
     * Only these keys are removed. Balance and order frequency segment stay stored.
     */
    fun clearAccountUserPrefernces() {
        accountUserSettingsManager.remove(LOGGEDIN_KEY)
        accountUserSettingsManager.remove(COMPANY_LOGO_URL_KEY)
        accountUserSettingsManager.remove(USER_TYPE_KEY)
        accountUserSettingsManager.remove(COMPANY_NAME_KEY)
        accountUserSettingsManager.remove(COMPANY_PAYMENT_METHOD_KEY)
        accountUserSettingsManager.remove(ALLOW_PROFILING_KEY)
        accountUserSettingsManager.remove(JUMBO_EXTRA_CARD_NUMBER)
        // Removing this key is what lets isOptedInForSavingStamps read null again; writing false
        // instead would leave contains true.
        accountUserSettingsManager.remove(JUMBO_SAVING_STAMPS)
        accountUserSettingsManager.remove(SOCIAL_LIST_OPT_IN_KEY)
    }


    companion object {

        /**
         * These values are the persisted key names, and LOGGEDIN_KEY and USER_TYPE_KEY differ from
         * their constant names. Changing any value leaves data stored under the old name unread.
         */
        private const val JUMBO_EXTRA_CARD_NUMBER = "JUMBO_EXTRA_CARD_NUMBER"
        private const val JUMBO_EXTRA_BALANCE = "JUMBO_EXTRA_BALANCE"
        private const val JUMBO_SAVING_STAMPS = "JUMBO_SAVING_STAMPS"
        private const val LOGGEDIN_KEY = "LOGGED_IN_USERNAME"
        private const val COMPANY_LOGO_URL_KEY = "COMPANY_LOGO_URL_KEY"
        private const val USER_TYPE_KEY = "USER_TYPE"
        private const val USER_ORDER_FREQUENCY_SEGMENT = "USER_ORDER_FREQUENCY_SEGMENT"
        private const val COMPANY_NAME_KEY = "COMPANY_NAME_KEY"
        private const val COMPANY_PAYMENT_METHOD_KEY = "COMPANY_PAYMENT_METHOD_KEY"
        private const val SOCIAL_LIST_OPT_IN_KEY = "SOCIAL_LIST_OPT_IN_KEY"
        private const val ALLOW_PROFILING_KEY = "ALLOW_PROFILING_KEY"

    }


}
