/*
 * Derives order-detail screen choices from the order's type, status and payment method and from
 * the user type. It picks string resources for the new-order and amend-order buttons and
 * visibility flags for disclaimers, card logos and the extras section. Each function stands alone
 * and keeps no state.
 */
package com.obdalio.order.ui.mappers

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.order.OrderSection
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.UserProfile.UserType
import com.obdalio.services.order.dto.Order

/**
 * Only B2C users get the delivery- or pickup-specific text. Every other user type, or a B2C order
 * of any other type, gets the b2b string.
 */
fun Order.getNewOrderCtaTextResource(userType: UserType): Int = when {
    userType == UserType.B2C && type == Order.OrderType.DELIVERY -> R.string.checkout_button_new_order_hd
    userType == UserType.B2C && type == Order.OrderType.PICKUP -> R.string.checkout_button_new_order_pup
    else -> R.string.checkout_button_new_order_b2b
}

/**
 * Uses the same user-type and order-type mapping as the new-order text, applied to the amend
 * button.
 */
fun Order.getAmendOrderCtaTextResource(userType: UserType): Int = when {
    userType == UserType.B2C && type == Order.OrderType.DELIVERY -> R.string.checkout_button_amend_order_hd
    userType == UserType.B2C && type == Order.OrderType.PICKUP -> R.string.checkout_button_amend_order_pup
    else -> R.string.checkout_button_amend_order_b2b
}

/**
 * Cancelled orders never show this disclaimer. Example: a B2C user with an OPEN order paid by
 * ONETIMEDIRECTDEBIT gets false, but the same order once COMPLETED gets true.
 */
fun Order.isPaymentMethodDisclaimerVisible(userType: UserType): Boolean = status != Order.OrderStatus.CANCELLED && when (userType) {
    UserType.B2BSUB -> paymentMethod == PaymentMethod.PIN || paymentMethod == PaymentMethod.UNKNOWN
    else -> status == Order.OrderStatus.COMPLETED || paymentMethod != PaymentMethod.ONETIMEDIRECTDEBIT
}

/**
 * Shown for any non-B2C user, but only once the order is COMPLETED.
 */
fun Order.isBtwDisclaimerVisible(userType: UserType): Boolean = userType != UserType.B2C && status == Order.OrderStatus.COMPLETED

/**
 * True only for the four in-progress statuses listed; completed, cancelled and any other status
 * return false.
 */
fun Order.isPriceDisclaimerVisible(): Boolean = when (status) {
    Order.OrderStatus.OPEN -> true
    Order.OrderStatus.PROCESSING -> true
    Order.OrderStatus.READY_TO_DELIVER -> true
    Order.OrderStatus.READY_TO_PICKUP -> true
    else -> false
}

fun Order.isCreditCardLogosVisible(): Boolean {
    val orderSectionStatues = OrderSection.CANCELLED.statuses

    // Logos are hidden for any status grouped under the cancelled section, otherwise shown only
    // for PIN or UNKNOWN payment.
    return orderSectionStatues.contains(status).not() && (paymentMethod == PaymentMethod.PIN || paymentMethod == PaymentMethod.UNKNOWN)
}

fun Order.isExtrasSectionVisible(accountDao: AccountDao, featureToggleRepository: FeatureToggleRepository): Boolean {
    val orderSectionStatues = OrderSection.CANCELLED.statuses

    // All three conditions must hold: a non-empty extra card number, a status outside the
    // cancelled section, and the extrasInOrderDetail toggle switched on.
    return !accountDao.jumboExtraCardNumber.isNullOrEmpty() && orderSectionStatues.contains(status).not() && featureToggleRepository.extrasInOrderDetail
}
