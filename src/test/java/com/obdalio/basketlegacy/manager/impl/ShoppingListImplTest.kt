/*
 * Exercises ShoppingListImpl directly with custom lines built by item(), reading the list back as
 * title:amount strings in display order. Lines match by title regardless of case, and new lines go
 * to the top. A line with a uuid counts as synchronised, so removing it only flags it deleted. The
 * constructor's argument caps the number of lines, and deleteAllLines fills an undo buffer that
 * restoreUndoBuffer reads back.
 */
package com.obdalio.basketlegacy.manager.impl

import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.SlErrorCodes
import com.obdalio.services.product.data.QuantityUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legacy shopping list's rules: merging lines, the line limit, sync-aware removal, undo, generic-to-SKU. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@Suppress("DEPRECATION")
class ShoppingListImplTest {

    /**
     * Each line is counted in pieces; a non-null uuid makes it a synchronised line.
     */
    private fun item(title: String, amount: Int = 1, uuid: String? = null) = SLICustom(SLICustom.Data(title)).apply {
        quantity = QuantityUnit.PIECES.withAmount(amount)
        this.uuid = uuid
    }

    private fun ShoppingListImpl.titlesAndAmounts() = getShoppingListItems().map { "${it.title}:${it.quantity.amount}" }

    @Test
    fun `adding an item already on the list raises that line instead of adding one, new lines go on top`() {
        val list = ShoppingListImpl()
        list.addIncreaseItem(item("Melk"))
        list.addIncreaseItem(item("Brood"))
        // The returned 1 equals Melk's index once Brood has gone on top.
        assertEquals(1, list.addIncreaseItem(item("melk")))
        assertEquals(listOf("Brood:1", "Melk:2"), list.titlesAndAmounts())
        // Unmarked items are counted by amount, not by line: 1 for Brood plus 2 for Melk gives 3.
        assertEquals(3, list.getNrUnmarkedItemsCount())
    }

    @Test
    fun `a full list refuses a new line with the list-full code, but still raises an existing line`() {
        // A list capped at two lines.
        val list = ShoppingListImpl(2)
        list.addIncreaseItem(item("Melk"))
        list.addIncreaseItem(item("Brood"))
        val error = assertThrows(ShoppingListException::class.java) { list.addIncreaseItem(item("Kaas")) }
        assertEquals(SlErrorCodes.SHOPPINGLIST_FULL, error.errorCode)
        // Raising Brood needs no new line, so the full list accepts it.
        list.addIncreaseItem(item("Brood"))
        assertEquals(listOf("Brood:2", "Melk:1"), list.titlesAndAmounts())
        // No room remains for even one more line.
        assertThrows(ShoppingListException::class.java) { list.checkPositionsAvailableOnShoppingList(1) }
    }

    @Test
    fun `a line decreased below its minimum disappears, but a synchronised one is kept as deleted for the next sync`() {
        val synced = item("Melk", uuid = "sl-1")
        val local = item("Brood")
        val list = ShoppingListImpl().apply { addIncreaseItem(synced); addIncreaseItem(local) }

        // Both lines hold one piece, so a single decrease takes each below its minimum.
        assertTrue(list.decreaseItemAmount(item("melk")))
        assertTrue(list.decreaseItemAmount(item("brood")))

        assertEquals(emptyList<String>(), list.titlesAndAmounts())
        // The removed synced line stays flagged deleted even though it no longer shows.
        assertTrue(synced.isDeleted)
        assertFalse(local.isDeleted)
    }

    @Test
    fun `deleting all lines returns how many went and can be undone`() {
        val list = ShoppingListImpl().apply { addIncreaseItem(item("Melk", 2)); addIncreaseItem(item("Brood")) }
        // Returns the number of lines, 2, not the 3 pieces on them.
        assertEquals(2, list.deleteAllLines())
        assertEquals(0, list.getTotalItemsCount())
        list.restoreUndoBuffer()
        assertEquals(listOf("Brood:1", "Melk:2"), list.titlesAndAmounts())
    }

    @Test
    fun `deleting marked lines keeps the unmarked ones`() {
        val list = ShoppingListImpl().apply { addIncreaseItem(item("Melk")); addIncreaseItem(item("Brood")) }
        // Position 0 is Brood, the newest line, so Melk survives.
        list.markItemForPosition(0)
        assertTrue(list.hasMarkedItem())
        list.deleteMarkedLines()
        assertEquals(listOf("Melk:1"), list.titlesAndAmounts())
        assertFalse(list.hasMarkedItem())
    }

    @Test
    fun `converting a generic line to a product already on the list adds its steps there and drops the generic line`() {
        val existing = item("Halfvolle melk", 1)
        // The generic melk:3 lands on top at position 0, above Halfvolle melk:1.
        val list = ShoppingListImpl().apply { addIncreaseItem(existing); addIncreaseItem(item("melk", 3)) }

        val index = list.convertToSKU(0, item("Halfvolle melk"))

        // The generic line's three pieces are added to the existing line: 1 + 3 = 4.
        assertEquals(listOf("Halfvolle melk:4"), list.titlesAndAmounts())
        // The returned index points at the existing line's original object.
        assertSame(existing, list.getShoppingListItems()[index])
    }

    @Test
    fun `converting a generic line to a new product puts the product in its place with the generic amount`() {
        val list = ShoppingListImpl().apply { addIncreaseItem(item("Brood")); addIncreaseItem(item("melk", 3)) }

        // Position 0 holds melk:3, so Halfvolle melk takes that place and its amount, and Brood
        // stays below.
        assertEquals(0, list.convertToSKU(0, item("Halfvolle melk")))

        assertEquals(listOf("Halfvolle melk:3", "Brood:1"), list.titlesAndAmounts())
    }
}
