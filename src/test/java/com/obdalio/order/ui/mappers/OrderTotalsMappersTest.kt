/*
 * Tests the mapping from an Order to the totals shown on its detail, the order's product count,
 * and how its statuses split between the open and closed sections. Small builders create products
 * with an optional single-use plastic surcharge, prices in euro cents, and pickup orders. Each
 * test builds one order and checks what mapPricesToUi or getProductCount produces from it. The
 * last test goes over every status value and requires each one to be in exactly the section that
 * matches isOngoing.
 */
package com.obdalio.order.ui.mappers

import com.obdalio.order.OrderSection
import com.obdalio.order.getProductCount
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct
import com.obdalio.services.order.dto.OrderProductSurcharge
import com.obdalio.services.order.dto.OrderProductSurchargeValue
import com.obdalio.services.order.dto.Prices
import com.obdalio.services.order.dto.SurchargePrices
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductSurchargeType
import com.obdalio.services.product.data.QuantityUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The totals, discounts and surcharges an order's detail shows, its product count, and its tab (open or closed). */
class OrderTotalsMappersTest {

    /**
     * A product gets a surcharge list only when plastic is given; otherwise the field is null, not
     * an empty list.
     */
    private fun product(sku: String, quantity: QuantityUnit, plastic: Int? = null) = OrderProduct(
        product = ProductListItemImpl(id = sku, title = "Product $sku", quantity = null, availability = Availability.available(), topLevelCategory = null, brand = null),
        quantity = quantity,
        totalItemSurcharges = plastic?.let { listOf(OrderProductSurcharge(ProductSurchargeType.SUP, OrderProductSurchargeValue(it, "EUR"))) },
    )

    /**
     * Amounts are in cents, so eur(2510) is 25.10.
     */
    private fun eur(cents: Long) = Price("EUR", cents)

    private fun order(prices: Prices, discounts: List<Order.OrderDiscount>? = null, vararg products: OrderProduct) =
        Order(id = "1", type = Order.OrderType.PICKUP, prices = prices, productDiscounts = discounts, orderProducts = products.toList())

    @Test
    fun `the single-use plastic surcharge is listed with the products that carry it`() {
        val totals = order(
            Prices(total = eur(2510), surcharges = SurchargePrices(singleUsePlastic = eur(10), totalSurcharges = eur(10))), null,
            product("1", QuantityUnit("pieces", 2), plastic = 10), product("2", QuantityUnit("pieces", 1)),
        ).mapPricesToUi()

        // With a total of 2510 and a surcharge of 10, the surcharge line appears, and only product
        // 1, the one given plastic, is listed under it.
        assertTrue(totals.hasSurcharges)
        assertEquals(eur(10).formattedStringWithoutCurrencySymbol, totals.totalSurcharges)
        assertEquals(listOf("Product 1"), totals.surcharges.single().products.map { it.title })
        assertEquals(eur(2510).formattedStringWithoutCurrencySymbolOrZero, totals.total)
    }

    @Test
    fun `no surcharge line when the surcharge is zero, and zero discounts are left out`() {
        val totals = order(
            Prices(surcharges = SurchargePrices(singleUsePlastic = eur(0), totalSurcharges = eur(0)), itemDiscounts = eur(150)),
            listOf(Order.OrderDiscount("1+1 gratis", eur(150)), Order.OrderDiscount("Niets", eur(0))),
        ).mapPricesToUi()

        // A surcharge of 0 leaves hasSurcharges false and the surcharge list empty, even though a
        // surcharge price is present.
        assertFalse(totals.hasSurcharges)
        assertTrue(totals.surcharges.isEmpty())
        assertTrue(totals.hasProductDiscounts)
        // Of the two discounts only the 150-cent one remains, shown as a minus sign before the
        // formatted amount; the zero-amount discount is dropped.
        assertEquals(listOf("1+1 gratis" to "-" + eur(150).formattedStringWithoutCurrencySymbol), totals.productDiscounts.map { it.title to it.price })
    }

    @Test
    fun `an order counts its products in steps, a weighed product once`() {
        val order = order(Prices(), null,
            product("1", QuantityUnit("pieces", amount = 6, amountStep = 2)),
            product("2", QuantityUnit("grams", amount = 750, amountStep = 50)),
            product("3", QuantityUnit("pieces", amount = 1)))
        // Counts in steps: 6 pieces in steps of 2 is 3, the 750 grams of a weighed product count
        // once, and 1 piece counts 1, so 5 in all.
        assertEquals(3 + 1 + 1, order.getProductCount())
    }

    @Test
    fun `ongoing orders are open and all others closed`() {
        Order.OrderStatus.values().forEach { status ->
            val order = Order(id = "1", type = Order.OrderType.DELIVERY, status = status)
            // Each status, named in the failure message, must be in OPEN exactly when it is
            // ongoing and in CLOSED exactly when it is not, so no status may be in both sections
            // or in neither.
            assertEquals(status.name, order.isOngoing, status in OrderSection.OPEN.statuses)
            assertEquals(status.name, !order.isOngoing, status in OrderSection.CLOSED.statuses)
        }
    }
}
