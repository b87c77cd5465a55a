package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object OrderDepositsSamples {
    /**
     * The two samples differ in hasDeposits, totalDeposits and depositsReturned; returnedDepositsOnly
     * keeps only the returned deposits, with a null totalDeposits.
     */
    @JvmField
    var depositsAndReturnedDeposits: @Composable () -> Unit = { OrderDeposits(isOpenOrder = false, hasDeposits = true, totalDeposits = "2,89", hasDepositsReturned = true, depositsReturned = "-3,99") }

    @JvmField
    var returnedDepositsOnly: @Composable () -> Unit = { OrderDeposits(isOpenOrder = false, hasDeposits = false, totalDeposits = null, hasDepositsReturned = true, depositsReturned = "-3,89") }
}
