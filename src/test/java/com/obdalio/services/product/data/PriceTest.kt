/*
 * These tests check how Price turns a currency code and an amount in cents into text, into
 * separate euro and cent parts, and into zero and negative forms. They also cover how PriceInEuro
 * reads decimal strings, which string resource UnitPrice picks, and how Quantity reads. Expected
 * strings use a comma for decimals and a dot for thousands. Robolectric supplies a plain
 * Application so that Android formatting runs and the l10n resource ids resolve.
 */
package com.obdalio.services.product.data

import android.app.Application
import com.obdalio.libraries.l10n.R
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.services.product.models.valueString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How prices, unit prices and quantities read on product tiles and the product page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceTest {

    /**
     * Formatted output may hold non-breaking spaces where the expected literals use normal spaces.
     */
    private fun String.plain() = replace('\u00A0', ' ')

    @Test
    fun `cents are shown as euros with a Dutch decimal comma`() {
        val price = Price("EUR", 1234)
        // 1234 cents is 1234 / 100 = 12 euros with 34 cents left over, giving 12,34.
        assertEquals("€ 12,34", price.formattedString.plain())
        assertEquals("12,34", price.formattedStringWithoutCurrencySymbol)
        assertEquals("0,05", Price("EUR", 5).formattedStringWithoutCurrencySymbol)
        // 123450 cents is 1234 euros and 50 cents, and the dot groups the thousands.
        assertEquals("1.234,50", Price("EUR", 123450).formattedStringWithoutCurrencySymbol)
    }

    @Test
    fun `a zero price shows nothing as text but 0,00 where zero is asked for`() {
        val zero = Price("EUR", 0)
        // For zero, formattedString is empty, while the OrZero variant and the negative form both
        // give 0,00 with no minus sign in front.
        assertEquals("", zero.formattedString)
        assertEquals("0,00", zero.formattedStringWithoutCurrencySymbolOrZero)
        assertEquals("0,00", zero.getNegativeFormattedStringNoSymbol())
        // 250 cents reads as 2,50 and gets a leading minus.
        assertEquals("-2,50", Price("EUR", 250).getNegativeFormattedStringNoSymbol())
        assertEquals("0 00", zero.displayPrice.toString())
    }

    @Test
    fun `a missing or unknown currency falls back to the euro`() {
        // Both a null code and a code that is no known currency give EUR, and the amount is then
        // formatted as euros.
        assertEquals("EUR", Price(null, 100).currencyType.currencyCode)
        assertEquals("EUR", Price("XYZ?", 100).currencyType.currencyCode)
        assertEquals("1,00", Price("XYZ?", 100).formattedStringWithoutCurrencySymbol)
    }

    @Test
    fun `the display price is the amount with a space before the cents`() {
        assertEquals("12\u00A034", Price("EUR", 1234).displayPrice.toString())
    }

    @Test
    fun `euros and cents are split for the price tag`() {
        assertEquals("12", Price("EUR", 1234).eurosOnly())
        assertEquals("34", Price("EUR", 1234).centsOnly())
        // Under one euro, the euro part is 0 rather than empty.
        assertEquals("0", Price("EUR", 99).eurosOnly())
        assertEquals("99", Price("EUR", 99).centsOnly())
        // Cents are padded to two digits: 5 cents reads 05, and a whole 300 cents reads 00.
        assertEquals("05", Price("EUR", 5).centsOnly())
        assertEquals("00", Price("EUR", 300).centsOnly())
        assertTrue(Price("EUR", 1).isNotZero())
        assertFalse(Price("EUR", 0).isNotZero())
        // isNotZero can be called on a null Price and returns false there.
        assertFalse((null as Price?).isNotZero())
    }

    @Test
    fun `surcharges in euros read with a comma and vanish when zero`() {
        // Surcharge amounts arrive as decimal strings with a dot and come out with a comma. Zero,
        // null and non-numeric text all give null.
        assertEquals("0,15", PriceInEuro("EUR", "0.15").amountIfNotZero)
        assertNull(PriceInEuro("EUR", "0.00").amountIfNotZero)
        assertNull(PriceInEuro("EUR", null).amountIfNotZero)
        assertNull(PriceInEuro("EUR", "n/a").amountIfNotZero)
    }

    @Test
    fun `the unit price uses the format of its unit`() {
        // The units kg and l each have their own format; piece and a null unit both use the piece
        // format.
        assertEquals(R.string.products_label_comparativePrice_kg_format, UnitPrice("kg", Price("EUR", 229)).getStringResource())
        assertEquals(R.string.products_label_comparativePrice_l_format, UnitPrice("l", Price("EUR", 99)).getStringResource())
        assertEquals(R.string.products_label_comparativePrice_piece_format, UnitPrice("piece", Price("EUR", 99)).getStringResource())
        assertEquals(R.string.products_label_comparativePrice_piece_format, UnitPrice(null, Price("EUR", 99)).getStringResource())
    }

    @Test
    fun `weights read in grams below a kilo and in kilos from a kilo up`() {
        // 999 g stays in grams; from 1000 the value switches to kilos, so 1500 g reads 1,5 kg.
        assertEquals("999 g", Quantity(QuantityType.GRAMS, 999).valueString)
        assertEquals("1 kg", Quantity(QuantityType.GRAMS, 1000).valueString)
        assertEquals("1,5 kg", Quantity(QuantityType.GRAMS, 1500).valueString)
        // Quantity also accepts its type as text; pieces show as the bare number, and stuks maps
        // to PIECES as well.
        assertEquals("3", Quantity("pieces", 3).valueString)
        assertEquals(QuantityType.PIECES, Quantity("stuks", 3).type)
    }
}
