/*
 * Shows an order's prices as a collapsible block: a header with the total and discount, a divider,
 * and a body with the detailed totals. The open or closed flag is local remembered state. A header
 * click flips it, and the body follows it. Nothing is drawn when totals is null.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.order.ui.models.OrderTotals
import com.obdalio.order.ui.models.ServiceCode
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.containers.ExpandableSection
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PricesSection(
    isOpenOrder: Boolean,
    isOrderPaid: Boolean,
    hasDiscount: Boolean,
    total: String,
    discount: String,
    totals: OrderTotals?,
    serviceCodes: List<ServiceCode>,
    onRemoveServiceCode: (String) -> Unit,
    onSectionExpanded: (String) -> Unit,
    onSurchargeClick: (type: OrderSurchargeType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null totals returns before anything is emitted, so the header is hidden even when total
    // and discount are set.
    totals ?: return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Starts collapsed. The flag survives recomposition but resets whenever totals turns null
        // and the Column leaves composition.
        var isPricesExpanded by remember { mutableStateOf(false) }

        // Only report the section when it has just been expanded
        val onToggle = { section: String ->
            isPricesExpanded = !isPricesExpanded
            if (isPricesExpanded) {
                // The section label is whatever PricesSectionHeader passes to onClicked, and it is
                // forwarded unchanged.
                onSectionExpanded(section)
            }
        }

        // Header
        PricesSectionHeader(
            isOrderPaid = isOrderPaid,
            isExpanded = isPricesExpanded,
            hasDiscount = hasDiscount,
            total = total,
            discount = discount,
            onClicked = onToggle,
        )

        KompasDivider()

        // Expanded body
        ExpandableSection(isExpanded = isPricesExpanded) {
            // Here totals is smart-cast to non-null because of the early return above.
            OrderTotals(
                isOrderPaid = isOrderPaid,
                orderTotals = totals,
                isOpenOrder = isOpenOrder,
                serviceCodes = serviceCodes,
                onSurchargeClick = onSurchargeClick,
                onRemoveServiceCode = onRemoveServiceCode
            )
        }
    }
}

@Preview
@Composable
private fun PreviewPricesSection() = KompasTheme {
}
