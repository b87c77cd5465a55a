package com.obdalio.myjumbo.profile.ui.models

import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.util.toFormattedString
import com.obdalio.myjumbo.util.toNameBirthdayFormat
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.product.data.Price
import com.obdalio.services.account.user.UserProfile as UserProfileModel

/**
 * Empty phone and address strings become null, while invoice and delivery addresses keep the
 * formatter's output as is. Missing profiling consent counts as false.
 */
fun UserProfileModel.mapToUi(
    isTransactional: Boolean,
    isCommercial: Boolean
) = UserProfile(
    email = email,
    gender = gender,
    name = this.toNameBirthdayFormat(),
    phone = this.phoneNumber.toFormattedString().ifEmpty { null },
    address = this.address.toFormattedString().ifEmpty { null },
    favoriteJumbo = this.store?.let {
        "${it.name}\n${it.streetAddress}\n${it.cityName}"
    },
    marketingConsent = this.allowProfiling ?: false,
    kvk = kvk,
    company = company,
    profileType = type,
    invoiceAddress = invoice?.address.toFormattedString(),
    debtorNumber = invoice?.debtorNumber,
    invoiceEmail = invoice?.email,
    invoiceReference = invoice?.reference?.trim().orNoValue(),
    deliveryAddress = delivery?.address.toFormattedString(),
    deliveryNote = delivery?.note?.trim().orNoValue(),
    paymentMethod = getPaymentMethodResource(),
    creditLimit = getCreditLimit(),
    spendLimit = spendLimitToShow,
    lastPaymentDate = payment?.lastUpdate?.let {
        DateFormatUtil
            .getDutchFormatter("dd-MM-yyyy")
            .format(it.toInstant())
    },
    isCommercialPromotions = isCommercial,
    isTransactionNotifications = isTransactional,
    branch = branch
)

private fun UserProfileModel.getCreditLimit(): String? = payment
    ?.creditLimit
    ?.let { Price("EUR", it).formattedString }

/**
 * Payment methods other than these three, or no payment data, give null, so no label resource is
 * returned.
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
 * Null or empty becomes "-". Callers trim first, so a reference or note that is only whitespace
 * also shows "-".
 */
private fun String?.orNoValue() = if (isNullOrEmpty()) "-" else this
