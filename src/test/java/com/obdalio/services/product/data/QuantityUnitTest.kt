/*
 * These tests exercise QuantityUnit's step arithmetic and its min and max flags, its text form,
 * and its conversion to the selector's QuantityOption. They also check Availability's three
 * factory states. The GRAMS preset's option steps by 100 between 100 and 2000, and PIECES steps by
 * 1 between 1 and 999. No Android classes are needed, so this runs as a plain JUnit test.
 */
package com.obdalio.services.product.data

import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The quantity selector on the product page and tiles: steps, limits and how a quantity reads. */
class QuantityUnitTest {

    @Test
    fun `adding steps goes up by the step size and stops at the maximum`() {
        // 1800 plus one step is 1900. Three steps would make 2100 but stop at the 2000 maximum,
        // which counts as max and not above max.
        val grams = QuantityUnit.GRAMS.withAmount(1800)
        assertEquals(1900, (grams + 1).amount)
        assertEquals(2000, (grams + 3).amount)
        assertTrue((grams + 3).isMax)
        assertFalse((grams + 3).isAboveMax)
        assertEquals(3, (QuantityUnit.PIECES + 2).amount)
    }

    @Test
    fun `removing steps is not capped, so going under the minimum is reported`() {
        val grams = QuantityUnit.GRAMS.withAmount(200)
        // 200 minus one step is 100, exactly the minimum. A second step goes to 0 because
        // subtraction has no floor, and that is flagged as below the minimum.
        assertEquals(100, (grams - 1).amount)
        assertTrue((grams - 1).isMin)
        assertFalse((grams - 1).isBelowMin)
        assertEquals(0, (grams - 2).amount)
        assertTrue((grams - 2).isBelowMin)
    }

    @Test
    fun `a quantity reads as amount and unit`() {
        assertEquals("2 pieces", QuantityUnit("pieces", amount = 2).string)
        // With amount 0 only the unit shows, with an empty unit only the amount shows, and with
        // both empty the result is an empty string.
        assertEquals("grams", QuantityUnit("grams", amount = 0).string)
        assertEquals("3", QuantityUnit("", amount = 3).string)
        assertEquals("", QuantityUnit("", amount = 0).string)
        // 250 g at 100 per step gives 2 steps, so the remainder is dropped.
        assertEquals(2, QuantityUnit.GRAMS.withAmount(250).quantityAsSteps)
    }

    @Test
    fun `the server's quantity unit becomes the selector's option`() {
        assertEquals(QuantityOption(QuantityType.GRAMS, stepSize = 100, minimumValue = 100, maximumValue = 2000), QuantityUnit.GRAMS.toLocalOption())
        assertEquals(QuantityOption(QuantityType.PIECES, 1, 1, 999), QuantityUnit.PIECES.toLocalOption())
        // A null unit maps to QuantityOption.DEFAULT, and an unknown unit name such as kilo maps
        // to PIECES.
        assertEquals(QuantityOption.DEFAULT, (null as QuantityUnit?).toLocalOption())
        assertEquals(QuantityType.PIECES, QuantityUnit("kilo").toLocalOption().type)
    }

    @Test
    fun `availability tells available, temporarily unavailable and out of assortment apart`() {
        assertTrue(Availability.available().isAvailable)
        assertFalse(Availability.unavailable().isAvailable)
        assertFalse(Availability.unavailable().isOutOfAssortment)
        assertTrue(Availability.outOfAssortment().isOutOfAssortment)
    }
}
