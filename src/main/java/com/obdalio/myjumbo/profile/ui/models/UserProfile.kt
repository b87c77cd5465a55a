package com.obdalio.myjumbo.profile.ui.models

import com.obdalio.services.account.user.UserProfile.Gender
import com.obdalio.services.account.user.UserProfile.UserType

/**
 * Every field has a default, so UserProfile() builds an empty profile. Some nullable fields
 * default to "" and others to null, so readers must treat blank and missing alike where both
 * occur.
 */
data class UserProfile(
    val email: String = "",
    val name: String = "",
    val phoneNumber: String? = "",
    val address: String? = "",
    val storeAddress: String? = "",
    // Privacy settings
    val isPrivacyEnabled: Boolean = false,
    // Notification settings
    val transactionalNotificationsEnabled: Boolean = false,
    val commercialNotificationsEnabled: Boolean = false,

    // Biz account properties
    val kvkNumber: String? = "",
    val company: String? = "",
    val userType: UserType? = null,
    val invoiceAddress: String? = null,
    val debtorNumber: String? = null,
    val invoiceEmail: String? = null,
    val invoiceReference: String? = null,
    val deliveryAddress: String? = null,
    val deliveryInstructions: String? = null,
    val paymentMethod: Int? = null,
    val creditLimit: String? = null,
    val spendingLimit: String? = null,
    val creditLastUpdateTime: String? = null,
    val gender: Gender? = null,
    val branch: String? = null
)
