@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOrderDepositsKt {
    /**
     * The two lambdas differ in isMultichannel and depositPrice; lambda_2 keeps only the credit
     * note with a null price.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = { OrderDeposits(isOpenOrder = false, hasDeposits = true, totalDeposits = "2,89", hasDepositsReturned = true, depositsReturned = "-3,99") }

    @JvmField
    var lambda_2: @Composable () -> Unit = { OrderDeposits(isOpenOrder = false, hasDeposits = false, totalDeposits = null, hasDepositsReturned = true, depositsReturned = "-3,89") }
}
