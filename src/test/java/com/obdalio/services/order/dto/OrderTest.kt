/*
 * Builds orders of one fixed shape in which only the prices and products vary. It checks that an
 * order sent through a Parcel keeps every field. It also checks that subtractOrder gives the
 * per-SKU quantity and price differences of an amended order against the placed one.
 */
package com.obdalio.services.order.dto

import android.app.Application
import android.os.Parcel
import com.obdalio.services.account.user.Address
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.data.QuantityUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An order as it travels between the order screens (parcelled into intents and arguments) and the
 * difference an amended order shows against the placed one ("confirm order changes").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderTest {

    private fun product(sku: String, amount: Int, price: Long) = OrderProduct(
        product = ProductListItemImpl(
            id = sku, title = "Product $sku", quantity = "1 stuk", availability = Availability.available(),
            prices = ProductPrices(price = Price("EUR", price)), topLevelCategory = "Zuivel", brand = "Merk",
        ),
        quantity = QuantityUnit(unit = "pieces", amount = amount, minimumAmount = 1, defaultAmount = 1, amountStep = 1, amountDecimal = 2),
    )

    /**
     * Discounts, delivery with an address, cut-off and minimum order value are all filled in, so
     * the parcel test also covers these nested types.
     */
    private fun order(prices: Prices?, vararg products: OrderProduct) = Order(
        id = "ORD-1",
        type = Order.OrderType.DELIVERY,
        storeId = "3041",
        status = Order.OrderStatus.OPEN,
        prices = prices,
        orderDiscounts = listOf(Order.OrderDiscount("Korting", Price("EUR", 150), voucherCode = "WELKOM")),
        delivery = Order.Delivery(
            date = 1_767_225_600_000, time = "18:00 - 20:00",
            address = Address(postalCode = "5611AA", houseNumber = "1", addressLine = "Markt", city = "Eindhoven"),
            price = Price("EUR", 495), startDateTime = 1_767_290_400_000, endDateTime = 1_767_297_600_000,
        ),
        cutOffDateTime = 1_767_200_000_000,
        orderProducts = products.toList(),
        containsRestrictedProducts = true,
        mov = Order.Mov(minimumOrderValue = 5000, additionalAmountNeeded = 0),
    )

    @Test
    fun `an order comes out of a parcel as it went in`() {
        val placed = order(Prices(total = Price("EUR", 3000), itemTotal = Price("EUR", 2505), pickupPointCost = Price("EUR", 0)),
            product("1", 3, 199), product("2", 1, 1299))

        val parcel = Parcel.obtain()
        placed.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = Order.CREATOR.createFromParcel(parcel)

        // The objects are compared through toString, which prints their nested fields; equals on
        // the orders is not asserted.
        assertEquals(placed.toString(), read.toString())
        // Reading must use up exactly the bytes written, so the writer and the reader agree field
        // by field.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
    }

    @Test
    fun `the changes of an amended order are the added, changed and removed products and the price difference`() {
        val placed = order(Prices(total = Price("EUR", 2500), itemTotal = Price("EUR", 2000)), product("1", 1, 100), product("3", 4, 400))
        val amended = order(Prices(total = Price("EUR", 3000), itemTotal = Price("EUR", 2600)), product("1", 3, 300), product("2", 2, 200))

        val changes = amended.subtractOrder(placed)

        // Product 1 goes from 1 to 3 (+2), product 2 is new with 2, and product 3 is gone with -4,
        // its whole placed amount.
        assertEquals(mapOf("1" to 2, "2" to 2, "3" to -4), changes.orderProducts.associate { it.sku to it.quantity.amount })
        // Prices subtract placed from amended: 3000 - 2500 = 500 for the total and 2600 - 2000 =
        // 600 for the item total.
        assertEquals(500L, changes.prices?.total?.amount)
        assertEquals(600L, changes.prices?.itemTotal?.amount)
    }
}
