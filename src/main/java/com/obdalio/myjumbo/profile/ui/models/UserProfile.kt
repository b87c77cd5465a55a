/*
 * Converts an account-service user profile into a flat UI model that holds ready-to-show strings.
 * mapToUi is the only public path. It reads the model's fields and formats its addresses, name,
 * date and money. It takes the two notification flags from its caller, because they are not read
 * from the model. Private helpers resolve the credit limit and the payment-method resource, and
 * put "-" in place of blank text.
 */
package com.obdalio.myjumbo.profile.ui.models

import com.obdalio.services.account.user.UserProfile.Gender
import com.obdalio.services.account.user.UserProfile.UserType
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.util.toFormattedString
import com.obdalio.myjumbo.util.toNameBirthdayFormat
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.product.data.Price
import com.obdalio.services.account.user.UserProfile as UserProfileModel

/**
 * Every field has a default, so an empty profile can be built. paymentMethod holds a string
 * resource id rather than text.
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

/**
 * Phone and address become null when their formatted text is empty. The store is shown as three
 * lines: name, street, city. Privacy is false when allowProfiling is null.
 */
fun UserProfileModel.mapToUi(
    isTransactional: Boolean,
    isCommercial: Boolean
) = UserProfile(
    email = email,
    gender = gender,
    name = this.toNameBirthdayFormat(),
    phoneNumber = this.phoneNumber.toFormattedString().ifEmpty { null },
    address = this.address.toFormattedString().ifEmpty { null },
    storeAddress = this.store?.let {
        "${it.name}\n${it.streetAddress}\n${it.cityName}"
    },
    isPrivacyEnabled = this.allowProfiling ?: false,
    kvkNumber = kvk,
    company = company,
    userType = type,
    invoiceAddress = invoice?.address.toFormattedString(),
    debtorNumber = invoice?.debtorNumber,
    invoiceEmail = invoice?.email,
    invoiceReference = invoice?.reference?.trim().orNoValue(),
    deliveryAddress = delivery?.address.toFormattedString(),
    deliveryInstructions = delivery?.note?.trim().orNoValue(),
    paymentMethod = getPaymentMethodResource(),
    creditLimit = getCreditLimit(),
    spendingLimit = spendLimitToShow,
    creditLastUpdateTime = payment?.lastUpdate?.let {
        // Formats the last credit update as two-digit day, two-digit month and four-digit year,
        // joined by dashes.
        DateFormatUtil
            .getDutchFormatter("dd-MM-yyyy")
            .format(it.toInstant())
    },
    commercialNotificationsEnabled = isCommercial,
    transactionalNotificationsEnabled = isTransactional,
    branch = branch
)

/**
 * Null when either payment or its creditLimit is null. Otherwise the amount is formatted as a euro
 * Price.
 */
private fun UserProfileModel.getCreditLimit(): String? = payment
    ?.creditLimit
    ?.let { Price("EUR", it).formattedString }

/**
 * Only PIN, INVOICE and DIRECTDEBIT map to a label; any other method yields null.
 */
private fun UserProfileModel.getPaymentMethodResource(): Int? = payment?.method?.let {
    when (it) {
        PaymentMethod.PIN -> R.string.myProfile_label_paymentMethodDebitcard
        PaymentMethod.INVOICE -> R.string.myProfile_label_paymentMethodInvoice
        PaymentMethod.DIRECTDEBIT -> R.string.myProfile_label_paymentMethodDirectdebit
        else -> null
    }
}

/**
 * Callers trim first, so a whitespace-only value like "  " becomes "" and then "-".
 */
private fun String?.orNoValue() = if (isNullOrEmpty()) "-" else this
