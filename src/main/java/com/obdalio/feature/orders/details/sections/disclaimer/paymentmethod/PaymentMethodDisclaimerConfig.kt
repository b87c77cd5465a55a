/*
 * Maps each payment-method disclaimer to a fixed DisclaimerConfig whose list text is a localized
 * string. The three sealed objects are singletons, chosen by PaymentMethodViewModel.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod

import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.libraries.l10n.R

sealed class PaymentMethodDisclaimerConfig(
    val disclaimerConfig: DisclaimerConfig,
) {
    /**
     * PaymentMethodViewModel also uses this for UNKNOWN methods.
     */
    object Pin : PaymentMethodDisclaimerConfig(
        DisclaimerConfig("", listItemMainTextId = R.string.order_payment_method_pin)
    )

    object DirectDebit : PaymentMethodDisclaimerConfig(
        DisclaimerConfig("", listItemMainTextId = R.string.order_payment_method_direct_debit)
    )

    object Invoice : PaymentMethodDisclaimerConfig(
        DisclaimerConfig("", listItemMainTextId = R.string.order_payment_method_invoice)
    )
}
