/*
 * Renders an order's deposit lines as a column of up to two subtotal rows, each shown only when
 * its own flag is set.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun OrderDeposits(
    modifier: Modifier = Modifier,
    isOpenOrder: Boolean,
    hasDeposits: Boolean,
    totalDeposits: String?,
    hasDepositsReturned: Boolean,
    depositsReturned: String?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flag, not the string, decides whether the row appears; a set flag with a null total
        // shows the row with an empty price.
        if (hasDeposits) {
            // Open orders label the amount as a deposit, and all other orders label it as a paid
            // deposit.
            OrderSubtotalItem(
                price = totalDeposits.orEmpty(),
                title = stringResource(
                    if (isOpenOrder) R.string.order_prices_deposit
                    else R.string.order_prices_deposit_paid
                )
            )
        }
        // This check does not depend on the first row, so either row can appear alone, and with
        // both flags false the column is empty.
        if (hasDepositsReturned) {
            OrderSubtotalItem(
                price = depositsReturned.orEmpty(),
                title = stringResource(R.string.order_prices_deposit_returned)
            )
        }
    }
}

@Preview
@Composable
private fun PreviewOrderDeposits() {
    KompasTheme {
        OrderDeposits(
            isOpenOrder = true,
            hasDeposits = true,
            totalDeposits = "€ 1,20",
            hasDepositsReturned = false,
            depositsReturned = null,
        )
    }
}

/**
 * Previews a closed order with both the paid deposit and the returned deposit rows.
 */
@Preview
@Composable
private fun PreviewOrderDepositsWithReturnedDeposits() {
    KompasTheme {
        OrderDeposits(
            isOpenOrder = false,
            hasDeposits = true,
            totalDeposits = "€ 1,20",
            hasDepositsReturned = true,
            depositsReturned = "€ 1,20",
        )
    }
}
