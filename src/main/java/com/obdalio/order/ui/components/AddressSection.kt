/*
 * Draws an order's address as an InfoSection whose icon follows the order type, with one preview
 * for each type.
 */
package com.obdalio.order.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.services.order.dto.Order
import com.obdalio.uicompose.theme.KompasTheme

@Composable
public fun AddressSection(
    modifier: Modifier = Modifier,
    orderType: Order.OrderType,
    addressFirstLine: String,
    addressSecondLine: String
) {
    // Only DELIVERY maps to ic_hd, and every other type, PICKUP included, gets ic_pup; the first
    // address line becomes the title and the second the subtitle.
    InfoSection(
        modifier = modifier,
        icon = if (orderType == Order.OrderType.DELIVERY) R.drawable.ic_hd else R.drawable.ic_pup,
        title = addressFirstLine,
        subtitle = addressSecondLine
    )
}

/**
 * Both previews wrap the section in KompasTheme with the same sample address, so they differ only
 * in their icon.
 */
@Preview
@Composable
private fun PreviewHdAddressSection() = KompasTheme {
    AddressSection(
        orderType = Order.OrderType.DELIVERY,
        addressFirstLine = "Voorbeeldstraat 1",
        addressSecondLine = "1234 AB, Voorbeeldstad"
    )
}

@Preview
@Composable
private fun PreviewPupAddressSection() = KompasTheme {
    AddressSection(
        orderType = Order.OrderType.PICKUP,
        addressFirstLine = "Voorbeeldstraat 1",
        addressSecondLine = "1234 AB, Voorbeeldstad"
    )
}
