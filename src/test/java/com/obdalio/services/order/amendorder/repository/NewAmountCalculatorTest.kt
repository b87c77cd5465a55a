/*
 * Checks NewAmountCalculator.calculateAmountToAdd for a replacement product, and checks the order
 * item counter. The counter is a top-level value, fetched by reflection through its getter and
 * cast to a function from items to a count.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import com.obdalio.storage.order.models.LocalOrderItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The quantities an amended order carries when an unavailable product is replaced, and how its items are counted. */
class NewAmountCalculatorTest {

    private val calculator = NewAmountCalculator()
    private val pieces = QuantityOption(QuantityType.PIECES, stepSize = 1)
    private val grams100 = QuantityOption(QuantityType.GRAMS, stepSize = 100, minimumValue = 100, maximumValue = 2000)
    private val grams50 = QuantityOption(QuantityType.GRAMS, stepSize = 50, minimumValue = 50, maximumValue = 2000)

    @Test
    fun `a replacement sold the same way takes over the amount of the replaced product`() {
        // Both options are PIECES, so the amount 3 carries over even though the replacement steps
        // by 2.
        assertEquals(3, calculator.calculateAmountToAdd(3, pieces, pieces.copy(stepSize = 2)))
        assertEquals(500, calculator.calculateAmountToAdd(500, grams100, grams100))
    }

    @Test
    fun `a replacement sold another way starts at one step of its own`() {
        // Pieces to grams gives the replacement's own step, 100. Grams to pieces gives 1. Grams to
        // grams with a different step also gives one step, 50, not 500.
        assertEquals(100, calculator.calculateAmountToAdd(4, pieces, grams100))
        assertEquals(1, calculator.calculateAmountToAdd(500, grams100, pieces))
        assertEquals(50, calculator.calculateAmountToAdd(500, grams100, grams50))
    }

    private fun product(sku: String, amount: Int, option: QuantityOption, deleted: Boolean = false) = LocalOrderItem.Product(
        deleted = deleted, sku = sku, title = sku, quantityDescription = null, topLevelCategory = null, primaryImageUrl = null,
        quantityType = option.type, quantityAmount = amount, quantityOption = option, surcharges = emptyList(),
    )

    // ItemCounter is internal to the app module: reached through its compiled getter.
    @Suppress("UNCHECKED_CAST")
    private val itemCounter = Class.forName("com.obdalio.services.order.amendorder.repository.ItemCounterKt")
        .getMethod("getItemCounter").invoke(null) as (List<LocalOrderItem>) -> Int

    @Test
    fun `the order's item count counts steps of pieces, a weighed product once and no deleted product`() {
        val items = listOf(
            product("1", 6, pieces.copy(stepSize = 2)),
            product("2", 5, pieces.copy(stepSize = 2)),
            product("3", 750, grams50),
            product("4", 9, pieces, deleted = true),
        )
        // 6 pieces in steps of 2 count 3, and 5 in steps of 2 count 2, rounded down. 750 g counts
        // once, and the deleted product counts nothing.
        assertEquals(3 + 2 + 1, itemCounter(items))
    }
}
