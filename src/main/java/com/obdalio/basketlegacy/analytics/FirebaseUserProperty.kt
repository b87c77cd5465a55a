/*
 * Lists the user properties the analytics helper can set, each with its Firebase key and a flag
 * that marks customer properties, which need profiling consent before trackUserProperty sends
 * them. The companion functions turn booleans, stores and user types into the string values sent
 * with them.
 */
package com.obdalio.basketlegacy.analytics

import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.store.Store
import java.util.Locale

enum class FirebaseUserProperty(
    private val property: String,
    val isCustomerProperty: Boolean
) {
    ID("customer_id", true),
    TYPE("customer_type", true),
    STORE("customer_homestore", true),
    GENDER("customer_gender", true),
    PROFILE_TRACKING("customer_profiletracking", true),
    LOGIN_STATUS("login_status", false),
    USER_SEGMENT("user_segment", true),
    USER_PROPERTY_CONSENTED_CATEGORIES("onetrust_groups", false),
    ACCESSIBILITY_FONT_SCALE("font_scale", true),
    ACCESSIBILITY_TALKBACK_ENABLED("talkback_enabled", true),
    JUMBO_EXTRAS_CUSTOMER("jumbo_extras_customer", true);

    override fun toString(): String {
        return property
    }

    companion object {

        fun toValue(value: Boolean?): String {
            val ja = "ja"
            val nee = "nee"
            // Null and false both map to the same negative value.
            return if (value == null) {
                nee
            } else if (value) {
                ja
            } else {
                nee
            }
        }

        fun toValue(store: Store): String {
            val placeholder = ""
            // Lowercasing first makes the removal case-insensitive, and replace removes every
            // occurrence of the word, not only a leading one.
            return store.name.orEmpty().lowercase(Locale.ROOT).replace("jumbo ", placeholder)
        }

        fun toValue(userType: UserProfile.UserType): String {
            // Sub-accounts are reported as b2e, and any other type yields an empty string.
            return when (userType) {
                UserProfile.UserType.B2C -> "b2c"
                UserProfile.UserType.B2BSUB -> "b2e"
                UserProfile.UserType.B2B -> "b2b"
                else -> ""
            }
        }
    }
}
